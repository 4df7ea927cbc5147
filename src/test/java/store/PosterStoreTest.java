/*
 * Drives the poster store end to end under Robolectric, against a local content server that is
 * started before each test and stopped after it, with its downloads deleted. The main test goes
 * from the category list into the manage screen. There it checks the selection counter through
 * single ticks and the select-all toggle, and downloads both posters. It then opens the pager,
 * pages, deletes and re-downloads the second poster, and follows it to the photo picker. The other
 * test stops the server first and waits for an error text. Every asynchronous step is waited on
 * through StoreServer.await, which keeps running the main looper.
 */
package store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.io.File;

import app.photo.ImagePickActivity;
import app.poster.manage.PosterManageActivity;
import app.poster.pager.PosterPagerActivity;
import contentserver.ContentServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import store.poster.list.PosterListActivity;
import xyz.soltetix.AppConstants;
import xyz.soltetix.EditConfig;
import xyz.soltetix.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class PosterStoreTest {
    /**
     * Set in startServer for each test. The error test stops it itself before the list loads.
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

    @Test
    public void listsManagesDownloadsPagesAndUsesPosters() throws Exception {
        PosterListActivity store = Robolectric.buildActivity(PosterListActivity.class).setup().get();
        RecyclerView categories = store.findViewById(R.id.hg);
        // The category list fills asynchronously from the server. Its single category must be
        // bound before item 0 can be laid out and clicked.
        StoreServer.await(() -> categories.getAdapter().getItemCount() == 1);
        StoreServer.item(categories, 0).performClick();
        // Under Robolectric the click only records the intent, so the manage screen is built from
        // that intent by hand.
        Intent open = shadowOf(store).getNextStartedActivity();

        PosterManageActivity manage = Robolectric.buildActivity(PosterManageActivity.class, open).setup().get();
        RecyclerView posters = manage.findViewById(R.id.poster_manage_list);
        TextView count = manage.findViewById(R.id.poster_manage_count);
        // Posters 11 and 12, the two served for the category.
        StoreServer.await(() -> posters.getAdapter().getItemCount() == 2);
        // Position 1 is the second poster's row, and its check box is clicked directly.
        View check = StoreServer.item(posters, 1).findViewById(R.id.store_item_check);
        check.performClick();
        assertEquals(manage.getString(R.string.store_selected, 1), count.getText().toString());
        check.performClick();
        assertEquals(manage.getString(R.string.store_selected, 0), count.getText().toString());
        // Leaves the second poster ticked when the toggle is pressed.
        check.performClick();
        // one checked, then select all: each poster counts once
        manage.findViewById(R.id.poster_manage_toggle).performClick();
        assertEquals(manage.getString(R.string.store_selected, 2), count.getText().toString());
        // A second press of the toggle clears every selection, bringing the count back to 0.
        manage.findViewById(R.id.poster_manage_toggle).performClick();
        assertEquals(manage.getString(R.string.store_selected, 0), count.getText().toString());
        // deselect all unticks the boxes
        assertFalse(((CheckBox) StoreServer.item(posters, 0).findViewById(R.id.store_item_check)).isChecked());
        assertFalse(((CheckBox) StoreServer.item(posters, 1).findViewById(R.id.store_item_check)).isChecked());
        // A third press selects both posters again, so the download below covers both.
        manage.findViewById(R.id.poster_manage_toggle).performClick();

        manage.findViewById(R.id.poster_manage_download).performClick();
        // The test reads isItalic as the downloaded state. It clears after the pager's delete and
        // comes back after a re-download.
        StoreServer.await(() -> PosterManageActivity.getPosters(manage).get(0).isItalic()
                && PosterManageActivity.getPosters(manage).get(1).isItalic());
        // The slot lands under posters/11/, without the category folder it has on the server.
        assertTrue(FileHelper.toFile("posters/11/slot2.png").isFile());
        // the second poster downloaded under the batch's done/total
        TextView progress = PosterManageActivity.getStatusView(manage).findViewById(R.id.tj);
        // The status text is string ig formatted with done/total, and here it reads 1/2.
        assertEquals(manage.getString(R.string.ig, "1/2"), progress.getText().toString());

        // A click on the row itself, not its check box, opens the pager on that poster.
        StoreServer.item(posters, 0).performClick();
        PosterPagerActivity pager = Robolectric.buildActivity(PosterPagerActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The page label is one-based: position 0 of 2 shows as "1 / 2".
        assertEquals("1 / 2", pager.pageText.getText().toString());
        pager.pager.setCurrentItem(1);
        assertEquals("2 / 2", pager.pageText.getText().toString());
        // Button kt deletes the current poster, so the test waits for its downloaded state to
        // clear.
        pager.findViewById(R.id.kt).performClick();
        EditConfig poster = pager.posters.get(1);
        StoreServer.await(() -> !poster.isItalic());
        // No zip for poster 12 may be left behind in the download area.
        assertFalse(FileHelper.toFile("posters/12.zip").exists());
        // While the poster is not downloaded, the status view downloads it. Once it is, the same
        // view starts the picker instead.
        pager.statusView.performClick();
        StoreServer.await(() -> poster.isItalic());
        pager.statusView.performClick();
        Intent pick = shadowOf(pager).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // poster 12: one photo
        assertEquals(1, pick.getIntExtra(AppConstants.EXTRA_MAX_COUNT, 0));
        // The initial index extra carries the poster's id, 12.
        assertEquals(12, pick.getIntExtra(AppConstants.EXTRA_INITIAL_INDEX, 0));
    }

    @Test
    public void theListShowsAnErrorWhenTheServerIsDown() throws Exception {
        // Stopped before the activity is built, so the first category load fails.
        server.stop();
        PosterListActivity store = Robolectric.buildActivity(PosterListActivity.class).setup().get();
        // The test passes as soon as any TextView child is visible in this container. It never
        // checks the text itself.
        ViewGroup state = store.findViewById(R.id.h8);
        StoreServer.await(() -> {
            for (int i = 0; i < state.getChildCount(); i++) {
                View child = state.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    return true; // the error text
                }
            }
            return false;
        });
    }
}
