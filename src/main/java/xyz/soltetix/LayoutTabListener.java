/*
 * Switches the collage fragment's tool panel by tab. Each selection logs an event and reveals the
 * layout list, the border panel or the background list for positions 0, 1 and 2.
 */
package xyz.soltetix;

import android.support.design.widget.TabLayout;
import android.view.View;

class LayoutTabListener implements TabLayout.OnTabSelectedListener {
    final PhotoCollageFragment host;

    LayoutTabListener(PhotoCollageFragment host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Hide all three panels first so that at most one is visible afterwards.
        host.layoutList.setVisibility(View.GONE);
        host.secondaryView.setVisibility(View.GONE);
        host.seekBar.setVisibility(View.GONE);

        // A position outside 0 to 2 logs nothing and leaves all three panels hidden.
        switch(tab.getPosition()) {
            case 0:
                EventTracker2.getInstance().logEvent("collage_simple_layout", "");
                host.layoutList.setVisibility(View.VISIBLE);
                break;
            case 1:
                EventTracker2.getInstance().logEvent("collage_simple_frame", "");
                host.seekBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                EventTracker2.getInstance().logEvent("collage_simple_background", "");
                host.secondaryView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing is needed on unselect, because the next selection hides every panel. Reselecting the
     * current tab neither logs again nor changes panels.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
