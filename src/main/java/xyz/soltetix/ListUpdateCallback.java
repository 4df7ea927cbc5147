/*
 * Device list callback that replaces a ListScreen adapter's contents with each new list and saves
 * the list through FilterUtils.
 */
package xyz.soltetix;

import app.list.ListScreen;

import java.util.List;

public class ListUpdateCallback implements DeviceListCallback {
    final ListScreen host;

    public ListUpdateCallback(ListScreen host) {
        this.host = host;
    }

    @Override
    public void onListChanged(List<Device2> list) {
        // Clearing before addAll leaves the adapter holding only the new list. The save comes in
        // between, and notifyDataSetChanged comes last so the view redraws once with the final
        // data.
        ListScreen.getAdapter(host).clear();
        FilterUtils.saveList(host.getApplicationContext(), list);
        ListScreen.getAdapter(host).addAll(list);
        ListScreen.getAdapter(host).notifyDataSetChanged();
    }
}
