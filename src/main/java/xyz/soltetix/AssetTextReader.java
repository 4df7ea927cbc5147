/*
 * Reads an asset file into a String through AssetUtils and StreamUtils; any exception is printed
 * and an empty string is returned.
 */
package xyz.soltetix;

import android.content.Context;

public class AssetTextReader {
    public static String readAssetText(Context context, String path) {
        StringBuilder json = new StringBuilder();
        try {
            json.append(StreamUtils.readStream(AssetUtils.openAsset(context, path)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json.toString();
    }
}
