/*
 * Opens the asset at a path relative to the assets folder; the caller closes the stream and
 * handles IOException.
 */
package xyz.soltetix;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's assets.
 */
public class AssetUtils {

    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }
}
