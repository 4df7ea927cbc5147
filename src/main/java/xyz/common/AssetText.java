package xyz.common;

import xyz.soltetix.AssetTextReader;

/**
 * Reads an asset's text: the same act as AssetTextReader.readAssetText.
 */
public class AssetText extends AssetTextReader {

    public static String read(android.content.Context context, String path) {
        return readAssetText(context, path);
    }
}
