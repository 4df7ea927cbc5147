package xyz.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A support FragmentTransaction.
 */
public class FragmentStackTransaction {
    private final FragmentTransaction transaction;

    FragmentStackTransaction(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentStackTransaction add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    public FragmentStackTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public FragmentStackTransaction setAnimations(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    public FragmentStackTransaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentStackTransaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
