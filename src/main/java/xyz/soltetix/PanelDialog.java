/*
 * Subclasses build their own view and pass it to setPanel. release dismisses the dialog rather
 * than hiding it.
 */
package xyz.soltetix;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

// A tool panel of the editor: a dialog along the bottom of the screen.
public class PanelDialog extends Dialog {
    public PanelDialog(Context context) {
        super(context);
        // Called in the constructor because window features must be requested before any content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setPanel(View content) {
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        // The panel fills the screen's width, and its height follows its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void release() {
        dismiss();
    }
}
