package xyz.soltetix;

class LayoutTabListener implements PageEventListener {
    final PhotoCollageFragment host;

    LayoutTabListener(PhotoCollageFragment que) {
        host = que;
    }

    @Override
    public void onPageSelected(PageEvent pageEvent) {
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
    public void onPageScrolled(PageEvent pageEvent) {
    }

    @Override
    public void onPageEnd(PageEvent pageEvent) {
    }
}
