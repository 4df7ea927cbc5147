/*
 * Keeps the manage screen's selection lists in step with a changed poster. The first poster with
 * the same getColor takes the new bold flag. A bold poster joins the local list if italic and the
 * remote list if not; a non-bold poster is removed from both. The count is updated afterwards even
 * when no poster matches.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

import java.util.List;

public class PosterSelectionCallback implements PosterChangeListener {
    final PosterManageActivity host;

    public PosterSelectionCallback(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onPosterChanged(EditConfig updatedPoster) {
        List<EditConfig> posters = PosterManageActivity.getPosters(host);
        for (EditConfig poster: posters) {
            if (poster.getColor() == updatedPoster.getColor()) {
                poster.setBold(updatedPoster.isBold());
                if (updatedPoster.isBold()) {
                    if (updatedPoster.isItalic()) {
                        // The passed object is added, not the matching list entry, so the removals
                        // below depend on the lists' equality matching it.
                        PosterManageActivity.getLocalSelected(host).add(updatedPoster);
                    } else {
                        PosterManageActivity.getRemoteSelected(host).add(updatedPoster);
                    }
                } else {
                    PosterManageActivity.getRemoteSelected(host).remove(updatedPoster);
                    PosterManageActivity.getLocalSelected(host).remove(updatedPoster);
                }
                break;
            }
        }
        PosterManageActivity.updateCount(host);
    }
}
