/*
 * Bound to one row position and one ListAction when it is made. Each click passes both, with the
 * host screen, to the static ListScreen.applyAction.
 */
package xyz.soltetix;

import android.view.View;

import app.list.ListScreen;

/**
 * A row's delete or move-to-top control on the list screen.
 */
public class ListActionClickListener implements View.OnClickListener {
    final ListScreen host;
    final ListAction action;
    final int position;

    public ListActionClickListener(ListScreen host, ListAction action, int position) {
        this.host = host;
        this.action = action;
        // The position is captured here, so a listener kept after rows move still names the old
        // row.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ListScreen.applyAction(host, action, position);
    }
}
