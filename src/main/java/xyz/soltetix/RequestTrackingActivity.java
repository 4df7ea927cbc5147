package xyz.soltetix;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

abstract class RequestTrackingActivity extends BaseResultActivity {
    boolean resultHandled;

    @Override
    public void startActivityForResult(Intent intent, int i, Bundle bundle) {
        // -1 means no result is requested, so no check is made. Setting resultHandled also skips
        // the check.
        if (!this.resultHandled && i != -1) {
            checkRequestCode(i);
        }
        super.startActivityForResult(intent, i, bundle);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        // The same rule applies to intent senders, with startingIntentSender as the bypass.
        if (!this.startingIntentSender && i != -1) {
            checkRequestCode(i);
        }
        super.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }
}
