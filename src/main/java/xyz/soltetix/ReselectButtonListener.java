/*
 * Single-method interface taking the chosen cell's index, so a lambda fits.
 */
package xyz.soltetix;

/**
 * Told which collage cell the user wants to fill with another photo.
 */
public interface ReselectButtonListener {
    void onItemSelected(int index);
}
