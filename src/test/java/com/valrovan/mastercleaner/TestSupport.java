/*
 * Helpers for the Robolectric tests: a polling wait that runs the main looper, a search of the
 * view tree for a shown text, file writers, and a fake package install.
 */
package com.valrovan.mastercleaner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for the app's background work while running the main looper, finds shown texts, and
 * writes test files.
 */
public class TestSupport {

	public static void waitFor(BooleanSupplier condition) {
		// The deadline is in real time, because background threads run on the wall clock, not on
		// the looper's time.
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline) {
			// Each round advances the main looper by 20 ms so that posted results are applied
			// before the condition is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) return;
			try {
				// The real sleep gives background threads time to make progress between rounds.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// After 10 s the test fails instead of hanging.
		fail("timed out");
	}

	/**
	 * Whether a shown TextView under root has this text.
	 */
	public static boolean shows(View root, String text) {
		if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	public static File write(File file, byte[] content) throws Exception {
		// Creates any missing parent folders; an existing file is truncated and then overwritten.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content);
		}
		return file;
	}

	/**
	 * A sparse file of that length.
	 */
	public static File sized(File file, long length) throws Exception {
		file.getParentFile().mkdirs();
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength extends the file without writing its bytes.
			out.setLength(length);
		}
		return file;
	}

	/**
	 * Installs com.example.maps, labelled Maps, in Robolectric's PackageManager.
	 */
	public static void installMaps() {
		PackageInfo maps = new PackageInfo();
		maps.packageName = "com.example.maps";
		maps.applicationInfo = new ApplicationInfo();
		maps.applicationInfo.packageName = maps.packageName;
		maps.applicationInfo.nonLocalizedLabel = "Maps";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
	}
}
