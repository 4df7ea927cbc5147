/*
 * Play and stop handlers for a font detail screen. Start drops the font's pending flag and deletes
 * its zip. Stop either uses a font that is already downloaded or drives its download. A downloaded
 * font may record its id and open the image picker, then opens ValneLiaActivity, sends a local
 * broadcast with the font id and finishes the screen. Otherwise a DownloadRequest is built for the
 * zip: a valid file on disk shows FINISH, and if there is none the manager's status decides
 * between starting and deleting.
 */
package xyz.soltetix;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import app.font.detail.FontDetailActivity;

import app.photo.ImagePickActivity;

import valnelia.ui.ValneLiaActivity;

import app.camera.main.CameraApplication;

public class FontDownloadTask implements PlaybackListener {
    final FontDetailActivity downloader;

    public FontDownloadTask(FontDetailActivity downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onPlayStarted() {
        // Removing the key here means a later idle start in onPlayStopped finds no pending flag
        // and starts with both flags false.
        FontDetailActivity.getDownloadStatusMap().remove(FontDetailActivity.getFontInfo(downloader).getKey());
        String outputPath = FontDetailActivity.getFontInfo(downloader).getDirectory()
                + "/" + FontDetailActivity.getFontInfo(downloader).getFileName() + ".zip";
        FontDetailActivity.getFontManager(downloader).removeFile(outputPath);
    }

    @Override
    public void onPlayStopped() {
        if (FontDetailActivity.getFontInfo(downloader).isDownloaded()) {
            // Only types 0 and below save the id, as a string, under KEY_FONT_ID and open the
            // image picker; type 16 and other positive types skip this step.
            if (FontDetailActivity.getFontType(downloader) <= 0) {
                KeyValueStore.put(CameraApplication.getInstance(), StringConstants3.KEY_FONT_ID,
                        "" + FontDetailActivity.getFontId(downloader));
                ImagePickActivity.startFrom(downloader, ImagePickActivity.KEY_FROM_CAMERA);
            }
            ActivityRouter.getInstance().open(ValneLiaActivity.class);
            Intent intent = new Intent();
            intent.putExtra("download_item_id", FontDetailActivity.getFontId(downloader));
            // Type 16 gets its own broadcast action; every other type gets ACTION_FONT_DOWNLOADED.
            intent.setAction(FontDetailActivity.getFontType(downloader) == 16 ? StringConstants3.ACTION_FONT_TYPE16_DOWNLOADED : StringConstants3.ACTION_FONT_DOWNLOADED);
            // LocalBroadcastManager delivers only to receivers registered in this process.
            LocalBroadcastManager.getInstance(downloader).sendBroadcast(intent);
            downloader.finish();
        } else {
            String outputPath = FontDetailActivity.getFontInfo(downloader).getDirectory()
                    + "/" + FontDetailActivity.getFontInfo(downloader).getFileName() + ".zip";
            // The request reuses the font's key and timestamp, and the zip path is built the same
            // way as in onPlayStarted.
            DownloadRequest request = new DownloadRequest(outputPath,
                    ConfigManager.getDownloadUrl(FontDetailActivity.getFontInfo(downloader).getFileName()),
                    FontDetailActivity.getFontInfo(downloader).getKey(),
                    FontDetailActivity.getFontInfo(downloader).getTimestamp(), 0L, 0);

            // The status is read before the on-disk check but is used only when that check fails.
            int status = FontDetailActivity.getFontManager(downloader).checkStatus(request.getPath());
            if (FontDetailActivity.getFontManager(downloader).isDownloaded(FileHelper.toFile(outputPath), request)) {
                FontDetailActivity.getProgressButton(downloader).setStatus(PlayerState.FINISH);
            } else {
                // The flag is null when the key was never recorded; the null test prevents a
                // NullPointerException when it is unboxed.
                Boolean isPending = (Boolean) FontDetailActivity.getDownloadStatusMap().get(request.getKey());
                switch (status) {
                    // An idle path starts the download. A key flagged pending is cleared first and
                    // started with both flags true.
                    case PushInitializer.STATUS_IDLE:
                        if (isPending != null && isPending) {
                            FontDetailActivity.getDownloadStatusMap().remove(request.getKey());
                            FontDetailActivity.startFontDownload(downloader, request, true, true);
                        } else {
                            FontDetailActivity.startFontDownload(downloader, request, false, false);
                        }
                        break;
                    // A running download and every other status only delete the file; nothing is
                    // restarted.
                    case PushInitializer.STATUS_RUNNING:
                        FontDetailActivity.getFontManager(downloader).removeFile(request.getPath());
                        break;
                    default:
                        FontDetailActivity.getFontManager(downloader).removeFile(request.getPath());
                        break;
                }
            }
        }
    }
}
