package xyz.soltetix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadUtils {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
