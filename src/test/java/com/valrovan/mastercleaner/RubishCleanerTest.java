/*
 * Robolectric tests of RubishCleanerActivity's three lists: cache files, groups of repeated images
 * and big files. Before each test, start() writes files into the emulated external storage and the
 * app cache directory, builds the activity, and waits until the ads_item view is visible. The
 * tests then check which files each adapter holds, click the clean buttons or a row's delete
 * button, and check what is left on disk and in the lists. Files that cannot be deleted are
 * expected to stay listed. The tests also expect scan results to reach the adapters only through
 * the main looper.
 */
package com.valrovan.mastercleaner;

import static com.valrovan.mastercleaner.TestSupport.shows;
import static com.valrovan.mastercleaner.TestSupport.sized;
import static com.valrovan.mastercleaner.TestSupport.waitFor;
import static com.valrovan.mastercleaner.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valrovan.mastercleaner.activity.RubishCleanerActivity;
import com.valrovan.mastercleaner.adapter.BigFileAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RubishCleanerTest {
	/**
	 * Paths the tests later check with exists() after cleaning.
	 */
	File storage, apk, cache, image1, image2, big;
	RubishCleanerActivity activity;

	@Before
	public void start() throws Exception {
		storage = Environment.getExternalStorageDirectory();
		// At 2048 bytes this file is expected in the cache list but not among the big files.
		apk = write(new File(storage, "Download/game.apk"), new byte[2048]);
		cache = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html"), new byte[10]);
		// image1 and image2 hold the same 100 bytes under different names and folders, and are
		// expected to form one repeat group.
		image1 = write(new File(storage, "DCIM/a.jpg"), new byte[100]);
		image2 = write(new File(storage, "Pictures/copy of a.jpg"), new byte[100]);
		// 10L << 20 is 10,485,760 bytes; the file is sparse, so it needs almost no disk.
		big = sized(new File(storage, "Movies/film.mp4"), 10L << 20);
		activity = Robolectric.buildActivity(RubishCleanerActivity.class).setup().get();
		// Waits up to 10 s, running the main looper, so every test starts with the scans' state in
		// place.
		waitFor(() -> activity.findViewById(R.id.ads_item).getVisibility() == View.VISIBLE);
	}

	@Test
	public void scansFillTheThreeLists() {
		assertEquals(Arrays.asList(apk, cache), activity.cacheAdapter.items);
		// containsAll is used because the order inside the group is not asserted here.
		List<?> group = (List<?>) activity.repeatImageAdapter.getItem(0);
		assertEquals(1, activity.repeatImageAdapter.getItemCount());
		assertTrue(group.containsAll(Arrays.asList(image1, image2)));
		assertEquals(Arrays.asList(big), activity.bigFileAdapter.items);
	}

	@Test
	public void appCacheDeletesTheListedFiles() {
		activity.findViewById(R.id.app_cache).performClick();
		// The result text is polled because the cleaning finishes off the main thread.
		waitFor(() -> shows(activity.getWindow().getDecorView(), "Cleaning complete"));
		assertFalse(apk.exists() || cache.exists());
		assertEquals(0, activity.cacheAdapter.getItemCount());
		assertEquals(View.VISIBLE, activity.no_data1.getVisibility());
	}

	@Test
	public void repeatImageKeepsTheFirstOfEachGroup() {
		// The group's order is read before cleaning because its first entry is the one expected to
		// survive.
		List<?> group = (List<?>) activity.repeatImageAdapter.getItem(0);
		File first = (File) group.get(0), copy = (File) group.get(1);
		activity.findViewById(R.id.repeat_image).performClick();
		waitFor(() -> activity.repeatImageAdapter.getItemCount() == 0);
		assertTrue(first.exists());
		assertFalse(copy.exists());
	}

	@Test
	public void bigFileRowDeletesItsFileOnceConfirmed() {
		// Rows only exist after the RecyclerView has laid out on a looper pass.
		waitFor(() -> activity.big_file.findViewHolderForAdapterPosition(0) != null);
		BigFileAdapter.BigFileHolder row = (BigFileAdapter.BigFileHolder) activity.big_file.findViewHolderForAdapterPosition(0);
		assertEquals("film.mp4", row.item_name.getText().toString());
		row.item_del.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The click alone only opens the dialog; the file goes only after the positive button.
		assertTrue(big.exists());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !big.exists());
		assertEquals(0, activity.bigFileAdapter.getItemCount());
	}

	@Test
	public void scannedRowsReachTheAdaptersOnTheMainThreadOnly() throws Exception {
		// create() alone, without start or resume, is enough for the scans to run.
		RubishCleanerActivity second = Robolectric.buildActivity(RubishCleanerActivity.class).create().get();
		// get() blocks until each background task has finished.
		second.cacheTask.get();
		second.repeatImageTask.get();
		second.bigFileTask.get();
		// the lists have not been told of any row yet
		assertEquals(0, second.cacheAdapter.getItemCount() + second.repeatImageAdapter.getItemCount() + second.bigFileAdapter.getItemCount());
		// Running the posted work is what delivers the rows.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(apk, cache), second.cacheAdapter.items);
		assertEquals(1, second.repeatImageAdapter.getItemCount());
		assertEquals(Arrays.asList(big), second.bigFileAdapter.items);
	}

	@Test
	public void filesThatCannotBeDeletedStayListed() throws Exception {
		// A file the test expects deletion to fail on.
		File locked = new File("/proc/version");
		// Inserted at position 0 so that it becomes the first row.
		activity.bigFileAdapter.items.add(0, locked);
		activity.bigFileAdapter.notifyDataSetChanged();
		waitFor(() -> activity.big_file.findViewHolderForAdapterPosition(0) != null);
		((BigFileAdapter.BigFileHolder) activity.big_file.findViewHolderForAdapterPosition(0)).item_del.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only row 0 was deleted, so big stays listed as well.
		assertEquals(Arrays.asList(locked, big), activity.bigFileAdapter.items);

		activity.cacheAdapter.items.add(locked);
		activity.findViewById(R.id.app_cache).performClick();
		// apk is removed but locked remains, so one row is left and no_data1 stays hidden.
		waitFor(() -> !apk.exists() && activity.cacheAdapter.getItemCount() == 1);
		assertEquals(View.GONE, activity.no_data1.getVisibility());

		List<File> group = (List<File>) activity.repeatImageAdapter.getItem(0);
		group.add(locked);
		activity.findViewById(R.id.repeat_image).performClick();
		// Waits for the task started by the click, then idles the looper so its results are
		// applied.
		activity.repeatImageTask.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(group.get(1).exists());
		// The group stays listed because one of its files could not be deleted.
		assertEquals(Arrays.asList(group), activity.repeatImageAdapter.items);
	}
}
