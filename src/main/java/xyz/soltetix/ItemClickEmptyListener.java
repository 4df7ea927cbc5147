/*
 * Item-click listener for Device2 items whose onItemClick does nothing; it never uses the
 * FilterMenuView it holds.
 */
package xyz.soltetix;

import camera.ui.filter.menu.FilterMenuView;

public class ItemClickEmptyListener implements OnItemClickListener<Device2> {

    final FilterMenuView target;

    public ItemClickEmptyListener(FilterMenuView target) {
        this.target = target;
    }

    @Override
    public void onItemClick(ToolbarView view, Device2 item, int pos) {
    }

}
