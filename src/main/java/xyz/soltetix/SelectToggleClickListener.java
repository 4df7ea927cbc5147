/*
 * Select-all toggle for the poster manage screen, driven by isAllSelected. Both branches end by
 * updating the count and handing the poster list back to the adapter so the boxes redraw.
 */
package xyz.soltetix;

import android.view.View;

import app.R;
import app.poster.manage.PosterManageActivity;

import java.util.List;

public class SelectToggleClickListener implements View.OnClickListener {
    final PosterManageActivity host;

    public SelectToggleClickListener(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!PosterManageActivity.isAllSelected(host)) {
            // Selecting switches the icon, then sorts each poster: italic ones go to the local
            // list, and non-italic ones with style index 0 go to the remote list.
            PosterManageActivity.getToggleIcon(host).setImageResource(R.drawable.sq);
            List<EditConfig> posters = PosterManageActivity.getPosters(host);
            for (EditConfig poster: posters) {
                if (poster.isItalic()) {
                    PosterManageActivity.getLocalSelected(host).add(poster);
                    poster.setBold(true);
                } else {
                    // A non-italic poster with a nonzero style index is left unselected and joins
                    // neither list.
                    if (poster.getStyleIndex() != 0) {
                        poster.setBold(false);
                    } else {
                        poster.setBold(true);
                        PosterManageActivity.getRemoteSelected(host).add(poster);
                    }
                }
            }
        } else {
            // Deselecting clears the flag, removes every listed poster from both sets and clears
            // the bold flags, which the boxes show.
            PosterManageActivity.setAllSelected(host, false);
            PosterManageActivity.getToggleIcon(host).setImageResource(R.drawable.sp);
            PosterManageActivity.getLocalSelected(host).removeAll(PosterManageActivity.getPosters(host));
            PosterManageActivity.getRemoteSelected(host).removeAll(PosterManageActivity.getPosters(host));
            for (EditConfig poster : PosterManageActivity.getPosters(host)) {
                poster.setBold(false);
            }
        }
        PosterManageActivity.updateCount(host);
        PosterManageActivity.getAdapter(host).setItems(PosterManageActivity.getPosters(host));
    }
}
