/*
 * Checks that MainActivity stays open for 1499 ms and then, at 1500 ms, finishes and starts
 * MemoryInfoActivity.
 */
package com.valrovan.mastercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.valrovan.mastercleaner.activity.MainActivity;
import com.valrovan.mastercleaner.activity.MemoryInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensTheMemoryScreenAfter1500ms() {
		// The start time is read before setup, so the 1499 ms count from before the activity is
		// built.
		long start = SystemClock.uptimeMillis();
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Advances only what is left of 1499 ms; if setup took 0 ms of looper time, this idles for
		// 1499 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// One more millisecond reaches 1500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MemoryInfoActivity.class.getName(), next.getComponent().getClassName());
	}
}
