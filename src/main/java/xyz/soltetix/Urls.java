/*
 * load builds every address from serverBase by plain concatenation, so serverBase must be set
 * first. The static block runs load once, when the class is first used.
 */
package xyz.soltetix;

/**
 * Addresses on the content server. Its base comes from the setting "camrot.server" (a system
 * property), which points at this machine; ConfigManager.init reads it again at start.
 */
public class Urls {
    public static String serverBase;
    /** A font's detail is baseUrl + its id. */
    public static String baseUrl;
    public static String FONT_LIST;
    public static String POSTER_LIST;

    static {
        load();
    }

    /**
     * Calling it again re-reads the property and overwrites all four public fields.
     */
    public static void load() {
        serverBase = System.getProperty("camrot.server", "http://localhost:8080");
        baseUrl = serverBase + "/font/";
        FONT_LIST = serverBase + "/fonts";
        POSTER_LIST = serverBase + "/posters";
    }
}
