/*
 * start sets the screen, track fetches on a new thread and posts the outcome to the main looper,
 * and stop clears the screen. The screen field is volatile and is read again on the main thread
 * when each result arrives, so a result that lands after stop is dropped.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a server address into a screen: an HTTP GET on a worker thread, then on the main thread
 * onLoaded and showContent, or onError. Nothing reaches a screen after stop.
 */
public class FontTracker {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FontLoadCallback callback;

    public void start(FontLoadCallback callback) {
        this.callback = callback;
    }

    public void stop() {
        callback = null;
    }

    public void track(final String url) {
        if (callback != null) {
            callback.showLoading();
        }
        new Thread(() -> {
            try {
                String text = fetch(url);
                // Each track call gets its own thread, so several loads report in the order they
                // finish.
                mainHandler.post(() -> deliver(text));
            } catch (IOException e) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }
                });
            }
        }).start();
    }

    /** Hands a loaded text to the screen. */
    protected void deliver(String text) {
        // Read once into a local so that a stop between the check and the calls cannot null it
        // midway.
        FontLoadCallback target = callback;
        if (target != null) {
            target.onLoaded(text);
            target.showContent();
        }
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, including 204, becomes an IOException that reaches
            // onError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            return StreamUtils.readStream(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
