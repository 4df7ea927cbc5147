/*
 * of reads and parses the asset once. The parsed list is kept for the repository's lifetime, and
 * getLayouts returns that same list rather than a copy.
 */
package xyz.soltetix;

import android.content.Context;

import java.util.List;

import xyz.common.JsonUtil;

/**
 * The collage layouts for one layout type (a photo count), read from the asset
 * collage/layouts_TYPE.json: a JSON array of Segments records.
 */
public class LayoutRepository {
    private final List<Segments> layouts;

    private LayoutRepository(List<Segments> layouts) {
        this.layouts = layouts;
    }

    public static LayoutRepository of(Context context, int type) {
        // For example, type 4 reads collage/layouts_4.json.
        String json = AssetTextReader.readAssetText(context, "collage/layouts_" + type + ".json");
        return new LayoutRepository(JsonUtil.parseList(json, Segments.class));
    }

    public List<Segments> getLayouts() {
        return layouts;
    }
}
