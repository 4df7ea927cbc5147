/*
 * Hands the task to IoScheduler's shared executor and returns immediately.
 */
package xyz.soltetix;

/**
 * Runs work off the main thread.
 */
public class ThreadUtils {

    public static void runInBackground(Runnable task) {
        IoScheduler.get().execute(task);
    }
}
