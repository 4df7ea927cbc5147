/*
 * Shows the bottom bar and previews the chosen filter's matrix on the photo view.
 */
package xyz.soltetix;

import android.view.View;


// A filter chosen in the fragment editor: previewed on the GL view, applied by the bottom bar.
class FilterPickListener implements FilterSelectCallback {
    final PhotoEditFragment host;

    FilterPickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFilterSelected(FilterItem item) {
        host.showBottomBar();
        // The editor view stays visible only for the item named "None"; any real filter hides it.
        host.editorView.setVisibility(item.path.equals("None") ? View.VISIBLE : View.GONE);
        host.photoView.setVisibility(View.VISIBLE);
        host.photoView.setFilter(FilterFactory.createFilter(item.filterType));
    }
}
