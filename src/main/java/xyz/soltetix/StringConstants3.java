/*
 * Holds string constants grouped by use. Callers share a key only by referring to the same field,
 * so changing a value also changes which stored data is read back.
 */
package xyz.soltetix;

/**
 * Plain string constants: keys, actions, names and labels shared across the app.
 */
public class StringConstants3 {

    // start and logging
    public static final String appTag = "camrot";
    public static final String debugTag = "camrot.debug";
    /**
     * Used as a SharedPreferences file name: the start test opens the preferences named by
     * firstName and waits for the first-launch key there.
     */
    public static final String firstName = "launch_first";
    public static final String secondName = "launch_second";
    public static final String thirdName = "launch_third";
    /**
     * A boolean flag in SettingsStore. The start test expects it to be cleared once the main
     * looper has run 20 seconds past start.
     */
    public static final String delayedReloadKey = "delayed_reload";

    // settings
    public static final String KEY_SOUND = "pref_key_camera_sound_effects";

    // intent extras and keys
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_PICK_MODE = "pick_mode";
    public static final String EXTRA_FOR_RESULT = "for_result";
    public static final String EXTRA_REQUEST_CODE = "request_code";
    public static final String KEY_POSITION = "position";
    /**
     * The preview screen receives the saved file's digits-only name under this key. The file
     * itself is that name, a dot and FILE_EXTENSION (which is given without the dot), for example
     * 123.jpg in the output folder.
     */
    public static final String KEY_FILE_NAME = "file_name";
    public static final String KEY_PHOTO_LIST = "photo_list";
    public static final String KEY_FONT_ID = "font_id";
    public static final String KEY_ALBUMS = "albums";

    // files
    public static final String FILE_EXTENSION = "jpg";
    public static final String POSTER_FILE_EXT = "zip";
    public static final String POSTER_DOWNLOAD_SLOT = "poster_download";

    // broadcasts
    public static final String ACTION_FONT_DOWNLOADED = "ACTION_FONT";
    public static final String ACTION_FONT_TYPE16_DOWNLOADED = "ACTION_FONT_TYPE16";

    // editor
    public static final String TAG_STICKER_START_14 = "sticker_start_14";
    /**
     * The numbers are part of the values, which keeps the two sticker start tags distinct.
     */
    public static final String TAG_STICKER_START_13 = "sticker_start_13";
    public static final String EXECUTOR_EDITOR_SAVE = "editor_save";

    // adjust menu
    public static final String adjustLabelFirst = "Crop";
    public static final String adjustLabelSecond = "Rotate";
    public static final String adjustLabelThird = "Brightness";
    public static final String adjustLabelFourth = "Contrast";
    public static final String keyItemLabel = "label";
    public static final String keyItemIcon = "icon";

    // crop ratios
    public static final String FIRST_RATIO_NAME = "Free";
    /**
     * Ratio names are display text in width:height form; the first one names the unconstrained
     * choice.
     */
    public static final String SECOND_RATIO_NAME = "1:1";
    public static final String THIRD_RATIO_NAME = "3:4";
    public static final String FOURTH_RATIO_NAME = "4:3";
    public static final String FIFTH_RATIO_NAME = "9:16";
    public static final String SIXTH_RATIO_NAME = "16:9";
    public static final String EXIT_DIALOG_FIRST_TEXT = "Discard the crop?";
    public static final String EXIT_DIALOG_SECOND_TEXT = "Your changes will be lost.";

    // messages
    public static final String MSG_NOTHING_SELECTED = "Nothing selected";
    public static final String MSG_ALREADY_DOWNLOADED = "Already downloaded";

    // analytics and ads
    public static final String EVENT_PREVIEW = "preview";
    public static final String AD_PREVIEW_INTERSTITIAL = "preview_interstitial";
    public static final String AD_PREVIEW_BANNER = "preview_banner";
}
