package xyz.soltetix;

/**
 * QualityPrefs under the name the camera uses.
 */
public class DisplayUtil extends QualityPrefs {
}
