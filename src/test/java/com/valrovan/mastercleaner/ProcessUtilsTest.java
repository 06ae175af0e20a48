/*
 * Robolectric tests of ProcessUtils on emulated external storage: size formatting at each unit
 * edge, the junk scan's matches and visit reports, grouping of duplicate images by content, and
 * the 10 MB big-file threshold.
 */
package com.valrovan.mastercleaner;

import static com.valrovan.mastercleaner.TestSupport.sized;
import static com.valrovan.mastercleaner.TestSupport.write;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import androidx.collection.ArrayMap;

import common.cleaner.storage.scan.util.ProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {
	File storage = Environment.getExternalStorageDirectory();

	@Test
	public void formatSizeUnits() {
		assertEquals("1023 B", ProcessUtils.formatSize(1023));
		// 1024 is the first size shown in KB.
		assertEquals("1.00 KB", ProcessUtils.formatSize(1024));
		assertEquals("1.50 MB", ProcessUtils.formatSize(1536L * 1024));
		assertEquals("3.00 GB", ProcessUtils.formatSize(3L << 30));
		// GB is the last unit, so 2048 GB is not reduced further.
		assertEquals("2048.00 GB", ProcessUtils.formatSize(2048L << 30));
	}

	@Test
	public void scanFilesTakesInstallersAndLogsAndReportsEveryFile() throws Exception {
		File apk = write(new File(storage, "a/game.apk"), new byte[1]);
		// Upper-case CRASH.LOG still matches, because hasType lowercases the name.
		File log = write(new File(storage, "a/b/CRASH.LOG"), new byte[1]);
		File text = write(new File(storage, "notes.txt"), new byte[1]);
		List<File> files = new ArrayList<>(), visited = new ArrayList<>();
		List<String> paths = new ArrayList<>();
		ProcessUtils.scanFiles(RuntimeEnvironment.getApplication(), storage, files, paths, visited::add);
		assertEquals(new HashSet<>(Arrays.asList(apk, log)), new HashSet<>(files));
		assertEquals(new HashSet<>(Arrays.asList(apk.getPath(), log.getPath())), new HashSet<>(paths));
		// notes.txt is visited but is not junk.
		assertEquals(new HashSet<>(Arrays.asList(apk, log, text)), new HashSet<>(visited));
	}

	@Test
	public void findRepeatImagesGroupsImagesBySameContent() throws Exception {
		// A nested folder and an upper-case extension, with the same bytes as a.png.
		File a1 = write(new File(storage, "a.png"), "AAA".getBytes()), a2 = write(new File(storage, "x/a.PNG"), "AAA".getBytes());
		File b1 = write(new File(storage, "b.jpg"), "BBB".getBytes()), b2 = write(new File(storage, "b.webp"), "BBB".getBytes());
		// c.gif has no twin, so its group of one is dropped.
		write(new File(storage, "c.gif"), "CCC".getBytes());
		// Shares a.png's bytes but is not an image type, so it joins no group.
		write(new File(storage, "a.txt"), "AAA".getBytes());
		ArrayMap<String, List<File>> groups = ProcessUtils.findRepeatImages(RuntimeEnvironment.getApplication());
		assertEquals(2, groups.size());
		// Compared as sets of sets, since the map's order follows its MD5 keys rather than the
		// order the files were written.
		assertEquals(new HashSet<>(Arrays.asList(new HashSet<>(Arrays.asList(a1, a2)), new HashSet<>(Arrays.asList(b1, b2)))),
				new HashSet<>(Arrays.asList(new HashSet<>(groups.valueAt(0)), new HashSet<>(groups.valueAt(1)))));
	}

	@Test
	public void findBigFilesTakesFilesOf10MbOrMore() throws Exception {
		File big = sized(new File(storage, "big.bin"), 10L << 20);
		// Exactly 10 MB is taken, while one byte less is not.
		sized(new File(storage, "almost.bin"), (10L << 20) - 1);
		List<File> out = new ArrayList<>();
		ProcessUtils.findBigFiles(storage, out);
		assertEquals(Arrays.asList(big), out);
	}
}
