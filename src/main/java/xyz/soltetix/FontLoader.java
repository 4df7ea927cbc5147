/*
 * Builds the list of Device2 font entries. loadFontItems takes the configured fonts and drops
 * those already on disk. It then scans the font folder for descriptors, assigns priorities,
 * prepends a placeholder and adds the remaining configured fonts. Each scanned descriptor gets as
 * its name the .ttf or .otf path that findFontFile finds. No static method here reads the
 * cancelled flag that cancel sets.
 */
package xyz.soltetix;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.camera.main.CameraApplication;
import xyz.common.JsonUtil;

public class FontLoader {
    // Set when the panel that asked for the list has gone; its pending list is then dropped.
    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    /**
     * Compares name.ttf and name.otf to file names while ignoring case, so for Roboto a file
     * ROBOTO.TTF matches. The first match in listing order wins. A folder that is not a directory,
     * or one with no match, gives an empty string.
     */
    public static String findFontFile(String name, String folder) {
        File dir = new File(folder);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            String ttf = name + ".ttf";
            String otf = name + ".otf";
            for (File f : files) {
                if (ttf.equalsIgnoreCase(f.getName())) {
                    return f.getAbsolutePath();
                }else if(otf.equalsIgnoreCase(f.getName())) {
                    return f.getAbsolutePath();
                }
            }
        }
        return "";
    }

    /**
     * Final order: the size-3 placeholder, then the scanned fonts (size 1), then the configured
     * fonts not yet on disk (size 2).
     */
    public static List<Device2> loadFontItems() {
        List<EditConfig> addFonts = ConfigStore.of(CameraApplication.getInstance()).loadEditConfigs();
        removeInstalledFonts(addFonts);
        List<Device2> fonts = scanDefaultFontDir();
        if (fonts == null || fonts.size() == 0) {
            fonts = new ArrayList<Device2>();
        }
        FilterUtils.assignPriorities(CameraApplication.getInstance(), fonts, 0);
        // Leading placeholder entry
        Device2 fontPlaceHolder = new Device2();
        fontPlaceHolder.setName("");
        fontPlaceHolder.setEnabled(false);
        fontPlaceHolder.setFlag(true);
        fontPlaceHolder.setWidth(0);
        fontPlaceHolder.setSize(3);
        fonts.add(0, fontPlaceHolder);
        // Fonts that are configured but not yet installed locally
        if (addFonts != null && addFonts.size() != 0) {
            // The size check counts the leading placeholder, so size >= 2 means at least one font
            // was scanned. In that case the first config goes to index 2 and the loop skips it.
            // Scanned A, B with configs X, Y gives [placeholder, A, X, B, Y]; with nothing scanned
            // it gives [placeholder, X, Y].
            int offset = 0;
            if (fonts.size() >= 2) {
                offset = 1;
                Device2 fontPlaceHolder2 = new Device2();
                fontPlaceHolder2.setName("");
                fontPlaceHolder2.setEnabled(false);
                fontPlaceHolder2.setFlag(true);
                fontPlaceHolder2.setWidth(0);
                fontPlaceHolder2.setDetail(addFonts.get(0));
                fontPlaceHolder2.setSize(2);
                ConfigManager.applyDefaults(fontPlaceHolder2, 3);
                fonts.add(2, fontPlaceHolder2);
            }
            for (int i = offset; i < addFonts.size(); i++) {
                Device2 fontItem = new Device2();
                fontItem.setEnabled(false);
                fontItem.setFlag(true);
                fontItem.setWidth(0);
                fontItem.setDetail(addFonts.get(i));
                fontItem.setSize(2);
                ConfigManager.applyDefaults(fontItem, 3);
                fonts.add(fontItem);
            }
        }
        return fonts;
    }


    /**
     * Recurses depth first into each subfolder, with that subfolder's own name as the suffix, and
     * adds to the same result list it returns. A folder that cannot be listed or is empty leaves
     * the list unchanged, and a file that fails to read or parse is printed and skipped.
     */
    public static List<Device2> scanFontDirectory(String folder, List<Device2> result) {
        File baseDir = new File(folder);
        File[] children = baseDir.listFiles();
        if (children == null || children.length == 0) {
            return result;
        }

        for (File child : children) {
            if (child.isDirectory()) {
                scanFontDirectory(child.getAbsolutePath(), result);
            } else if (child.isFile() && child.getName().endsWith(baseDir.getName())) {
                try {
                    String config = StreamUtils.readStream(new FileInputStream(child));
                    if (!TextUtils.isEmpty(config)) {
                        Device2 item = JsonUtil.fromJson(config, Device2.class);
                        if (item != null) {
                            // The descriptor's title names its font file, which is looked up in
                            // the descriptor's own folder; with no match the name is empty.
                            String face = findFontFile(item.getTitle(), child.getParentFile().getAbsolutePath());
                            item.setName(face);
                            item.setSize(1);
                            result.add(item);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } // for
        return result;
    }

    // Drops configs whose font folder already exists on disk
    public static void removeInstalledFonts(List<EditConfig> fonts) {
        // Loops over a copy because entries are removed from fonts. indexOf removes the first
        // equal entry, so duplicates go one per pass. A null list is left as it is.
        List<EditConfig> searchFonts = new ArrayList<EditConfig>();
        if (fonts != null) {
            searchFonts.addAll(fonts);
            for (EditConfig ec : searchFonts) {
                // Installed means that FONT_DIR/getColor()/getColor() exists, a file named like
                // its folder, which is the descriptor shape that scanFontDirectory reads.
                File file = new File(PrefKeys.FONT_DIR + File.separator + ec.getColor() + File.separator + ec.getColor());
                if (file.exists()) {
                    fonts.remove(fonts.indexOf(ec));
                }
            }
        }
    }


    public static List<Device2> scanDefaultFontDir() {
        File f = new File(PrefKeys.FONT_DIR);
        List<Device2> list = new ArrayList<Device2>();
        return scanFontDirectory(f.getAbsolutePath(), list);
    }
}
