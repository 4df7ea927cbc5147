package xyz.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * An activity's support FragmentManager.
 */
public class FragmentStack {
    private final FragmentManager manager;

    public FragmentStack(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentStackTransaction beginTransaction() {
        return new FragmentStackTransaction(manager.beginTransaction());
    }

    public Fragment findByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
