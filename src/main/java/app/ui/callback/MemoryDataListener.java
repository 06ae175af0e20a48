package app.ui.callback;

import androidx.collection.ArrayMap;

/**
 * Receives the memory samples, keyed by time in milliseconds, each {used, total} in bytes.
 */
public interface MemoryDataListener {
	void onDataReceived(ArrayMap<Long, Long[]> map);
}
