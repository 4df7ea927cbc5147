package xyz.common;

/**
 * Stand-in for the SDK hub's cache module: it keeps the folder it was given.
 */
public class CacheModule {
    static String cacheDir;

    public static void init(String cacheOptions) {
        cacheDir = cacheOptions;
    }
}
