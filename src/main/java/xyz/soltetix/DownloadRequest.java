/*
 * Carries a download's target path, source, record key and expected size, all fixed at
 * construction.
 */
package xyz.soltetix;

/**
 * One file to download: where it goes (a path under the download root), where it comes from,
 * the key it is recorded under when done and its expected size in bytes.
 */
public class DownloadRequest {
    private final String path;
    private final String url;
    private final String key;
    private final long size;

    public DownloadRequest(String path, String url, String key, long size, long offset, int priority) {
        this.path = path;
        this.url = url;
        this.key = key;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }

    /** The item's id: the file name without folder and extension ("fonts/7.zip" gives "7"). */
    public String getId() {
        // With no slash, the whole path is the name, and with no dot, the name is returned whole:
        // "a/b.c.zip" gives "b.c".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
