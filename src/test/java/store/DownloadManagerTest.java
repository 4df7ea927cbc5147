/*
 * Tests the shared download manager against two local HTTP servers: the store's content server and
 * a slow endpoint that holds its response on the release latch. A Heard listener records the last
 * event and the latest byte count, and StoreServer.await polls it until a download reaches a given
 * point. The tests stop a running download by removing its file, check that short or missing
 * downloads are not marked done, and drive the same stop and restart through the font detail's
 * status button.
 */
package store;

import static org.junit.Assert.*;

import com.bcweneri.molop.camrot.R;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;

import app.font.detail.FontDetailActivity;
import contentserver.ContentServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import xgdk.xp.dzvhk.progress.DownloadStatusView;
import xyz.soltetix.BaseDownloadListener;
import xyz.soltetix.DownloadRequest;
import xyz.soltetix.DownloadTask;
import xyz.soltetix.FileHelper;
import xyz.soltetix.PushInitializer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private ContentServer content;
    private HttpServer slow;
    /**
     * Holds the slow endpoint until counted down, either by the test or by the teardown.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * The singleton instance, the same one the font screens use.
     */
    private final PushInitializer downloads = PushInitializer.getInstance();

    /** What a listener heard: "started", "completed", "paused" or "failed". */
    static class Heard extends BaseDownloadListener {
        /**
         * Volatile because callbacks arrive on download threads while await polls from the test
         * thread.
         */
        volatile String last = "";
        long bytes;

        @Override public void onStarted(DownloadTask task) { last = "started"; }
        @Override public void onProgress(DownloadTask task, long downloaded) { bytes = downloaded; }
        /**
         * A paused stop is reported as paused; any other stop counts as failed.
         */
        @Override public void onStopped(DownloadTask task, boolean paused, String url) { last = paused ? "paused" : "failed"; }
        @Override public void onCompleted(DownloadTask task) { last = "completed"; }
    }

    @Before
    public void startServers() throws Exception {
        content = StoreServer.start();
        slow = StoreServer.slow(release);
    }

    @After
    public void stopServers() throws Exception {
        // Counting down lets any request still held by the slow endpoint end before the server
        // stops; if a test already counted down, this has no effect.
        release.countDown();
        slow.stop(0);
        StoreServer.stop(content);
    }

    private String slowUrl() {
        return "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
    }

    @Test
    public void removeFileStopsARunningDownloadAndDeletesThePart() throws Exception {
        Heard heard = new Heard();
        DownloadRequest request = new DownloadRequest("test/slow.bin", slowUrl(), "slow", 2000, 0L, 0);
        downloads.download(request.getPath(), 2, "slow", request, false, false, heard);
        // At 1000 bytes the slow endpoint is holding, so the task is mid-download and its status
        // reads 2.
        StoreServer.await(() -> heard.bytes == 1000);
        assertEquals(2, downloads.checkStatus("test/slow.bin"));
        downloads.removeFile("test/slow.bin");
        // Released only after the removal, so the task cannot complete first; it then stops as
        // paused.
        release.countDown();
        StoreServer.await(() -> heard.last.equals("paused"));
        // Removal clears the status to -1, deletes the part file and leaves the name unmarked.
        assertEquals(-1, downloads.checkStatus("test/slow.bin"));
        assertFalse(FileHelper.toFile("test/slow.bin").exists());
        assertFalse(downloads.isDownloaded("slow"));
    }

    @Test
    public void aShortOrMissingDownloadIsNotMarkedDownloaded() throws Exception {
        Heard shortOne = new Heard();
        // Released up front so the slow endpoint answers without holding.
        release.countDown();
        // The expected size of 2001 does not match what the endpoint delivers, so the task stops
        // as failed and its file is removed.
        DownloadRequest request = new DownloadRequest("test/short.bin", slowUrl(), "short", 2001, 0L, 0);
        downloads.download(request.getPath(), 2, "short", request, false, false, shortOne);
        StoreServer.await(() -> shortOne.last.equals("failed"));
        assertFalse(downloads.isDownloaded("short"));
        assertFalse(FileHelper.toFile("test/short.bin").exists());

        Heard missing = new Heard();
        // The content server has no zip 99, so this request fails as well.
        DownloadRequest absent = new DownloadRequest("test/absent.zip", content.url() + "/zip/99", "absent", 10, 0L, 0);
        downloads.download(absent.getPath(), 2, "absent", absent, false, false, missing);
        StoreServer.await(() -> missing.last.equals("failed"));
        assertFalse(downloads.isDownloaded(FileHelper.toFile("test/absent.zip"), absent));
    }

    @Test
    public void theFontButtonStopsARunningDownloadAndStartsAnIdleOne() throws Exception {
        FontDetailActivity detail = FontStoreTest.openDetail();
        DownloadStatusView button = detail.findViewById(R.id.hb);
        Heard running = new Heard();
        DownloadRequest request = new DownloadRequest("fonts/7.zip", slowUrl(), "slow", 2000, 0L, 0);
        downloads.download(request.getPath(), 2, "slow", request, false, false, running);
        // Started directly rather than by the button, and held at 1000 bytes.
        StoreServer.await(() -> running.bytes == 1000);

        // Pressed while the task runs, the button stops it; once the latch is released the stop
        // arrives as paused.
        button.performClick();
        release.countDown();
        StoreServer.await(() -> running.last.equals("paused"));
        assertFalse(FontDetailActivity.getFontInfo(detail).isDownloaded());

        // Pressed again with nothing running, it starts a fresh download that ends with the font
        // marked downloaded.
        button.performClick();
        StoreServer.await(() -> FontDetailActivity.getFontInfo(detail).isDownloaded());
    }
}
