/*
 * Play and stop handlers for the poster shown on the pager's current page. Start deletes that
 * poster's file and its pending flag. Stop opens an italic poster, or one whose file is already
 * complete, with type 0 going to ImagePickActivity and any other type to
 * PosterNavigator.openDetail. A poster that is not italic is started or deleted according to the
 * download manager's status.
 */
package xyz.soltetix;

import app.poster.nav.PosterNavigator;

import app.poster.pager.PosterPagerActivity;

import app.photo.ImagePickActivity;

public class PosterDeleteAction implements PlaybackListener {
    final PosterPagerActivity host;

    public PosterDeleteAction(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onPlayStarted() {
        // Both handlers index host.posters with the pager's current item, so that list must match
        // the pager's pages one for one.
        int pageIndex = host.pager.getCurrentItem();
        EditConfig item = host.posters.get(pageIndex);
        // The path is id + "/" + color + "." + POSTER_FILE_EXT. For example, id 7 and color 42
        // give "7/42." followed by the extension.
        String filePath = item.getId() + "/" + String.valueOf(item.getColor()) + "." + StringConstants3.POSTER_FILE_EXT;
        PosterPagerActivity.getDownloadManager(host).removeFile(filePath);
        // The pending flag is keyed by getText, the same value onPlayStopped passes as the request
        // key.
        PosterPagerActivity.getDownloadStatusMap().remove(item.getText());
    }

    @Override
    public void onPlayStopped() {
        int pageIndex = host.pager.getCurrentItem();
        EditConfig item = host.posters.get(pageIndex);
        String outputPath = item.getId() + "/" + String.valueOf(item.getColor()) + "." + StringConstants3.POSTER_FILE_EXT;
        DownloadRequest request = new DownloadRequest(outputPath,
                ConfigManager.getDownloadUrl(item.getColor()), item.getText(), item.getTimestamp(), 0L, 0);

        int status = PosterPagerActivity.getDownloadManager(host).checkStatus(request.getPath());
        if (PosterPagerActivity.getDownloadManager(host).isDownloaded(FileHelper.toFile(outputPath), request)) {
            host.statusView.setStatus(PlayerState.FINISH);
            // Marking the item italic here lets the branch below open it in this same call.
            item.setItalic(true);
        }
        if (item.isItalic()) {
            if (PosterPagerActivity.getPosterType(host) == 0) {
                // getTitle must parse as a decimal int, or parseInt throws NumberFormatException.
                ImagePickActivity.start(host, Integer.parseInt(item.getTitle()), item.getColor());
            } else {
                PosterNavigator.openDetail(host, PosterPagerActivity.getPosterList(), item.getColor());
            }
        } else {
            // Not yet italic: STATUS_IDLE starts a download, with both flags true when a pending flag was
            // recorded. Any other status deletes the file.
            Boolean isPending = PosterPagerActivity.getDownloadStatusMap().get(request.getKey());
            switch (status) {
                case PushInitializer.STATUS_IDLE:
                    if (isPending != null && isPending) {
                        PosterPagerActivity.getDownloadStatusMap().remove(request.getKey());
                        PosterPagerActivity.startDownload(host, request, true, true);
                    } else {
                        PosterPagerActivity.startDownload(host, request, false, false);
                    }
                    break;
                case PushInitializer.STATUS_RUNNING:
                    PosterPagerActivity.getDownloadManager(host).removeFile(request.getPath());
                    break;
                default:
                    PosterPagerActivity.getDownloadManager(host).removeFile(request.getPath());
                    break;
            }
        }
    }
}
