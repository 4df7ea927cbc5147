/*
 * One callback per menu item; an implementer must define all four.
 */
package xyz.soltetix;

/** The adjust menu's four items. */
public interface OnAdjustIconClickListener {

    void onCrop();

    void onContrast();

    void onRotate();

    void onBrightness();
}
