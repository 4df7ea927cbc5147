/*
 * Holds one attribute id, taken from appcompat's R.
 */
package xyz.soltetix;

import android.support.v7.appcompat.R;

/** DeviceConfig's style attribute, from appcompat's resources. */
class AttrIds {
    static final int layoutStyle = R.attr.actionBarStyle;
}
