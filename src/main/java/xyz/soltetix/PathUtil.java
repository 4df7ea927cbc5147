/*
 * The key is the path's String hash in hex; a path whose hash is 255 gives ff.
 */
package xyz.soltetix;

/** The key a download is known by, made from its path. */
public class PathUtil {

    public static String toKey(String path) {
        return Integer.toHexString(path.hashCode());
    }
}
