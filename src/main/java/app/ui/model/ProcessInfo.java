package app.ui.model;

import android.graphics.drawable.Drawable;

/**
 * A running app: its icon and name, the memory it uses in bytes and the package to clean.
 */
public class ProcessInfo {
	public Drawable icon;
	public String appName;
	public long size;
	public String packageName;
}
