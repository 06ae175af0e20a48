/*
 * Holds one installed app's package name, display label and icon.
 */
package app.ui.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app.
 */
public class AppInfo {
	public String packageName;
	public CharSequence label;
	public Drawable icon;
}
