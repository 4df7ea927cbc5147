/*
 * Download callbacks for one font request that drive the FontDetailActivity progress button. Start
 * sets STARTING, progress sets a percentage, and a pause sets PAUSE. On completion the font is
 * marked downloaded only if its zip passes the manager's validity check. A non-paused stop and a
 * completion each log a "store_font_dl" event with the request id and 0 or 1.
 */
package xyz.soltetix;

import app.font.detail.FontDetailActivity;

public class FontDownloadListener extends BaseDownloadListener {
    final FontDetailActivity downloader;
    final DownloadRequest item;

    public FontDownloadListener(FontDetailActivity downloader, DownloadRequest item) {
        this.downloader = downloader;
        this.item = item;
    }

    @Override
    public void onQueued(DownloadTask task) {
        super.onQueued(task);
    }

    @Override
    public void onProgress(DownloadTask task, long downloaded) {
        super.onProgress(task, downloaded);
        // This is an integer percentage: the long multiply and divide truncate before the float
        // conversion. For example, 300 of 1000 bytes gives 30000/1000 = 30, and 999 of 1000 gives
        // 99, not 99.9.
        float progress = downloaded * 100L / item.getSize();
        FontDetailActivity.getProgressButton(downloader).setProgressPercent(progress);
    }

    @Override
    public void onStopped(DownloadTask task, boolean paused, String fileUrl) {
        super.onStopped(task, paused, fileUrl);
        if (paused) {
            FontDetailActivity.getProgressButton(downloader).setStatus(PlayerState.PAUSE);
        } else {
            EventTracker2.getInstance().logEvent("store_font_dl", item.getId(), String.valueOf(0));
        }
    }

    @Override
    public void onStarted(DownloadTask task) {
        super.onStarted(task);
        FontDetailActivity.getProgressButton(downloader).setStatus(PlayerState.STARTING);
    }

    @Override
    public void onCompleted(DownloadTask task) {
        super.onCompleted(task);
        // The path is directory + "/" + fileName + ".zip", the same path FontDownloadTask builds
        // and deletes.
        String outputPath = FontDetailActivity.getFontInfo(downloader).getDirectory()
                + "/" + FontDetailActivity.getFontInfo(downloader).getFileName() + ".zip";
        if (FontDetailActivity.getFontManager(downloader).isFileValid(FileHelper.toFile(outputPath))) {
            FontDetailActivity.getFontInfo(downloader).setDownloaded(true);
        }
        // FINISH is shown even when the validity check fails; in that case the downloaded flag
        // keeps its earlier value.
        FontDetailActivity.getProgressButton(downloader).setStatus(PlayerState.FINISH);
        EventTracker2.getInstance().logEvent("store_font_dl", item.getId(), String.valueOf(1));
    }
}
