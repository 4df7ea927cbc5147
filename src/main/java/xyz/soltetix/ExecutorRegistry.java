/*
 * Keeps one HandlerThread with its Handler per name in a static map. getExecutor creates and
 * starts the thread on the first request for a name; post and cancel queue or remove tasks on it;
 * quit stops the looper and forgets the entry. Both getExecutor and quit guard map access with the
 * class lock.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background threads. get(name) and getExecutor(name) return the same thread for a name;
 * after quit() the next call for that name starts a new one.
 */
public class ExecutorRegistry {
    private static final Map<String, ExecutorRegistry> EXECUTORS = new HashMap<>();

    private final String name;
    private final HandlerThread thread;
    /**
     * Bound to the thread's looper, so every posted task runs on that one thread in posting order.
     */
    private final Handler handler;

    private ExecutorRegistry(String name) {
        this.name = name;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized ExecutorRegistry getExecutor(String name) {
        ExecutorRegistry executor = EXECUTORS.get(name);
        if (executor == null) {
            executor = new ExecutorRegistry(name);
            EXECUTORS.put(name, executor);
        }
        return executor;
    }

    public static ExecutorRegistry get(String name) {
        return getExecutor(name);
    }

    public void post(Runnable task) {
        if (task != null) {
            handler.post(task);
        }
    }

    /** Drops the task if it is still queued. */
    public void cancel(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void remove(Runnable task) {
        cancel(task);
    }

    /** Stops the thread; queued tasks are dropped. */
    public void quit() {
        synchronized (ExecutorRegistry.class) {
            // A newer executor may already own the name, so only this instance's own entry is
            // removed.
            if (EXECUTORS.get(name) == this) {
                EXECUTORS.remove(name);
            }
        }
        thread.quit();
    }
}
