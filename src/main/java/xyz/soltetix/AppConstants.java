/*
 * Holds string keys as constants with no logic. EXTRA_SOURCE and KEY_ALBUM_LIST take their values
 * from StringConstants3, so changing those changes these too.
 */
package xyz.soltetix;

/**
 * Intent extras, tags and names shared by the screens.
 */
public class AppConstants {

    // editor (app.editor3.EditorActivity)
    public static final String EDIT_PATH_KEY = "edit_path";
    public static final String EDIT_MODE_KEY = "edit_mode";
    public static final String EDIT_INDEX_KEY = "edit_index";

    // photo picker: source tags
    public static final String PICK_SOURCE = "pick_source";
    public static final String PICK_MAX_COUNT = "pick_max_count";
    public static final String PICK_INITIAL_INDEX = "pick_initial_index";
    public static final String PICK_FROM_CAMERA = "pick_from_camera";
    public static final String TAG_ALBUM_LIST = "album_list";
    public static final String DEFAULT_ALBUM_NAME = "Camera";

    // photo picker: extras (the source tag travels under the pick-mode extra)
    public static final String EXTRA_SOURCE = StringConstants3.EXTRA_PICK_MODE;
    /**
     * The picker's extras use different strings from the PICK_ tags above ("max_count" versus
     * "pick_max_count"), so a tag cannot stand in for its extra.
     */
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_INITIAL_INDEX = "initial_index";
    public static final String EXTRA_FROM_CAMERA = "from_camera";
    public static final String KEY_ALBUM_LIST = StringConstants3.KEY_ALBUMS;

    // font store
    public static final String FONT_TYPE_KEY = "font_type";
    public static final String FONT_DOWNLOAD_SLOT = "font_download";

    // SDK start
    public static final String ERROR_INVALID_ARGUMENTS = "Invalid arguments";
    /**
     * Only a file name is held here; whoever reads it resolves it.
     */
    public static final String LOCAL_CONFIG_FILE = "local_config.json";
}
