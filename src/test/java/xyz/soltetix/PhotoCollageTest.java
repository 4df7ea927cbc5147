/*
 * Checks the compose screen's collage mode and its saving under Robolectric with native graphics.
 * setUp seeds an album with three photos through PickerPhotos. compose starts ComposeActivity from
 * a throwaway Activity and builds it from the recorded intent, and collage finds its
 * PhotoCollageFragment. The first test steps through the layout, border and background tabs, then
 * renders the collage and samples its pixels. It reselects a cell through ImagePickActivity,
 * saves, and checks the preview intent and the output file. The second test blocks the output
 * folder and checks that both save modes close their dialog and open no preview.
 */
package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bcweneri.molop.camrot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.photo.ImagePickActivity;
import app.photo.PickerPhotos;
import app.preview.PreviewActivity;
import collage.CollageView;
import compose.photo.main.ComposeActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCollageTest {
    private Application app;
    /**
     * The three paths addAlbums returns, in order; photoAt treats them as blue.
     */
    private List<String> photos;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        photos = PickerPhotos.addAlbums(app, "Trips", 3);
    }

    private ComposeActivity compose(List<String> list) {
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent on the picker, and the next line builds the activity from
        // it.
        ComposeActivity.start(picker, new ArrayList<>(list));
        ComposeActivity activity = Robolectric.buildActivity(ComposeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // Runs the posted tasks so the collage fragment is attached before it is looked up.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static PhotoCollageFragment collage(ComposeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoCollageFragment) {
                return (PhotoCollageFragment) fragment;
            }
        }
        // Fails the test when no collage fragment is attached.
        throw new AssertionError("no collage");
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** True where the picture shows one of the (blue) photos. */
    private static boolean photoAt(Bitmap picture, int x, int y) {
        int pixel = picture.getPixel(x, y);
        return Color.blue(pixel) > 200 && Color.red(pixel) < 50;
    }

    /** Taps the option list's item at the position. */
    static void click(ToolbarView list, int position) {
        // A wide 2000 x 200 pass lays out every option, so the holder at position exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void layoutsBorderCornerBackgroundReselectAndSave() throws Exception {
        ComposeActivity activity = compose(photos.subList(0, 2));
        PhotoCollageFragment fragment = collage(activity);
        CollageView view = fragment.collageView;
        // Two photos offer three layouts.
        assertEquals(3, fragment.layoutList.getAdapter().getItemCount());

        // the second layout: one on top of the other
        click(fragment.layoutList, 1);
        assertEquals("21", fragment.getLabel());

        // Tab 1 shows the seek bars and hides the layout list.
        fragment.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, fragment.seekBar.getVisibility());
        assertEquals(View.GONE, fragment.layoutList.getVisibility());
        // Border 12 and other 30. The 12 px border is what the pixel at (200, 400) samples.
        fragment.seekBar.borderSeekBar.setProgress(12);
        fragment.seekBar.otherSeekBar.setProgress(30);

        fragment.tabLayout.getTabAt(2).select();
        assertEquals(View.VISIBLE, fragment.secondaryView.getVisibility());
        // Background option 2 is the pink colour.
        click(fragment.secondaryView, 2);
        int pink = app.getResources().getColor(R.color.pick_bg_pink);
        assertEquals(pink, ((ColorDrawable) view.getBackground()).getColor());

        // the picture (800 px): the two photos one above the other, the 12 px border between them
        // and the cells' rounded corners in the background colour
        Bitmap[] picture = new Bitmap[1];
        // picture[0] is read right after this call, so the bitmap must be delivered before
        // requestBitmap returns.
        view.requestBitmap(bitmap -> picture[0] = bitmap);
        // The centres of the upper and lower cells in the 800 px picture.
        assertTrue(photoAt(picture[0], 400, 200));
        assertTrue(photoAt(picture[0], 400, 600));
        // (200, 400) lies on the border between the two cells.
        assertEquals(pink, picture[0].getPixel(200, 400));
        // (14, 14) sits inside the top-left cell's rounded corner, so the background shows
        // through.
        assertEquals(pink, picture[0].getPixel(14, 14));

        // reselect the lower cell through the picker
        view.layout(0, 0, 200, 200);
        tap(view, 100, 150);
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // Request code 1. The reply below replaces selection entry 1.
        assertEquals(1, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        ((ListView) ImagePickActivity.getCurrentFragment(picker).getView()).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ((GridView) ImagePickActivity.getCurrentFragment(picker).getView()).performItemClick(null, 2, 2);
        // Hands the picker's result back to the compose activity by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(photos.get(2), fragment.getArguments().getStringArrayList(PhotoCollageFragment.ARG_SELECT_PHOTOS).get(1));

        activity.findViewById(R.id.compose_save).performClick();
        ShadowLooper.idleMainLooper();
        Intent preview = PickerPhotos.started(activity, PreviewActivity.class.getName());
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String name = preview.getStringExtra(StringConstants3.KEY_FILE_NAME);
        // The file is named by the extra plus the extension in the output folder, and must not be
        // empty.
        assertTrue(new File(PrefKeys.outputDir, name + "." + StringConstants3.FILE_EXTENSION).length() > 0);
        assertEquals(1, preview.getIntExtra(PreviewActivity.EXTRA_POSITION, -1));
    }

    /** A file stands where the output folder goes, so neither mode's save can write its picture. */
    @Test
    public void aSaveThatCannotWriteClosesItsDialogAndOpensNoPreview() throws Exception {
        // blockOutputDir returns the file it puts in the folder's place, and the finally block
        // deletes it.
        File out = PickerPhotos.blockOutputDir();
        try {
            ComposeActivity activity = compose(photos.subList(0, 2));
            activity.findViewById(R.id.compose_save).performClick();
            ShadowLooper.idleMainLooper();
            // One idle is enough for the collage save's failure to close the dialog.
            assertFalse(ComposeActivity.getProgressDialog(activity).isShowing());

            // Poster mode saves off the main thread, so the loop polls for up to 100 x 20 ms = 2 s
            // for the dialog to close.
            activity.findViewById(R.id.compose_poster).performClick();
            activity.findViewById(R.id.compose_save).performClick();
            for (int i = 0; i < 100 && ComposeActivity.getProgressDialog(activity).isShowing(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(ComposeActivity.getProgressDialog(activity).isShowing());
            assertNull(PickerPhotos.started(activity, PreviewActivity.class.getName()));
        } finally {
            out.delete();
        }
    }
}
