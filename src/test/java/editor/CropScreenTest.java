/*
 * Exercises the crop screen when it is fed a bitmap through CropActivity's static source setter. A
 * 400x200 red picture is handed over before each build, the activity is made visible and the
 * looper idled. Tests then pick a ratio from the popup, rotate, confirm and read the result from
 * PhotoEditFragment.sourceBitmap, check the dialog shown before leaving, and reopen the screen to
 * check that its ratio list still has six entries with the first selected.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.photo.editor.camrot.R;

import crop.image.gesture.GestureCropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.RatioItem;

/** The crop screen, opened the way the editor opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {

    private Bitmap picture;

    @Before
    public void setUp() {
        picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Resets PhotoEditFragment's static original bitmap before each test, since that state is
        // shared by every test in the process.
        PhotoEditFragment.setOriginalBitmap(null);
    }

    private CropActivity open() {
        // Set before the activity is built; the first test checks the view then holds this exact
        // bitmap.
        CropActivity.setSourceBitmap(picture);
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void settle() {
        // One second of looper time lets delayed work after a ratio change or rotation finish
        // before the frame or angle is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView ratioList(CropActivity activity) {
        // The popup's content is not laid out by a window here, so it is measured and laid out by
        // hand to give the RecyclerView its holders.
        RecyclerView list = (RecyclerView) CropActivity.getRatioPopup(activity).getContentView().findViewById(R.id.sh);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void ratioRotateAndConfirm() {
        CropActivity activity = open();
        GestureCropImageView image = CropActivity.getCropImageView(activity);
        assertSame(picture, image.getViewBitmap());

        activity.findViewById(R.id.gk).performClick();
        assertTrue(CropActivity.getRatioPopup(activity).isShowing());
        RecyclerView list = ratioList(activity);
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();    // 1:1
        // Choosing a ratio closes the popup and moves the selected flag from item 0 to item 1 of
        // the list returned by getRatioItems.
        assertFalse(CropActivity.getRatioPopup(activity).isShowing());
        assertTrue(((RatioItem) CropActivity.getRatioItems().get(1)).selected);
        assertFalse(((RatioItem) CropActivity.getRatioItems().get(0)).selected);
        settle();
        RectF frame = CropActivity.getOverlayView(activity).getCropViewRect();
        // A 1:1 frame is square to within one pixel.
        assertEquals(frame.width(), frame.height(), 1f);

        activity.findViewById(R.id.gi).performClick();
        settle();
        // gi turns the image by -90 degrees, and gh shows the angle with one decimal and a degree
        // sign.
        assertEquals(-90f, image.getCurrentAngle(), 0.01f);
        assertEquals("-90.0°", ((TextView) activity.findViewById(R.id.gh)).getText().toString());

        activity.findViewById(R.id.gf).performClick();
        Bitmap result = PhotoEditFragment.sourceBitmap;
        // The crop frame is in view pixels and dividing by the image scale gives bitmap pixels,
        // e.g. a 300-pixel frame at scale 1.5 yields a 200-pixel-wide result.
        assertEquals(Math.round(frame.width() / image.getCurrentScale()), result.getWidth());
        assertEquals(result.getWidth(), result.getHeight());
        // The centre pixel is still red, since the whole source was filled red.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        CropActivity activity = open();
        // ge is the on-screen back button; it shows a dialog instead of finishing.
        activity.findViewById(R.id.ge).performClick();
        assertTrue(CropActivity.getDialog(activity).isShowing());
        // jc dismisses the dialog and keeps the screen open; jd, used below, leaves with
        // RESULT_CANCELED.
        CropActivity.getDialog(activity).findViewById(R.id.jc).performClick();
        assertFalse(CropActivity.getDialog(activity).isShowing());
        assertFalse(activity.isFinishing());

        // The system back key goes through the same dialog.
        activity.onBackPressed();
        CropActivity.getDialog(activity).findViewById(R.id.jd).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void secondOpeningListsSixRatios() {
        // A second build after finish must still list six ratios with the first selected, so
        // reopening does not append to the list getRatioItems returns.
        open().finish();
        CropActivity activity = open();
        assertEquals(6, ratioList(activity).getAdapter().getItemCount());
        assertTrue(((RatioItem) CropActivity.getRatioItems().get(0)).selected);
    }
}
