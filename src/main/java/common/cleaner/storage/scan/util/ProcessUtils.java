package common.cleaner.storage.scan.util;

import android.content.Context;
import android.os.Environment;

import androidx.collection.ArrayMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The cleaner's file scans and the formatting helpers the screens share.
 */
public class ProcessUtils {
	/**
	 * Files of this size or more count as big files: 10 MB.
	 */
	public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;
	public static final String[] JUNK_TYPES = {".apk", ".log"};
	public static final String[] TEMP_TYPES = {".tmp", ".temp"};
	public static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

	/**
	 * Receives each file a scan visits.
	 */
	public interface FileCallback {
		void onFile(File file);
	}

	/**
	 * Bytes below 1024 as B, larger sizes in KB, MB or GB with two decimals: 1536 gives "1.50 KB".
	 */
	public static String formatSize(long bytes) {
		if (bytes < 1024) return bytes + " B";
		String[] units = {"KB", "MB", "GB"};
		double size = bytes / 1024.0;
		int unit = 0;
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.2f %s", size, units[unit]);
	}

	public static String formatDate(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * Walks root, hands every file it visits to callback (which may be null), and adds the junk
	 * files among them, installers (.apk) and logs (.log), to files and, where paths is not null,
	 * their paths to paths.
	 */
	public static void scanFiles(Context context, File root, List<File> files, List<String> paths, FileCallback callback) {
		walk(root, file -> {
			if (callback != null) callback.onFile(file);
			if (hasType(file, JUNK_TYPES)) {
				files.add(file);
				if (paths != null) paths.add(file.getAbsolutePath());
			}
		});
	}

	/**
	 * Adds every file under the app's cache dir and its external cache dir.
	 */
	public static void addCacheFiles(Context context, List<File> files) {
		walk(context.getCacheDir(), files::add);
		walk(context.getExternalCacheDir(), files::add);
	}

	/**
	 * Adds the temp files (.tmp, .temp) under external storage.
	 */
	public static void collectTempFiles(List<File> files) {
		walk(Environment.getExternalStorageDirectory(), file -> {
			if (hasType(file, TEMP_TYPES)) files.add(file);
		});
	}

	/**
	 * Largest first.
	 */
	public static void sortFiles(List<File> files) {
		Collections.sort(files, (a, b) -> Long.compare(b.length(), a.length()));
	}

	/**
	 * Groups the images under external storage by the MD5 of their content, keeping only groups
	 * of two or more.
	 */
	public static ArrayMap<String, List<File>> findRepeatImages(Context context) {
		ArrayMap<String, List<File>> groups = new ArrayMap<>();
		walk(Environment.getExternalStorageDirectory(), file -> {
			if (!hasType(file, IMAGE_TYPES)) return;
			String md5 = md5(file);
			if (md5 == null) return;
			List<File> group = groups.get(md5);
			if (group == null) groups.put(md5, group = new ArrayList<>());
			group.add(file);
		});
		for (int i = groups.size() - 1; i >= 0; i--) {
			if (groups.valueAt(i).size() < 2) groups.removeAt(i);
		}
		return groups;
	}

	/**
	 * Adds the files of BIG_FILE_SIZE or more under root.
	 */
	public static void findBigFiles(File root, List<File> out) {
		walk(root, file -> {
			if (file.length() >= BIG_FILE_SIZE) out.add(file);
		});
	}

	/**
	 * A file's length, a folder's total; 0 for a missing file.
	 */
	public static long calculateSize(File file) {
		long[] total = {0};
		walk(file, f -> total[0] += f.length());
		return total[0];
	}

	/**
	 * Hands root, when it is a file, or every file under it to callback. Folders that can't be
	 * listed are skipped.
	 */
	static void walk(File root, FileCallback callback) {
		if (root == null) return;
		File[] children = root.listFiles();
		if (children == null) {
			if (root.isFile()) callback.onFile(root);
			return;
		}
		for (File child : children) walk(child, callback);
	}

	static boolean hasType(File file, String[] types) {
		String name = file.getName().toLowerCase(Locale.US);
		for (String type : types) {
			if (name.endsWith(type)) return true;
		}
		return false;
	}

	/**
	 * Hex MD5 of the file's content, or null when it can't be read.
	 */
	static String md5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
			return String.format("%032x", new BigInteger(1, digest.digest()));
		} catch (Exception e) {
			return null;
		}
	}
}
