/*
 * Tests the font store against the local content server, from the store list through download and
 * install to using the font in the editor. openDetail opens the store, waits for its one item,
 * follows it to the detail screen for font 7 and waits for the status button; the download tests
 * reuse it. The main test points the store at a slow endpoint to stop a download part-way,
 * switches back to the content server to finish it, then follows the button through the photo
 * picker into the editor's text tool.
 */
package store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bcweneri.molop.camrot.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.editor.EditorView;
import app.editor3.EditorActivity;
import app.font.detail.FontDetailActivity;
import app.photo.ImagePickActivity;
import app.photo.PickerPhotos;
import contentserver.ContentServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import photo.widget.PhotoView;
import valnelia.ui.ValneLiaActivity;
import xgdk.xp.dzvhk.progress.DownloadStatusView;
import xyz.soltetix.Device2;
import xyz.soltetix.FileHelper;
import xyz.soltetix.FontLoader;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.PushInitializer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontStoreTest {
    /**
     * Started fresh before every test and stopped after it.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = StoreServer.start();
    }

    @After
    public void stopServer() throws Exception {
        StoreServer.stop(server);
    }

    static FontDetailActivity openDetail() throws Exception {
        ValneLiaActivity store = Robolectric.buildActivity(ValneLiaActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.he);
        // The list fills from the server asynchronously, so it is polled until its single item
        // appears.
        StoreServer.await(() -> list.getAdapter().getItemCount() == 1);
        StoreServer.item(list, 0).performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        // The item carries id 7, the number that names the font paths checked below.
        assertEquals(7, detail.getIntExtra("id", 0));
        FontDetailActivity activity = Robolectric.buildActivity(FontDetailActivity.class, detail).setup().get();
        // The status button only becomes visible once the detail has loaded the font info.
        StoreServer.await(() -> activity.findViewById(R.id.hb).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void downloadsInstallsAndUsesAFont() throws Exception {
        FontDetailActivity detail = openDetail();
        DownloadStatusView button = detail.findViewById(R.id.hb);
        // a slow download of the font runs: the pause control stops it and deletes the part
        CountDownLatch release = new CountDownLatch(1);
        HttpServer slow = StoreServer.slow(release);
        // Only the first button press goes to the slow endpoint; switching back right after sends
        // the later requests to the content server.
        StoreServer.use("http://127.0.0.1:" + slow.getAddress().getPort());
        button.performClick();
        StoreServer.use(server.url());
        // The part file reaching 1000 bytes shows the slow endpoint is holding the download.
        StoreServer.await(() -> FileHelper.toFile("fonts/7.zip").length() == 1000);
        // kt is the pause control; it stops the task and the part file is gone at once.
        detail.findViewById(R.id.kt).performClick();
        assertFalse(FileHelper.toFile("fonts/7.zip").exists());
        release.countDown();
        // Once released, the stopped task clears its status to -1, and only then is the slow
        // server shut.
        StoreServer.await(() -> PushInitializer.getInstance().checkStatus("fonts/7.zip") == -1);
        slow.stop(0);
        // a tap on the status view starts it again
        button.performClick();
        StoreServer.await(() -> FontDetailActivity.getFontInfo(detail).isDownloaded());
        // Once installed, the button shows the io label and the archive has been unpacked under
        // FONT_DIR/7.
        assertEquals(detail.getString(R.string.io), button.getButtonText());
        assertTrue(new File(PrefKeys.FONT_DIR, "7/DejaVuSans.ttf").isFile());

        List<Device2> fonts = FontLoader.loadFontItems();
        // The installed font is listed at index 1 of the loader's items.
        assertTrue(fonts.get(1).getName().endsWith("7/DejaVuSans.ttf"));

        // With the font installed, a press leaves the detail and opens the photo picker.
        button.performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // the "downloaded" broadcast reaches the detail's own receiver, which fetches the font again
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StoreServer.await(() -> PushInitializer.getInstance().checkStatus("fonts/7.zip") == -1);

        // a photo picked there opens the editor on its text tool (44), the new text in the font
        PickerPhotos.addAlbums(detail, "Trips", 1);
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        ListView albums = (ListView) ImagePickActivity.getCurrentFragment(picker).getView();
        // Item 0 of the album list opens its photo grid, and item 0 of that grid then starts the
        // editor.
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        ((GridView) ImagePickActivity.getCurrentFragment(picker).getView()).performItemClick(null, 0, 0);
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(44, edit.getIntExtra(EditorActivity.EXTRA_INDEX, 0));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit).setup().get();
        // 600 ms of looper time for the editor to open the photo and add the text.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        PhotoView photo = EditorView.getPhotoView(EditorActivity.getEditorView(editor));
        Bitmap inFont = photo.getResultBitmap();
        // The result rendered before this typeface change must differ from the one rendered after
        // it.
        photo.setTextStickerTypeface("");
        assertFalse(inFont.sameAs(photo.getResultBitmap()));
    }
}
