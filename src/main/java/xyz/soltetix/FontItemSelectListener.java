/*
 * Item click listener that casts the clicked data to EditConfig, so other data types throw
 * ClassCastException. It opens FontDetailActivity with that item's getColor value and the host's
 * request code.
 */
package xyz.soltetix;

import app.font.detail.FontDetailActivity;

import valnelia.ui.ValneLiaActivity;

public class FontItemSelectListener implements OnItemClickListener {
    final ValneLiaActivity host;

    public FontItemSelectListener(ValneLiaActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView v, Object data, int position) {
        EditConfig fontItem = (EditConfig) data;
        FontDetailActivity.launch(host, fontItem.getColor(), ValneLiaActivity.getRequestCode(host));
    }
}
