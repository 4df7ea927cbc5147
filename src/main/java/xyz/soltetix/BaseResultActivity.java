/*
 * Holds a flag and a static request-code check.
 */
package xyz.soltetix;

import android.app.Activity;

/**
 * Base of an activity that starts others for a result: request codes must fit in 16 bits.
 */
abstract class BaseResultActivity extends Activity {
    boolean startingIntentSender;

    static void checkRequestCode(int requestCode) {
        // Any of the top 16 bits set throws: 65535 passes, 65536 does not, and every negative code
        // fails since its sign bit is set.
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
