/*
 * Robolectric tests of the memory screen and its score and curves pages. Setup fixes device memory
 * at 1 GB free of 4 GB, builds the activity and finds both page fragments among its fragments.
 * Teardown destroys the activity unless a test has already done so. The tests cover samples
 * reaching both pages, the one-key clean deleting junk, cache and temp files, a tool button, the
 * sampler's 20-sample cap, a clean that outlives the screen, and a kept interrupt flag.
 */
package com.valrovan.mastercleaner;

import static com.valrovan.mastercleaner.TestSupport.shows;
import static com.valrovan.mastercleaner.TestSupport.waitFor;
import static com.valrovan.mastercleaner.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.valrovan.mastercleaner.activity.CleanFastActivity;
import com.valrovan.mastercleaner.activity.MemoryInfoActivity;
import com.valrovan.mastercleaner.fragment.MemoryCurvesFragment;
import com.valrovan.mastercleaner.fragment.MemoryScoreFragment;

import app.cleaner.common.AppExecutors;

import lecho.lib.hellocharts.model.PointValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoryScreenTest {
	ActivityController<MemoryInfoActivity> controller;
	MemoryInfoActivity activity;
	MemoryScoreFragment score;
	MemoryCurvesFragment curves;

	@Before
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 1 GB free of 4 GB leaves 3 GB used, which is 75%, the value both pages must show.
		info.availMem = 1L << 30;
		info.totalMem = 4L << 30;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		controller = Robolectric.buildActivity(MemoryInfoActivity.class).setup();
		activity = controller.get();
		for (Fragment page : activity.fragmentManager.getFragments()) {
			if (page instanceof MemoryScoreFragment) score = (MemoryScoreFragment) page;
			if (page instanceof MemoryCurvesFragment) curves = (MemoryCurvesFragment) page;
		}
	}

	@After
	public void stop() {
		// Skipped when a test already destroyed the activity, so the lifecycle is not driven
		// twice.
		if (!activity.isDestroyed()) controller.pause().stop().destroy();
	}

	@Test
	public void samplesReachBothPages() {
		// Waits until a sample has filled the text on both pages.
		waitFor(() -> curves.percent.getText().length() > 0 && score.memory_score.getText().length() > 0);
		assertEquals("75.0%", score.memory_score.getText().toString());
		// formatSize of 3 << 30 and 4 << 30 bytes.
		assertEquals("3.00 GB / 4.00 GB", score.memory_rate.getText().toString());
		// Robolectric has no battery: the fallback values
		assertEquals("Battery 100% · 25.0 °C", score.battrey.getText().toString());
		assertEquals("75.0%", curves.percent.getText().toString());
		List<PointValue> points = curves.lineChartView.getLineChartData().getLines().get(0).getValues();
		assertEquals(75f, points.get(points.size() - 1).getY(), 0.01f);
	}

	@Test
	public void oneKeyCleanDeletesJunkCacheAndTempFiles() throws Exception {
		// Stops the periodic refresh, so a later sample cannot overwrite the 0% checked at the
		// end.
		activity.refreshTask.cancel(true);
		File storage = Environment.getExternalStorageDirectory();
		// One file of each kind the clean deletes (.apk, .log, nested .tmp, cache), plus a .jpg
		// that no rule matches.
		File apk = write(new File(storage, "Download/old.apk"), new byte[0]);
		File log = write(new File(storage, "app.log"), new byte[0]);
		File temp = write(new File(storage, "a/b/c.tmp"), new byte[0]);
		File cache = write(new File(activity.getCacheDir(), "thumb"), new byte[0]);
		File kept = write(new File(storage, "photo.jpg"), new byte[0]);

		score.one_key_clean.performClick();
		waitFor(() -> shows(activity.getWindow().getDecorView(), "Cleaning complete"));
		assertFalse(apk.exists() || log.exists() || temp.exists() || cache.exists());
		assertTrue(kept.exists());
		// The score reads 0% once the clean completes.
		assertEquals("0%", score.memory_score.getText().toString());
	}

	@Test
	public void toolButtonOpensItsScreen() {
		activity.findViewById(R.id.fast_clean).performClick();
		// lets ButterKnife's debouncer take clicks again, for the tests after this one
		shadowOf(Looper.getMainLooper()).idle();
		// The flag must be set when the tool screen is opened.
		assertTrue(activity.childActivityStarted);
		assertEquals(CleanFastActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void samplerDropsTheOldestSample() throws Exception {
		activity.refreshTask.cancel(true);
		// The scheduler has a single thread and runs tasks in order, so waiting on an empty task
		// lets any queued sample finish before the history is cleared.
		AppExecutors.scheduler.submit(() -> {}).get();
		activity.memoryHistory.clear();
		// 20 earlier samples, whose keys hash above the current time's
		for (long time = Integer.MAX_VALUE - 19; time <= Integer.MAX_VALUE; time++) activity.memoryHistory.put(time, new Long[]{1L, 4L});
		// One sample taken by hand while 20 are already held.
		activity.memorySampler.run();
		assertEquals(20, activity.memoryHistory.size());
		// The oldest key, Integer.MAX_VALUE - 19, is the one dropped.
		assertFalse(activity.memoryHistory.containsKey(Integer.MAX_VALUE - 19L));
		// The new sample's key, a time in milliseconds, lies above Integer.MAX_VALUE.
		assertTrue(Collections.max(activity.memoryHistory.keySet()) > Integer.MAX_VALUE);
	}

	@Test
	public void leavingTheScreenWhileOneKeyCleanRuns() throws Exception {
		File log = write(new File(Environment.getExternalStorageDirectory(), "app.log"), new byte[0]);
		score.one_key_clean.performClick();
		// Destroys the screen while the clean still runs on its background task.
		controller.pause().stop().destroy();
		// Waits for the background clean, then runs whatever it posted to the main thread.
		score.cleanTask.get();
		shadowOf(Looper.getMainLooper()).idle();
		// The file is gone even though the screen was destroyed first.
		assertFalse(log.exists());
	}

	@Test
	public void cancelledCleanStaysInterrupted() {
		Thread.currentThread().interrupt();
		score.updateProgress("a.log", 50);
		// Thread.interrupted reads and resets the flag, so true here means updateProgress left the
		// interrupt set.
		assertTrue(Thread.interrupted());
	}
}
