/*
 * Callbacks for one poster download within a batch on PosterManageActivity, all reporting to one
 * shared status view. A percentage is shown only for a one-item batch. A paused task's key is
 * stored as true in the shared status map. On completion the listener rescans the posters, updates
 * the counters and takes the finished poster out of the remote selection.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

import java.util.List;

public class PosterDownloadListener extends BaseDownloadListener {
    final PosterManageActivity host;
    final DownloadRequest item;

    public PosterDownloadListener(PosterManageActivity host, DownloadRequest item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onQueued(DownloadTask task) {
        super.onQueued(task);
    }

    @Override
    public void onProgress(DownloadTask task, long downloaded) {
        super.onProgress(task, downloaded);
        // The percentage is an integer: 250 of 1000 bytes gives 25000/1000 = 25.
        float progress = downloaded * 100L / item.getSize();
        // With a total of 1, the percentage shows until the done count reaches 1. Larger batches
        // ignore byte progress and show only the done/total ratio set in onStarted and
        // onCompleted.
        if (PosterManageActivity.getTotal(host) == 1) {
            if (PosterManageActivity.getDoneCount(host) == PosterManageActivity.getTotal(host))  {
                return;
            } else {
                PosterManageActivity.getStatusView(host).setProgressPercent(progress);
            }
        } else {
            return;
        }
    }

    @Override
    public void onStopped(DownloadTask task, boolean paused, String fileUrl) {
        super.onStopped(task, paused, fileUrl);
        if (paused) {
            PosterManageActivity.getStatusView(host).setStatus(PlayerState.PAUSE);
            PosterManageActivity.getDownloadStatusMap().put(task.key, true);
        } else {
            EventTracker2.getInstance().logEvent("store_poster_list_dl_all", item.getId(), String.valueOf(0));
        }
    }

    @Override
    public void onStarted(DownloadTask task) {
        super.onStarted(task);
        PosterManageActivity.getStatusView(host).setStatus(PlayerState.STARTING);
        // STARTING shows 0%; a larger batch keeps showing its done/total, as onProgress leaves it.
        if (PosterManageActivity.getTotal(host) > 1) {
            PosterManageActivity.getStatusView(host).setProgressRatio(PosterManageActivity.getDoneCount(host), PosterManageActivity.getTotal(host));
        }
    }

    @Override
    public void onCompleted(DownloadTask task) {
        super.onCompleted(task);
        List<EditConfig> posters = PosterManageActivity.getPosters(host);
        // Every poster that is not yet italic is checked, not only this download's poster, so any
        // other file that is now valid is also marked italic.
        for (EditConfig poster : posters) {
            if (!poster.isItalic()) {
                // For example, id 3 and color 15 give "3/15." followed by POSTER_FILE_EXT.
                String outputPath = poster.getId() + "/" + poster.getColor() + "." + StringConstants3.POSTER_FILE_EXT;
                if (host.downloader.isFileValid(FileHelper.toFile(outputPath))) {
                    poster.setItalic(true);
                }
            }
        }
        EventTracker2.getInstance().logEvent("store_poster_list_dl_all", item.getId(), String.valueOf(1));
        PosterManageActivity.updateProgressText(host);
        // Using >= means a done count above the total also ends the batch with FINISH and a
        // selection update.
        if (PosterManageActivity.getDoneCount(host) >= PosterManageActivity.getTotal(host)) {
            PosterManageActivity.getStatusView(host).setStatus(PlayerState.FINISH);
            PosterManageActivity.updateSelection(host);
        } else {
            PosterManageActivity.getStatusView(host).setProgressRatio(PosterManageActivity.getDoneCount(host), PosterManageActivity.getTotal(host));
        }
        // The file name of the finished download is the poster id
        String path = task.path;
        // For a path like "3/15.ext" the text between the last slash and the last dot is "15". The
        // last dot must come after the last slash and enclose a decimal number, or substring or
        // parseInt throws.
        int slashIndex = path.lastIndexOf("/");
        int dotIndex = path.lastIndexOf(".");
        int itemId = Integer.parseInt(path.substring(slashIndex + 1, dotIndex));
        List<EditConfig> remoteSelected = PosterManageActivity.getRemoteSelected(host);
        for (EditConfig poster : remoteSelected) {
            if (poster.getColor() == itemId) {
                   // Clearing bold drops the selected mark, and the poster is removed from the
                   // remote list.
                   poster.setBold(false);
                   PosterManageActivity.getRemoteSelected(host).remove(poster);
                // Leaving the loop right after the removal means the iterator is never advanced
                // over the modified list; only the first matching poster is removed.
                break;
                }
            }

    }
}
