/*
 * Acts as a singleton Executor: each execute posts the task to the main looper's queue. The task
 * therefore runs later even when execute is called from the main thread.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main (UI) thread. */
public class AndroidScheduler implements Executor {
    private static final AndroidScheduler INSTANCE = new AndroidScheduler();

    public static AndroidScheduler get() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
