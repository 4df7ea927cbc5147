/*
 * Callback interface for an action mode: creation, preparation, item clicks and destruction, each
 * receiving the ActionModeWrapper involved.
 */
package xyz.soltetix;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {

    boolean onCreateActionMode(ActionModeWrapper mode, Menu menu);

    boolean onPrepareActionMode(ActionModeWrapper mode, Menu menu);

    boolean onActionItemClicked(ActionModeWrapper mode, MenuItem item);


    void onDestroyActionMode(ActionModeWrapper mode);
}
