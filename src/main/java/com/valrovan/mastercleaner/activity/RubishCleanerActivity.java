/*
 * Scans external storage on AppExecutors.executor in three parallel tasks: cache files, groups of
 * repeated images, and big files. Each has its own list, progress bar and empty-state text. A task
 * builds its result off the main thread and posts one runnable through uiHandler. That runnable
 * replaces the adapter's items, hides the bar and sets the empty text. Tapping app_cache or
 * repeat_image deletes the listed files on the executor and keeps only what could not be removed.
 * updateEmptyState shows ads_item only when all three lists have items.
 */
package com.valrovan.mastercleaner.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.cleaner.common.AppExecutors;
import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;
import com.valrovan.mastercleaner.adapter.BigFileAdapter;
import com.valrovan.mastercleaner.adapter.CacheFileAdapter;
import com.valrovan.mastercleaner.adapter.RepeatImageAdapter;
import com.google.android.material.snackbar.Snackbar;

import common.cleaner.storage.scan.util.ProcessUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RubishCleanerActivity extends PermissionActivity {
	/**
	 * The suffixes 1, 2 and 3 on the progress bars and empty texts match these three lists in
	 * order: cache, repeated images, big files.
	 */
	public RecyclerView app_cache_list;
	public RecyclerView repeat_image_list;
	public RecyclerView big_file;

	public ContentLoadingProgressBar progress1;
	public ContentLoadingProgressBar progress2;
	public ContentLoadingProgressBar progress3;

	public TextView no_data1;
	public TextView no_data2;
	public TextView no_data3;

	/**
	 * Created during activity construction on the main thread, so posted runnables run there and
	 * may touch views.
	 */
	public final Handler uiHandler = new Handler();
	public CacheFileAdapter cacheAdapter;
	public RepeatImageAdapter repeatImageAdapter;
	public BigFileAdapter bigFileAdapter;

	/**
	 * Each Future is kept so that a new run of the same task can cancel the previous one.
	 */
	public Future cacheTask;
	public Future repeatImageTask;
	public Future bigFileTask;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_rubish_cleaner;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.back_trans:
				finish();
				break;
			case R.id.repeat_image:
				// Cancels the initial scan or an earlier delete of repeated images before a new
				// delete starts.
				cancelFutures(repeatImageTask);
				repeatImageTask = AppExecutors.executor.submit(() -> {
					List<Object> left = new ArrayList<>();
					try {
						int count = repeatImageAdapter.getItemCount();
						for (int i = 0; i < count; i++) {
							// Each item is one group, a List<File> taken from the values of
							// findRepeatImages.
							List<File> list = (List<File>)repeatImageAdapter.getItem(i);
							// the first image of each group is kept
							boolean kept = false;
							// For example, in a group [a, b, c], b and c are deleted. If c fails
							// and still exists, the whole group of three stays listed.
							for (int j = 1; j < list.size(); j++) {
								// A file that cannot be removed keeps its group in the list below.
								if (!list.get(j).delete() && list.get(j).exists()) kept = true;
							}
							// Groups whose extra copies were all removed drop out of the list.
							if (kept) left.add(list);
						}
					} catch (Exception e) {
						// A failure leaves the list and shows no success.
						return;
					}
					// Only the main thread swaps the adapter's items, together with the
					// notification.
					uiHandler.post(() -> {
						repeatImageAdapter.items.clear();
						repeatImageAdapter.addItems(left);
						repeatImageAdapter.notifyDataSetChanged();
						no_data2.setVisibility(repeatImageAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
						Snackbar.make(repeat_image_list, R.string.clean_complete, Snackbar.LENGTH_SHORT).show();
						updateEmptyState();
					});
				});
				break;
			case R.id.app_cache:
				cancelFutures(cacheTask);
				cacheTask = AppExecutors.executor.submit(() -> {
					List<Object> left = new ArrayList<>();
					try {
						// Each cache item is a single File, as added by the scan in onCreate.
						int count = cacheAdapter.getItemCount();
						for (int i = 0; i < count; i++) {
							File file = (File)cacheAdapter.getItem(i);
							// A file that could not be deleted stays listed.
							if (!file.delete() && file.exists()) left.add(file);
						}
					} catch (Exception e) {
						// An exception ends the task without posting, so the list and empty text
						// stay as they were.
						return;
					}
					uiHandler.post(() -> {
						cacheAdapter.items.clear();
						cacheAdapter.addItems(left);
						cacheAdapter.notifyDataSetChanged();
						no_data1.setVisibility(cacheAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
						Snackbar.make(repeat_image_list, R.string.clean_complete, Snackbar.LENGTH_SHORT).show();
						updateEmptyState();
					});
				});
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app_cache_list.setAdapter(cacheAdapter = new CacheFileAdapter(context));
		app_cache_list.setLayoutManager(new LinearLayoutManager(context));
		repeat_image_list.setAdapter(repeatImageAdapter = new RepeatImageAdapter(context));
		repeat_image_list.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
		big_file.setAdapter(bigFileAdapter = new BigFileAdapter(context));
		big_file.setLayoutManager(new LinearLayoutManager(context));
		// Cancels any earlier scans before the three new tasks replace the references.
		cancelFutures(cacheTask, repeatImageTask, bigFileTask);
		cacheTask = AppExecutors.executor.submit(() -> {
			// Each scan fills a list of its own. The adapter changes only in the posted runnable,
			// on the main thread, together with its notification.
			List<Object> found = new ArrayList<>();
			try {
				ArrayList<File> files = new ArrayList<>();
				ProcessUtils.scanFiles(context, Environment.getExternalStorageDirectory(), files, null, null);
				ProcessUtils.addCacheFiles(context, files);
				// sortFiles runs after scanFiles and addCacheFiles have both filled files, so it
				// sees every entry.
				ProcessUtils.sortFiles(files);
				found.addAll(files);
			} catch (Exception ignored) {}
			uiHandler.post(() -> {
				cacheAdapter.items.clear();
				cacheAdapter.addItems(found);
				cacheAdapter.notifyDataSetChanged();
				progress1.hide();
				no_data1.setVisibility(cacheAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
		repeatImageTask = AppExecutors.executor.submit(() -> {
			List<Object> found = new ArrayList<>();
			try {
				ArrayMap<String, List<File>> groups = ProcessUtils.findRepeatImages(context);
				// A null result counts as no repeated images.
				if (groups != null) {
					// Each group becomes one list item, and the map keys are dropped.
					found.addAll(groups.values());
				}
			} catch (Exception ignored) {}
			uiHandler.post(() -> {
				repeatImageAdapter.items.clear();
				repeatImageAdapter.addItems(found);
				repeatImageAdapter.notifyDataSetChanged();
				progress2.hide();
				no_data2.setVisibility(repeatImageAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
		bigFileTask = AppExecutors.executor.submit(() -> {
			List<Object> found = new ArrayList<>();
			try {
				ArrayList<File> bigFiles = new ArrayList<>();
				ProcessUtils.findBigFiles(Environment.getExternalStorageDirectory(), bigFiles);
				found.addAll(bigFiles);
			} catch (Exception ignored) {}
			uiHandler.post(() -> {
				bigFileAdapter.items.clear();
				bigFileAdapter.addItems(found);
				bigFileAdapter.notifyDataSetChanged();
				progress3.hide();
				no_data3.setVisibility(bigFileAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
	}

	/**
	 * Called after each list changes, so its result reflects the latest state of all three.
	 * ads_item is hidden first and shown again only when all three empty texts are GONE. For
	 * example, if the big-file scan found nothing, no_data3 is VISIBLE and ads_item stays hidden.
	 */
	public final void updateEmptyState() {
		findViewById(R.id.ads_item).setVisibility(View.GONE);
		if (findViewById(R.id.no_data1).getVisibility() != View.GONE) return;
		if (findViewById(R.id.no_data2).getVisibility() != View.GONE) return;
		if (findViewById(R.id.no_data3).getVisibility() != View.GONE) return;
		findViewById(R.id.ads_item).setVisibility(View.VISIBLE);
	}

}
