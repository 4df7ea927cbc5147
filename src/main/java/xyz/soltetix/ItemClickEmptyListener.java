package xyz.soltetix;

import camera.ui.filter.menu.FilterMenuView;

/**
 * Item clicks have no effect through this listener.
 */
public class ItemClickEmptyListener implements ToolbarListener<ToolbarItem> {

    final FilterMenuView target;

    public ItemClickEmptyListener(FilterMenuView target) {
        this.target = target;
    }

    @Override
    public void onItemClick(ToolbarView view, ToolbarItem item, int pos) {
    }

}
