/*
 * Callback that reports a chosen photo path together with its slot index.
 */
package xyz.soltetix;

public interface PathCallback {
    void onPhotoChosen(int index, String path);
}
