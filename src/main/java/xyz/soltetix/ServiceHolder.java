/*
 * Lazily creates and caches one shared ImageLoader, built from the application context on first
 * request.
 */
package xyz.soltetix;

import android.content.Context;

public class ServiceHolder {

    private ImageLoader service;
    private static ServiceHolder instance;

    private ServiceHolder(final Context context) {
        this.service = ImageLoaderFactory.create(context);
    }

    /**
     * Synchronized so only one instance is built; before creation a null context returns null, and
     * afterwards the argument is ignored.
     */
    public static synchronized ServiceHolder getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ServiceHolder(context.getApplicationContext());
        }
        return instance;
    }

    public ImageLoader getService() {
        return service;
    }
}
