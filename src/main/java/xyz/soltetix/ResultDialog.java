/*
 * Dialog anchored to the bottom of the screen, built on BaseEditDialog. onCreate sets its layout
 * and then binds its single button. The button's label becomes content when content is non-empty,
 * and a click dismisses the dialog and then confirms through the listener. The back key calls the
 * listener's onCancel before the default key handling runs.
 */
package xyz.soltetix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;

public class ResultDialog extends BaseEditDialog {

    public ResultDialog(Context context, DialogBuilder builder) {
        super(context, com.photo.studio.main.R.style.ke, builder);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void finishDialog() {
        bindButton();
    }

    void bindButton() {
        Button btn = (Button) this.findViewById(com.photo.studio.main.R.id.hx);
        if (!TextUtils.isEmpty(content)) {
            btn.setText(content);
        }
        btn.setOnClickListener(new DialogCloseListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.photo.studio.main.R.layout.ce);
        // Must come after setContentView, because bindButton looks up the button in that layout.
        finishDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
        // Back still goes on to the default handling, which can close the dialog, after onCancel
        // has been called.
        return super.onKeyDown(keyCode, event);
    }

}
