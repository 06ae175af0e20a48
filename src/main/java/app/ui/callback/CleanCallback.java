package app.ui.callback;

import android.content.Context;

import app.ui.model.ProcessInfo;

import java.util.List;

/**
 * CleanFastService's reports, all delivered on the main thread.
 */
public abstract class CleanCallback {
	public abstract void onStart(Context context);

	public abstract void onProgress(Context context, int index, int max, long progress, String title);

	public abstract void onFinished(Context context, List<ProcessInfo> result);

	public abstract void onSizeCalculated(Context context, long totalSize);

	/**
	 * A scan or clean still running was cancelled by a new scan.
	 */
	public void onCancel(Context context) {
	}
}
