/*
 * A single shared Executor. Each execute call looks up the io entry in ExecutorRegistry again
 * rather than keeping it.
 */
package xyz.soltetix;

import java.util.concurrent.Executor;

/** Runs work on the "io" background thread. */
public class IoScheduler implements Executor {
    private static final IoScheduler INSTANCE = new IoScheduler();

    public static IoScheduler get() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        ExecutorRegistry.get("io").post(task);
    }
}
