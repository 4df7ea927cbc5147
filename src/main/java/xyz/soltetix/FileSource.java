/*
 * Wraps a file path as an item that the preview can show.
 */
package xyz.soltetix;

/**
 * A picture file to preview.
 */
public class FileSource implements PreviewItem {
    private final String path;

    public FileSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
