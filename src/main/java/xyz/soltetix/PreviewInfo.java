/*
 * Plain mutable holder; every field stays zero until camera code fills it.
 */
package xyz.soltetix;

/**
 * Sizes chosen for an opened camera, in the sensor's own orientation, and the sensor's rotation.
 */
public class PreviewInfo {
    public int rotation;
    public int previewWidth;
    public int previewHeight;
    public int pictureWidth;
    public int pictureHeight;
}
