/*
 * Pairs one poster-list entry's template, fixed when built, with a checked flag that only
 * setChecked changes.
 */
package xyz.soltetix;

/**
 * An entry of the poster list: a poster, or (no template) the way to the poster store.
 */
public class PosterItem {
    private final PosterTemplate template;
    /**
     * False until setChecked is called.
     */
    private boolean checked;

    public PosterItem(PosterTemplate template) {
        this.template = template;
    }

    public PosterTemplate getTemplate() {
        return template;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
