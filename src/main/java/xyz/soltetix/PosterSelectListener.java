/*
 * Handles taps on the poster list. Position 0 opens the poster store with the selected photos, and
 * any other position not already selected swaps the poster template shown in the container.
 */
package xyz.soltetix;

import android.view.View;

import poster.store.ui.entry.PosterStoreLauncher;

class PosterSelectListener implements OnItemClickListener<PosterItem> {
    final PosterCollageFragment host;

    PosterSelectListener(PosterCollageFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onItemClick(ToolbarView view, PosterItem item, int position) {
        // Tapping the position that is already selected, other than 0, matches neither branch and
        // changes nothing.
        if(position == 0) {
            EventTracker2.getInstance().logEvent("collage_poster_store", "");
            PosterStoreLauncher.launch(this.host.getContext(), this.host.selectPhotos);
        } else if(position != this.host.selectedPosition) {
            // The previous item is unchecked first, and a null item at that position is skipped.
            PosterItem selectedItem = host.posterAdapter.getItem(this.host.selectedPosition);
            if(selectedItem != null) {
                selectedItem.setChecked(false);
            }

            if(this.host.selectedPosition != position) {
                // Children are removed from index 0 until none remain, which clears the old
                // template before the new one loads.
                while(this.host.posterContainer.getChildCount() > 0) {
                    View child = this.host.posterContainer.getChildAt(0);
                    this.host.posterContainer.removeView(child);
                }

                PosterTemplate template = item.getTemplate();
                this.host.posterContainer.loadTemplate(template, PosterCollageFragment.fitSize(this.host, template), this.host.selectPhotos);
                item.setChecked(true);
                this.host.selectedPosition = position;
                this.host.posterAdapter.notifyDataSetChanged();
            }
        }
    }
}
