/*
 * Checks ComposeActivity's poster tab against posters laid out on disk. setUp adds a three-photo
 * album and two poster folders built from the layouts LayoutRepository gives for two and three
 * photos. The test opens ComposeActivity with index 12 through the intent a plain activity starts,
 * then finds its PosterCollageFragment. It switches poster, swaps one slot's photo through the
 * picker's result, visits the store entry and saves, polling until a preview activity starts.
 */
package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import app.photo.ImagePickActivity;
import app.photo.PickerPhotos;
import app.preview.PreviewActivity;
import compose.photo.main.ComposeActivity;
import sticker.layout.grid.widget.StickerLayout;
import store.poster.list.PosterListActivity;
import xyz.common.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PosterCollageTest {
    private Application app;
    private List<String> photos;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Three photo paths, in the order the slots are expected to fill.
        photos = PickerPhotos.addAlbums(app, "Trips", 3);
        // two downloaded posters: 11 with two slots, 12 with three
        addPoster("posters/11", 2);
        addPoster("posters/12", 3);
    }

    /** A poster folder as the store unpacks it: a slot file per cell of the layout for that many photos, and the art. */
    private void addPoster(String path, int slots) throws Exception {
        // Each slot file is named SLOT_PREFIX plus its index, 0 to slots-1, and holds that item of
        // the first layout for the photo count, as JSON. The frame art is an 80 × 120 photo.
        File dir = FileHelper.toFile(path);
        dir.mkdirs();
        Segments layout = LayoutRepository.of(app, slots).getLayouts().get(0);
        for (int i = 0; i < slots; i++) {
            FileWriter out = new FileWriter(new File(dir, PosterTemplate.SLOT_PREFIX + i));
            out.write(JsonUtil.toJson((ConfigList) layout.getItems().get(i)));
            out.close();
        }
        PickerPhotos.writePhoto(new File(dir, PosterTemplate.FRAME_FILE), 80, 120);
    }

    @Test
    public void posterTabLaysThePhotosIntoTheChosenPosterAndSavesIt() throws Exception {
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 12 matches the folder posters/12, so its three-slot poster is expected to be
        // selected at start.
        ComposeActivity.startWithIndex(picker, new ArrayList<>(photos), 12);
        // ComposeActivity is built from the intent that startWithIndex started from the plain
        // activity, so it receives exactly those extras.
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        PosterCollageFragment fragment = null;
        // If several fragments match, the last one wins. If none does, fragment stays null and the
        // next assertion throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PosterCollageFragment) {
                fragment = (PosterCollageFragment) f;
            }
        }
        assertTrue(fragment.isVisible());
        // Three items: the store entry at 0 (clicked below), then posters 11 and 12 at 1 and 2. So
        // selectedPosition 2 is poster 12.
        assertEquals(3, fragment.posterAdapter.getItemCount());
        assertEquals(2, fragment.selectedPosition);
        // All three photos, in their picked order, one per slot.
        assertEquals(photos, StickerLayout.getUriList(fragment.posterContainer));

        // the other poster: two slots, the photos from the first on
        ToolbarView list = (ToolbarView) ((ViewGroup) fragment.getView()).getChildAt(1);
        PosterItem first = fragment.posterAdapter.getItem(1);
        PhotoCollageTest.click(list, 1);
        assertTrue(first.isChecked());
        // Two items for poster 11's two slots.
        assertEquals(2, fragment.posterContainer.items.size());
        assertEquals(photos.get(1), StickerLayout.getUriList(fragment.posterContainer).get(1));

        // a slot's button picks another photo for it
        fragment.posterContainer.items.get(1).performClick();
        // Clicking a slot's item and then firstView starts ImagePickActivity for a result. peek
        // leaves that request queued, so it can be read twice.
        fragment.posterContainer.firstView.performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // Request code 1, the same as the index of the slot clicked.
        assertEquals(1, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        // The answer carries the new photo's path in EXTRA_IMAGE_PATH, and slot 1 is expected to
        // take the third photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(StringConstants3.EXTRA_IMAGE_PATH, photos.get(2)));
        assertEquals(photos.get(2), StickerLayout.getUriList(fragment.posterContainer).get(1));

        // the store entry
        PhotoCollageTest.click(list, 0);
        assertNotNull(PickerPhotos.started(activity, PosterListActivity.class.getName()));
        // Opening the store leaves the selection on poster 11 at position 1 instead of moving it
        // to 0.
        assertEquals(1, fragment.selectedPosition);

        activity.findViewById(com.bcweneri.molop.camrot.R.id.compose_save).performClick();
        Intent preview = null;
        // Up to 100 waits of 20 ms, about 2 s, for the save to start PreviewActivity.
        for (int i = 0; i < 100 && preview == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            preview = PickerPhotos.started(activity, PreviewActivity.class.getName());
        }
        String name = preview.getStringExtra(StringConstants3.KEY_FILE_NAME);
        // A non-empty file under the extra's name shows that bytes were written, not only that a
        // name was chosen.
        assertTrue(new File(PrefKeys.outputDir, name + "." + StringConstants3.FILE_EXTENSION).length() > 0);
    }
}
