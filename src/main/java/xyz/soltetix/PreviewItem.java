package xyz.soltetix;

/**
 * Something the preview screen shows.
 */
public interface PreviewItem {
}
