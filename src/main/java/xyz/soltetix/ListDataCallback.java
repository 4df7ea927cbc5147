/*
 * Data callback that gives loaded items to the FilterMenuView's listView and, when it was built
 * with refresh set to true, then refreshes that list.
 */
package xyz.soltetix;

import camera.ui.filter.menu.FilterMenuView;

import java.util.List;

public class ListDataCallback implements ItemDataCallback {
    final FilterMenuView target;
    final boolean refresh;

    public ListDataCallback(FilterMenuView target, boolean refresh) {
        this.target = target;
        this.refresh = refresh;
    }

    @Override
    public void onDataLoaded(List<Device2> items) {
        if (target.listView != null && items != null) {
            target.listView.setData(items);
        }
        // A null items list still leads to a refresh, with the earlier data left in place.
        if (refresh) {
            target.listView.refresh();
        }
    }


}
