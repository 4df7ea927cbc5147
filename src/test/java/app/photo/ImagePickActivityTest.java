/*
 * Drives ImagePickActivity through Robolectric. setUp writes seven photos in three albums and
 * serves them from a fake MediaStore. Each test builds its intent with ImagePickActivity.start
 * from a plain caller activity and opens the picker. It then moves between the album ListView and
 * a photo GridView by clicking and idling the main looper. The tests check how the albums are
 * ordered, the selection counts, the toasts shown at the limits, and the intent started when the
 * pick ends. The looper has to be idled after every navigation so the fragment switch is finished
 * before fragmentView reads the current fragment.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.editor3.EditorActivity;
import compose.photo.main.ComposeActivity;
import xyz.common.AlbumListFragment;
import xyz.soltetix.AppConstants;
import xyz.soltetix.StringConstants3;

import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePickActivityTest {
    private Application app;
    private List<String> photos;
    /** The screen that opens the picker. */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Paths come back in argument order: Screenshots p0 is index 0, Trips p0 to p3 are 1 to 4,
        // and Downloads p0 and p1 are 5 and 6.
        photos = PickerPhotos.addAlbums(app, "Screenshots", 1, "Trips", 4, "Downloads", 2);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ImagePickActivity open(Intent intent) {
        ActivityController<ImagePickActivity> controller = Robolectric.buildActivity(ImagePickActivity.class, intent).setup();
        // Runs whatever the activity posted to the main looper during setup, so the first
        // fragment's view exists when the test reads it.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private Intent pickIntent(int max, int index) {
        // The shadow records the intent instead of launching anything, so the intent returned
        // carries exactly the extras start put in for max and index.
        ImagePickActivity.start(caller, max, index);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static View fragmentView(ImagePickActivity activity) {
        // Returns the current fragment's root view; tests cast it to ListView while albums are
        // listed and to GridView once an album is open.
        return ImagePickActivity.getCurrentFragment(activity).getView();
    }

    /** Opens the album at the list's row and taps its photos at the given positions. */
    private static void pick(ImagePickActivity activity, int albumRow, int... photoPositions) {
        ListView albums = (ListView) fragmentView(activity);
        // The row's child view is passed, with the row number as both position and id.
        albums.performItemClick(albums.getChildAt(albumRow), albumRow, albumRow);
        ShadowLooper.idleMainLooper();
        // Fetched again after idling, because the album click replaces the current fragment.
        GridView grid = (GridView) fragmentView(activity);
        for (int position : photoPositions) {
            // A null view is passed, so the grid's click handling must work from the position
            // alone.
            grid.performItemClick(null, position, position);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void picksPhotosFromTheAlbumsAndOpensComposeWithThem() {
        ImagePickActivity activity = open(pickIntent(3, 7));
        ListView albums = (ListView) fragmentView(activity);
        // The list is not in insertion order: Trips with 4 photos comes first and Screenshots with
        // 1 comes last.
        assertEquals("Trips (4)", albums.getAdapter().getItem(0));
        assertEquals("Downloads (2)", albums.getAdapter().getItem(1));
        assertEquals("Screenshots (1)", albums.getAdapter().getItem(2));

        // Row 0 is Trips; photos 0 and 2 are tapped.
        pick(activity, 0, 0, 2);
        LinearLayout tray = (LinearLayout) activity.findViewById(R.id.gr);
        assertEquals(2, tray.getChildCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.go)).getText().toString());
        // The max of 3 given to pickIntent appears after a slash, followed by string gz.
        assertEquals("/3" + activity.getString(R.string.gz), ((TextView) activity.findViewById(R.id.fy)).getText().toString());
        assertEquals("TRIPS", ((TextView) activity.findViewById(R.id.hf)).getText().toString());

        // remove the first, then pick two more from another album through the title switch
        tray.getChildAt(0).findViewById(R.id.y4).performClick();
        assertEquals(1, tray.getChildCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.go)).getText().toString());
        activity.findViewById(R.id.hh).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ImagePickActivity.getCurrentFragment(activity) instanceof AlbumListFragment);
        // After the switch, row 1 is Downloads; tapping 0 and 1 brings the selection to 1 + 2 = 3,
        // equal to the max.
        pick(activity, 1, 0, 1);

        activity.findViewById(R.id.gp).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals(3, compose.getStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST).size());
        // Trips p0 (index 1) was removed, so Trips p2, which is photos.get(3), is now the first
        // path in the list.
        assertEquals(photos.get(3), compose.getStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST).get(0));
        // The index 7 given to start is carried through to the compose intent.
        assertEquals(7, compose.getIntExtra(StringConstants3.EXTRA_INDEX, -1));
    }

    @Test
    public void theLimitAndTheExactCountShowTheirToasts() {
        ImagePickActivity activity = open(pickIntent(2, 0));
        // With max 2 and only one photo picked, the click on gp shows toast gw with "2" and starts
        // nothing, so fewer than max is refused.
        pick(activity, 0, 0);
        activity.findViewById(R.id.gp).performClick();
        assertEquals(activity.getString(com.camera.app.camrot.R.string.gw, "2"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        GridView grid = (GridView) fragmentView(activity);
        // With one photo already picked, these taps try to reach three; the tray stays at two and
        // the last tap shows toast gx.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.gr)).getChildCount());
        assertEquals(activity.getString(R.string.gx, "2"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACountTheDefaultCapAppliesAndAnEmptyDoneShowsItsToast() {
        // A max of -1 is passed, and the test name calls the resulting limit the default cap.
        ImagePickActivity activity = open(pickIntent(-1, 0));
        activity.findViewById(R.id.gp).performClick();
        assertEquals(activity.getString(com.camera.app.camrot.R.string.gv), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pick(activity, 0, 0, 1, 2, 3);
        pick(activityBackToList(activity), 1, 0, 1);
        // Six photos were tapped (four from Trips, two from Downloads) but only five are kept.
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.gr)).getChildCount());
        activity.findViewById(R.id.gp).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, compose.getStringArrayListExtra(StringConstants3.KEY_PHOTO_LIST).size());
        // Although start was given index 0, this compose intent carries no EXTRA_INDEX at all.
        assertTrue(!compose.hasExtra(StringConstants3.EXTRA_INDEX));
    }

    /**
     * Returns the same activity so the call can be nested inside pick.
     */
    private static ImagePickActivity activityBackToList(ImagePickActivity activity) {
        activity.findViewById(R.id.hh).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theCameraAlbumOpensStraightAway() throws Exception {
        // This call replaces the provider's rows, so only Trips (3) and the default album (2) are
        // listed; camera.get(3) is the default album's first photo, after Trips' indices 0 to 2.
        List<String> camera = PickerPhotos.addAlbums(app, "Trips", 3, AppConstants.DEFAULT_ALBUM_NAME, 2);
        ImagePickActivity activity = open(pickIntent(3, 0));
        // No album click is made here, so the picker must already show the default album's grid.
        GridView grid = (GridView) fragmentView(activity);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(camera.get(3), grid.getAdapter().getItem(0));
    }

    @Test
    public void aSinglePickFromTheCameraOpensTheEditor() {
        // startFrom with KEY_SOURCE gives a picker whose single pick goes to the editor instead of
        // compose.
        ImagePickActivity.startFrom(caller, ImagePickActivity.KEY_SOURCE);
        ImagePickActivity activity = open(shadowOf(caller).getNextStartedActivity());
        // Row 2 is Screenshots, whose only photo is photos.get(0).
        pick(activity, 2, 0);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photos.get(0), editor.getStringExtra(AppConstants.EDIT_PATH_KEY));
        // After starting the editor, the picker finishes itself.
        assertTrue(activity.isFinishing());
    }
}
