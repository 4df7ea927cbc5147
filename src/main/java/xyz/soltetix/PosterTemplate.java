package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.common.JsonUtil;

/**
 * A downloaded poster: a folder (named for the poster's id) holding template.json, a Segments
 * record whose cells are the photo slots, and frame.png, the art drawn over the photos.
 */
public class PosterTemplate {
    public static final String TEMPLATE_FILE = "template.json";
    public static final String FRAME_FILE = "frame.png";

    public final int id;
    public final File dir;
    public final Segments layout;

    private PosterTemplate(File dir, Segments layout) {
        this.dir = dir;
        this.layout = layout;
        int parsed;
        try {
            parsed = Integer.parseInt(dir.getName());
        } catch (NumberFormatException e) {
            parsed = -1;
        }
        this.id = parsed;
    }

    /** The poster art, or null when the poster has none. */
    public Bitmap loadFrame() {
        return BitmapFactory.decodeFile(new File(dir, FRAME_FILE).getPath());
    }

    public int getSlotCount() {
        return layout.getItems() == null ? 0 : layout.getItems().size();
    }

    /** Every poster found under the download folder, in name order. */
    public static List<PosterTemplate> loadAll() {
        List<PosterTemplate> templates = new ArrayList<>();
        collect(FileHelper.toFile(""), 3, templates);
        return templates;
    }

    private static void collect(File dir, int depth, List<PosterTemplate> templates) {
        File template = new File(dir, TEMPLATE_FILE);
        if (template.isFile()) {
            try {
                Segments layout = JsonUtil.fromJson(StreamUtils.readStream(new FileInputStream(template)), Segments.class);
                if (layout != null && layout.getItems() != null) {
                    templates.add(new PosterTemplate(dir, layout));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        File[] children = dir.listFiles();
        if (children == null || depth == 0) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, depth - 1, templates);
            }
        }
    }
}
