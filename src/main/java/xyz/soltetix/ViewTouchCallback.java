/*
 * Touch-down and touch-up notices that BottomMenu's touch listeners forward.
 */
package xyz.soltetix;

import android.view.View;

public interface ViewTouchCallback {
    void onTouchDown(View v);

    void onTouchUp(View v);
}
