/*
 * Sets up the content server over a fresh temporary folder and points the app's server setting at
 * it, plus helpers the store tests share. start builds the folder tree and starts ContentServer on
 * port 0, so the system picks a free port. It then hands the resulting url to use, which writes
 * the property and reloads Urls; stop shuts the server and clears downloads. slow serves a
 * response that stalls halfway until a latch is released. await and item let a test wait for
 * background work while main-looper tasks keep running, and reach RecyclerView rows that exist
 * only after a layout pass.
 */
package store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;
import contentserver.ContentServer;
import xyz.soltetix.FileHelper;
import xyz.soltetix.Urls;

/** Test helper: the content-server stand-in on a free loopback port, over a folder of items. */
public class StoreServer {
    /** Font 7 (DejaVu Sans); category Love with poster 11 (2 photos) and poster 12 (1 photo). */
    public static ContentServer start() throws Exception {
        // Each call makes a new temporary directory. stop deletes only the downloads, not this
        // tree.
        Path items = Files.createTempDirectory("items");
        File font = new File(items.toFile(), "fonts/7");
        font.mkdirs();
        // Needs the font file at this system path; Files.copy throws if it is missing.
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(), new File(font, "DejaVuSans.ttf").toPath());
        for (String slot : new String[]{"11/slot1.png", "11/slot2.png", "12/slot1.png"}) {
            File file = new File(items.toFile(), "posters/Love/" + slot);
            file.getParentFile().mkdirs();
            // Each slot file holds only the bytes of its own relative path, not image data.
            Files.write(file.toPath(), slot.getBytes());
        }
        ContentServer server = new ContentServer(items.toFile(), 0);
        server.start();
        use(server.url());
        return server;
    }

    /** Points the app's server setting at this address. */
    public static void use(String url) {
        // Set before Urls.load runs.
        System.setProperty("camrot.server", url);
        Urls.load();
    }

    /** A server on a free loopback port that sends half of a 2000-byte answer, then waits for the release. */
    public static HttpServer slow(CountDownLatch release) throws IOException {
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            // Declares 2000 bytes, so the client sees a body that is still short until the second
            // write.
            exchange.sendResponseHeaders(200, 2000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1000]);
                out.flush();
                // Waits at most 10 seconds for the latch. The second half is written either way,
                // because a timeout just returns false.
                release.await(10, TimeUnit.SECONDS);
                out.write(new byte[1000]);
            } catch (Exception stopped) {
                // the client went away
            }
        });
        slow.start();
        return slow;
    }

    /** Stops the server and deletes what the tests downloaded, so no other test sees it. */
    public static void stop(ContentServer server) throws Exception {
        server.stop();
        File downloads = new File(FileHelper.DOWNLOAD_DIR);
        if (downloads.exists()) {
            try (java.util.stream.Stream<Path> files = Files.walk(downloads.toPath())) {
                // Reverse order visits children before their parents, so each directory is already
                // empty when it is deleted. Failed deletes are ignored.
                files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** Runs the main looper until done holds (30 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses the wall clock, because the looper's clock only moves when idled.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs main-looper tasks that background threads have posted. The sleep gives
            // those threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lays a list out and returns its item view at this position. */
    public static View item(RecyclerView list, int position) {
        // An exact 1080x1920 pass binds the view holders. Without it,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
