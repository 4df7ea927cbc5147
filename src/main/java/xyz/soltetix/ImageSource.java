/*
 * Delivers one fixed File to a Callback in two steps. subscribe runs an emit step, on the
 * subscribe executor if one is set and otherwise inline. That emit step hands a deliver step to
 * the observe executor, or runs it inline. subscribeOn and observeOn change this same instance and
 * return it, so they must be called before subscribe to take effect.
 */
package xyz.soltetix;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Hands an image file to a Callback: subscribe runs on the subscribeOn executor, which passes the
 * file on to the observeOn executor, where the callback gets it. Either defaults to the caller's
 * thread.
 */
public class ImageSource {
    private final File file;
    private Executor subscribeExecutor;
    private Executor observeExecutor;

    private ImageSource(File file) {
        this.file = file;
    }

    public static ImageSource from(File file) {
        return new ImageSource(file);
    }

    public ImageSource subscribeOn(Executor executor) {
        subscribeExecutor = executor;
        return this;
    }

    public ImageSource observeOn(Executor executor) {
        observeExecutor = executor;
        return this;
    }

    public void subscribe(final Callback<File> callback) {
        final Runnable deliver = new Runnable() {
            @Override
            public void run() {
                callback.onResult(file);
            }
        };
        Runnable emit = new Runnable() {
            @Override
            public void run() {
                // observeExecutor is read when emit runs, not when subscribe is called.
                if (observeExecutor != null) {
                    observeExecutor.execute(deliver);
                } else {
                    deliver.run();
                }
            }
        };
        // With neither executor set, the callback runs on the caller's thread before subscribe
        // returns.
        if (subscribeExecutor != null) {
            subscribeExecutor.execute(emit);
        } else {
            emit.run();
        }
    }
}
