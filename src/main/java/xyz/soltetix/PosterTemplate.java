/*
 * Finds downloaded posters on disk and describes each one. loadAll walks the download root up to
 * two folder levels deep. collect reads every slot file of a folder in name order, and a folder
 * whose slots all parse becomes a PosterTemplate, with its id taken from the folder name.
 * loadFrame decodes the frame art anew on each call, so no bitmap is kept in the object.
 */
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
 * A downloaded poster: a folder named for the poster's id (posters/ID, as the store unpacks
 * it) holding one file slot* per photo, each a ConfigList record (the slot's corners), and
 * frame.png, the art drawn over the photos. The number of slot files is the poster's photo count.
 */
public class PosterTemplate {
    public static final String SLOT_PREFIX = "slot";
    public static final String FRAME_FILE = "frame.png";

    public final int id;
    public final File dir;
    public final List<ConfigList> slots;

    private PosterTemplate(File dir, List<ConfigList> slots) {
        this.dir = dir;
        this.slots = slots;
        // A folder named "12" gives id 12; a name that is not a whole number, such as "abc", gives
        // -1.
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

    /** Every poster found under the download folder, in name order. */
    public static List<PosterTemplate> loadAll() {
        List<PosterTemplate> templates = new ArrayList<>();
        // Depth 2 reaches folders two levels below the root, such as root/posters/12: root is
        // searched at depth 2, posters at 1 and 12 at 0.
        collect(FileHelper.toFile(""), 2, templates);
        return templates;
    }

    private static void collect(File dir, int depth, List<PosterTemplate> templates) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Sorting fixes the slot order by file name; the comparison is textual, so "slot10" comes
        // before "slot2".
        Arrays.sort(children);
        List<ConfigList> slots = new ArrayList<>();
        for (File child : children) {
            if (child.isFile() && child.getName().startsWith(SLOT_PREFIX)) {
                ConfigList slot = readSlot(child);
                // One unreadable or empty slot drops the whole folder, and its subfolders are not
                // searched either, because this returns before the recursion below.
                if (slot == null || slot.getEntries() == null) {
                    return;
                }
                slots.add(slot);
            }
        }
        // A folder with slots is a poster and ends the search on this branch; only a folder
        // without slots is searched further down.
        if (!slots.isEmpty()) {
            templates.add(new PosterTemplate(dir, slots));
            return;
        }
        for (File child : children) {
            // At depth 0 the folder itself is still read for slots, but its subfolders are not.
            if (child.isDirectory() && depth > 0) {
                collect(child, depth - 1, templates);
            }
        }
    }

    /**
     * Returns null when the file cannot be read, which makes collect skip the folder.
     */
    private static ConfigList readSlot(File file) {
        try {
            return JsonUtil.fromJson(StreamUtils.readStream(new FileInputStream(file)), ConfigList.class);
        } catch (IOException e) {
            return null;
        }
    }
}
