package app.ui.model;

import android.graphics.drawable.Drawable;

/**
 * A listed entry with its icon, label and a size.
 */
public class TrashInfo {
	public Drawable icon;
	public CharSequence label;
	public long size;
}
