/*
 * Abstract base for an action mode. Subclasses supply the menu, title, subtitle, custom view, menu
 * inflater, invalidate and finish. The base class only stores an arbitrary tag object and a
 * boolean flag with plain getters and setters.
 */
package xyz.soltetix;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {

    /**
     * False until setFlagEnabled is called.
     */
    private boolean flagEnabled;

    private Object tag;

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(int resId);

    public abstract MenuInflater getMenuInflater();

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isTitleOptional() {
        return false;
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setFlagEnabled(boolean enabled) {
        this.flagEnabled = enabled;
    }


    public Object getTag() {
        return tag;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }


}
