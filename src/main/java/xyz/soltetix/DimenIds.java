/*
 * Gives DeviceConfig two dimension resource ids taken from appcompat's bundled resources.
 */
package xyz.soltetix;

import android.support.v7.appcompat.R;

/** DeviceConfig's dimension ids, from appcompat's resources. */
class DimenIds {
    static final int defaultDimension = R.dimen.abc_action_bar_stacked_tab_max_width;
    static final int maxLayoutWidth = R.dimen.abc_action_bar_stacked_max_height;
}
