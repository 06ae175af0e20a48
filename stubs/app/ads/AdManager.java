// Stand-in for the ad SDK, which is not rebuilt here: init keeps what it is given, and no ad is
// ever loaded or shown.
package app.ads;

import android.content.Context;

import app.ads.item.AdItem;

import java.util.List;

public class AdManager {
	public static Context context;
	public static String key;
	public static Class<?> launcher;
	public static List<AdItem> items;
	public static Integer[] layouts;
	public static Class<?>[] activities;

	public static void init(Context context, String key, Class<?> launcher, List<AdItem> items, Integer[] layouts, Class<?>[] activities) {
		AdManager.context = context;
		AdManager.key = key;
		AdManager.launcher = launcher;
		AdManager.items = items;
		AdManager.layouts = layouts;
		AdManager.activities = activities;
	}
}
