/*
 * Keeps the one id as a constant, so callers need not import appcompat's R.
 */
package xyz.soltetix;

import android.support.v7.appcompat.R;

/** DeviceConfig's bool id, from appcompat's resources. */
class BoolIds {
    static final int largeLayout = R.bool.abc_action_bar_embed_tabs;
}
