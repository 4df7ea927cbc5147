/*
 * Passes each request code to checkRequestCode before starting an activity or intent sender for a
 * result. It skips the code -1, which asks for no result, and it also skips while the matching
 * flag is set.
 */
package xyz.soltetix;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

abstract class RequestTrackingActivity extends BaseResultActivity {
    boolean resultHandled;

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!this.resultHandled && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // Whether to skip is decided by the inherited startingIntentSender flag, not by
        // resultHandled.
        if (!this.startingIntentSender && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
