/*
 * Samples system memory once per second on AppExecutors.scheduler and keeps the latest 20 samples
 * keyed by time. After each sample, the whole history goes to each MemoryDataListener registered
 * through addListener. onCreate sets up the pager and starts the sampler, and onDestroy cancels
 * it. onStart asks for permissions each time the screen becomes visible.
 */
package com.valrovan.mastercleaner.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import app.cleaner.common.AppExecutors;
import app.ui.adapter.MemoryPagerAdapter;
import app.ui.callback.MemoryDataListener;
import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MemoryInfoActivity extends PermissionActivity {
	public ViewPager viewPager;
	public Future refreshTask;
	public MemoryPagerAdapter pagerAdapter;
	public List<MemoryDataListener> listeners;

	/**
	 * Key is the sample time in milliseconds; value is [used, total] in bytes. For example,
	 * totalMem 4,000,000,000 and availMem 1,500,000,000 give [2,500,000,000, 4,000,000,000].
	 */
	public final ArrayMap<Long, Long[]> memoryHistory = new ArrayMap<>();
	// Records used and total memory, keeping at most the last 20 samples
	public final Runnable memorySampler = () -> {
		long time = System.currentTimeMillis();
		Long[] memory;
		try {
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
			memory = new Long[]{info.totalMem - info.availMem, info.totalMem};
		} catch (Exception ignored) {
			// On failure the sample is stored as 0 used of 0 total, so listeners must
			// tolerate a zero total.
			memory = new Long[]{0L, 0L};
		}
		memoryHistory.put(time, memory);
		// ArrayMap orders its keys by hash, not by time, so the oldest is the smallest key.
		if (memoryHistory.size() > 20)
			memoryHistory.remove(Collections.min(memoryHistory.keySet()));
		if (listeners == null) return;
		// Listeners run on the scheduler's thread and receive the live map, not a copy. The list
		// is also changed by addListener and removeListener.
		for (MemoryDataListener listener : listeners) {
			listener.onDataReceived(memoryHistory);
		}
	};

	public void addListener(MemoryDataListener listener) {
		if (listener == null) return;
		if (listeners == null)
			listeners = new ArrayList<>();
		// The same listener can be added twice, and then it is notified twice per sample.
		// removeListener removes one occurrence at a time.
		listeners.add(listener);
	}

	public void removeListener(MemoryDataListener listener) {
		if (listener == null) return;
		if (listeners == null) return;
		listeners.remove(listener);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_memory_info;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pagerAdapter = new MemoryPagerAdapter(fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		// Cancels any sampler this instance already started before the reference is replaced. In a
		// new instance refreshTask is still null.
		cancelFutures(refreshTask);
		// The first sample is taken at once. Each later one starts 1 second after the previous run
		// ends, because the delay is fixed rather than the rate.
		refreshTask = AppExecutors.scheduler.scheduleWithFixedDelay(memorySampler, 0, 1, TimeUnit.SECONDS);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the sampler, so it no longer reads context once the activity is gone.
		cancelFutures(refreshTask);
	}

	@Override
	public void onStart() {
		super.onStart();
		reqPermissions();
	}
}
