package com.valrovan.mastercleaner.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.cleaner.common.AppExecutors;
import app.ui.callback.CleanCallback;
import app.ui.model.ProcessInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Lists the running apps with the memory they use, and cleans them by killing their background
 * processes. The work runs on AppExecutors.executor; every callback is delivered on the main
 * thread.
 */
public class CleanFastService extends Service {
	public final LocalBinder binder = new LocalBinder();
	public final Handler handler = new Handler(Looper.getMainLooper());
	public CleanCallback listener;
	/**
	 * The running scan or clean.
	 */
	public Future task;
	/**
	 * The apps the last scan found, which startClean cleans.
	 */
	public final List<ProcessInfo> processes = new ArrayList<>();

	public class LocalBinder extends Binder {
		public final CleanFastService service = CleanFastService.this;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public void setListener(CleanCallback listener) {
		this.listener = listener;
	}

	/**
	 * Cancels a scan or clean still running, reporting onCancel, then lists the running apps other
	 * than this one.
	 */
	public void startScan() {
		if (task != null && !task.isDone()) {
			task.cancel(true);
			deliver(callback -> callback.onCancel(this));
		}
		task = AppExecutors.executor.submit(() -> {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			PackageManager pm = getPackageManager();
			List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
			for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
				if (!getPackageName().equals(packageOf(process))) running.add(process);
			}
			int[] pids = new int[running.size()];
			for (int i = 0; i < pids.length; i++) pids[i] = running.get(i).pid;
			Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(pids);
			List<ProcessInfo> result = new ArrayList<>();
			for (int i = 0; i < pids.length; i++) {
				if (Thread.currentThread().isInterrupted()) return;
				ActivityManager.RunningAppProcessInfo process = running.get(i);
				ProcessInfo info = new ProcessInfo();
				info.packageName = packageOf(process);
				try {
					ApplicationInfo app = pm.getApplicationInfo(info.packageName, 0);
					info.appName = app.loadLabel(pm).toString();
					info.icon = app.loadIcon(pm);
				} catch (PackageManager.NameNotFoundException e) {
					info.appName = process.processName;
					info.icon = pm.getDefaultActivityIcon();
				}
				// total PSS comes in kB; a system that reports none leaves the size 0
				if (memory != null) info.size = memory[i].getTotalPss() * 1024L;
				result.add(info);
				int index = i;
				deliver(callback -> callback.onProgress(this, index, pids.length, info.size, info.appName));
			}
			synchronized (processes) {
				processes.clear();
				processes.addAll(result);
			}
			deliver(callback -> callback.onFinished(this, result));
		});
	}

	/**
	 * Kills the background processes of the apps the last scan found and reports their total
	 * size.
	 */
	public void startClean() {
		deliver(callback -> callback.onStart(this));
		task = AppExecutors.executor.submit(() -> {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			long total = 0;
			synchronized (processes) {
				for (ProcessInfo info : processes) {
					am.killBackgroundProcesses(info.packageName);
					total += info.size;
				}
				processes.clear();
			}
			long size = total;
			deliver(callback -> callback.onSizeCalculated(this, size));
		});
	}

	/**
	 * The process's package: the first of its packages, else its name up to any ':'.
	 */
	static String packageOf(ActivityManager.RunningAppProcessInfo process) {
		if (process.pkgList != null && process.pkgList.length > 0) return process.pkgList[0];
		return process.processName.split(":")[0];
	}

	interface Delivery {
		void to(CleanCallback callback);
	}

	/**
	 * Hands the report to the listener on the main thread, if one is set by then.
	 */
	void deliver(Delivery delivery) {
		handler.post(() -> {
			if (listener != null) delivery.to(listener);
		});
	}
}
