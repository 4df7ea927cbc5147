/*
 * Click listener that finishes the ValneLiaActivity it was built with whenever the view is
 * clicked.
 */
package xyz.soltetix;

import android.view.View;

import valnelia.ui.ValneLiaActivity;

public class FinishClickListener2 implements View.OnClickListener {
    final ValneLiaActivity host;

    public FinishClickListener2(ValneLiaActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
