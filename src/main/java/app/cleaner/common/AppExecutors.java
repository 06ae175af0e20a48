package app.cleaner.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's shared background threads: executor runs one-off scans and cleans, scheduler runs
 * periodic work such as the memory sampler.
 */
public class AppExecutors {
	public static final ExecutorService executor = Executors.newCachedThreadPool();
	public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
}
