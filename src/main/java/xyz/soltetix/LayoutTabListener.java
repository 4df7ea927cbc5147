package xyz.soltetix;

import android.support.design.widget.TabLayout;

class LayoutTabListener implements TabLayout.OnTabSelectedListener {
    final PhotoCollageFragment host;

    LayoutTabListener(PhotoCollageFragment que) {
        host = que;
    }

    @Override
    public void onTabSelected(TabLayout.Tab pageEvent) {
        // Hide all three panels first so that at most one is visible afterwards. 8 is View.GONE
        // and 0 is View.VISIBLE.
        host.posterView.setVisibility(8);
        host.secondaryView.setVisibility(8);
        host.seekBar.setVisibility(8);

        // Positions follow the tab order in setupTabs: layout, frame, background. Any other
        // position leaves all panels hidden.
        switch(pageEvent.getPosition()) {
            case 0:
                EventTracker2.getInstance().logEvent("collage_simple_layout", "");
                host.posterView.setVisibility(0);
                break;
            case 1:
                EventTracker2.getInstance().logEvent("collage_simple_frame", "");
                host.seekBar.setVisibility(0);
                break;
            case 2:
                EventTracker2.getInstance().logEvent("collage_simple_background", "");
                host.secondaryView.setVisibility(0);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab pageEvent) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab pageEvent) {
    }
}
