/*
 * Holds one context for image loading and carries no other state.
 */
package xyz.soltetix;

import android.content.Context;

/**
 * The app's image loader, bound to the application context.
 */
public class ImageLoader {
    final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
