package xyz.soltetix;

/**
 * The poster pager's "more" menu: the same menu as the font detail's.
 */
public class PosterOptionsMenu extends MoreOptionsDialog {
}
