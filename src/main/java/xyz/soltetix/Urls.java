package xyz.soltetix;

/**
 * Addresses on the content server. Its base comes from the setting "camrot.server" (a system
 * property), which points at this machine.
 */
public class Urls {
    public static String serverBase = System.getProperty("camrot.server", "http://localhost:8080");
    /** A font's detail is baseUrl + its id. */
    public static String baseUrl = serverBase + "/font/";
    public static String FONT_LIST = serverBase + "/fonts";
}
