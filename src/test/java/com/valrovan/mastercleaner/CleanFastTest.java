/*
 * Robolectric tests of the fast-clean screen driving a live CleanFastService. Setup registers
 * three running processes: this app's own, the maps package, and one known only by a process name
 * with a ':' suffix. It also makes binding to the service hand back the real service's binder. The
 * shadow below supplies per-process memory. The tests check the scan rows and their sizes, that a
 * clean empties the list and kills the packages, that a tap after the service is lost changes
 * nothing, and that a cancel empties the shown list.
 */
package com.valrovan.mastercleaner;

import static com.valrovan.mastercleaner.TestSupport.shows;
import static com.valrovan.mastercleaner.TestSupport.installMaps;
import static com.valrovan.mastercleaner.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;

import com.valrovan.mastercleaner.activity.CleanFastActivity;
import com.valrovan.mastercleaner.service.CleanFastService;

import app.ui.model.ProcessInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanFastTest.ProcessMemoryShadow.class)
public class CleanFastTest {
	/**
	 * The host's part: Robolectric's ActivityManager reports no process memory, so this one
	 * reports pid * 1000 kB of PSS for each process.
	 */
	@Implements(ActivityManager.class)
	public static class ProcessMemoryShadow extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo[] memory = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				memory[i] = new Debug.MemoryInfo();
				// Sets otherPss, which getTotalPss includes. For pid 11, the service computes 11 *
				// 1000 kB * 1024 = 11264000 bytes.
				memory[i].otherPss = pids[i] * 1000;
			}
			return memory;
		}
	}

	Application app;
	ActivityManager am;
	CleanFastService service;

	@Before
	public void start() {
		app = RuntimeEnvironment.getApplication();
		am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		installMaps();
		// Pid 10 is this app, which startScan leaves out. The ':remote' process has no package
		// list, so packageOf cuts its name at ':'.
		shadowOf(am).setProcesses(Arrays.asList(
				process(app.getPackageName(), 10), process("com.example.maps", 11), process("com.unknown.tool:remote", 12)));
		// the host's part: Robolectric hands the activity the service's binder
		service = Robolectric.setupService(CleanFastService.class);
		Intent intent = new Intent(app, CleanFastService.class);
		// Binding with this intent yields the service instance the test holds.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, CleanFastService.class), service.onBind(intent));
	}

	@Test
	public void listsRunningAppsThenCleansThem() {
		CleanFastActivity activity = Robolectric.buildActivity(CleanFastActivity.class).setup().get();
		// Two rows, because this app's own process is skipped.
		waitFor(() -> activity.appInfoAdapter.getItemCount() == 2);
		List<String> rows = new ArrayList<>();
		for (Object item : activity.appInfoAdapter.items) rows.add(((ProcessInfo) item).appName + " " + ((ProcessInfo) item).size);
		// 12 * 1000 * 1024 = 12288000. The unknown tool's package lookup fails, so its row falls
		// back to the full process name.
		assertEquals(Arrays.asList("Maps 11264000", "com.unknown.tool:remote 12288000"), rows);

		activity.memory_clean.performClick();
		waitFor(() -> shows(activity.getWindow().getDecorView(), "Cleaning complete"));
		assertEquals(0, activity.appInfoAdapter.getItemCount());
		// Processes are killed in scan order, so the last package killed is the unknown tool, with
		// its ':remote' suffix already removed.
		assertEquals("com.unknown.tool", shadowOf(am).getBackgroundPackage());
	}

	@Test
	public void cleanTapAfterTheServiceIsLostDoesNothing() {
		CleanFastActivity activity = Robolectric.buildActivity(CleanFastActivity.class).setup().get();
		waitFor(() -> activity.appInfoAdapter.getItemCount() == 2);
		// Simulates losing the service before the clean tap.
		activity.serviceConnection.onServiceDisconnected(new ComponentName(app, CleanFastService.class));
		activity.memory_clean.performClick();
		// Runs any posted main-thread work before checking that both rows remain.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, activity.appInfoAdapter.getItemCount());
	}

	@Test
	public void cancelEmptiesTheShownList() {
		CleanFastActivity activity = Robolectric.buildActivity(CleanFastActivity.class).setup().get();
		List<ProcessInfo> many = new ArrayList<>();
		// Forty rows, more than the screen shows, so the scroll below would lay out children if
		// any items remained.
		for (int i = 0; i < 40; i++) many.add(new ProcessInfo());
		activity.serviceListener.onFinished(activity, many);
		shadowOf(Looper.getMainLooper()).idle();
		// a new scan cancels the one running
		activity.serviceListener.onCancel(activity);
		activity.recyclerView.scrollBy(0, 5000);
		// No child views after scrolling, which means onCancel cleared the adapter and notified
		// the list.
		assertEquals(0, activity.recyclerView.getChildCount());
	}

	static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		// A null package list makes packageOf fall back to the process name.
		return new ActivityManager.RunningAppProcessInfo(name, pid, null);
	}
}
