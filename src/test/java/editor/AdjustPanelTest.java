/*
 * Drives the photo editor's adjust mode end to end and checks the pixels it shows and commits. A
 * 40x20 picture of grey 100 is written to the cache and the editor is launched on it the way a
 * picker would, then the adjust view is reached through its button. Helpers tap adjust items,
 * press the bottom cancel or done button with raw touch events, and read red at pixel (5,5) either
 * from the shown image or from the shared PhotoEditFragment.sourceBitmap. The first test walks
 * brightness, contrast, rotate and crop in order, each step starting from what the previous one
 * committed; the second checks on a separately built view that the sliders' midpoint leaves the
 * picture as it was.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bcweneri.molop.camrot.R;

import app.editor.EditorView;
import app.editor3.EditorActivity;
import editor.adjust.ui.view.ImageAdjustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.PickSource;

/** The editor's adjust mode (ImageAdjustView). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustPanelTest {

    /**
     * Only set by openAdjust; the second test leaves it null, so bottom() may only be used after
     * openAdjust.
     */
    private EditorActivity activity;
    private ImageAdjustView adjustView;

    /** Opens the editor on a 40x20 grey (100) photo and switches it to adjust mode. */
    private void openAdjust() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "adjust.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity picker = Robolectric.setupActivity(Activity.class);
        EditorActivity.launch(picker, file.getPath(), PickSource.ABLUM);
        // EditorActivity.launch only starts an activity from the picker; the intent it started is
        // taken from the shadow and the editor is built from it.
        activity = Robolectric.buildActivity(EditorActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // Lets delayed main-looper work from editor start-up run before the adjust button is
        // pressed.
        idle();
        EditorView editor = EditorActivity.getEditorView(activity);
        // R.id.ny switches the editor into adjust mode; the first test clicks it again later to
        // reopen adjust after each commit or cancel.
        editor.findViewById(R.id.ny).performClick();
        adjustView = EditorView.getAdjustView(editor);
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by 600 ms, so tasks posted or delayed up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps an adjust menu item: 0 crop, 1 rotate, 2 brightness, 3 contrast. */
    private void tapMenu(int position) {
        // The menu RecyclerView sits inside R.id.n6 and must already be laid out, or the holder
        // lookup returns null.
        RecyclerView menu = (RecyclerView) adjustView.findViewById(R.id.n6).findViewById(R.id.xz);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The bottom menu's cancel (0) or done (2). */
    private void bottom(int child) {
        View button = ((ViewGroup) activity.findViewById(R.id.o7)).getChildAt(child);
        // Pressed through a down and then an up touch event at (1,1) inside the button; each
        // obtained event is recycled once dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
            button.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idles afterwards so whatever the button posts has run before the caller asserts.
        idle();
    }

    private int shownRed() {
        ImageView image = (ImageView) adjustView.findViewById(R.id.mz);
        // Reads the bitmap the adjust view is displaying, so it also sees previews that have not
        // been committed.
        return Color.red(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
    }

    private static int sourceRed() {
        // Reads the shared committed picture, which the test expects to change only on done,
        // rotate or a crop result.
        return Color.red(PhotoEditFragment.sourceBitmap.getPixel(5, 5));
    }

    @Test
    public void brightnessContrastRotateAndCrop() throws Exception {
        openAdjust();
        assertEquals(View.VISIBLE, adjustView.getVisibility());
        int[] menu = new int[2];
        int[] bar = new int[2];
        View adjustMenu = adjustView.findViewById(R.id.n6);
        adjustMenu.getLocationInWindow(menu);
        activity.findViewById(R.id.o7).getLocationInWindow(bar);
        assertTrue(menu[1] + adjustMenu.getHeight() <= bar[1]);    // the adjust menu shows above the bottom menu
        tapMenu(2);
        assertEquals(View.VISIBLE, adjustView.findViewById(R.id.n0).getVisibility());
        ((SeekBar) adjustView.findViewById(R.id.n1)).setProgress(127 + 50);
        // Progress 127 is neutral, so 127 + 50 lifts each channel of the preview from 100 to 150.
        assertEquals(150, shownRed());
        // Done commits the preview, so the shared source now also reads 150.
        bottom(2);
        assertEquals(150, sourceRed());

        activity.findViewById(R.id.ny).performClick();
        tapMenu(3);
        assertEquals(View.VISIBLE, adjustView.findViewById(R.id.n3).getVisibility());
        ((SeekBar) adjustView.findViewById(R.id.n4)).setProgress(254);
        // Contrast works from the committed 150, not the original 100, which doubled would give
        // only 200.
        assertEquals(255, shownRed());                           // 150 doubled, clamped
        // Cancel drops the preview: the view shows the committed 150 again and the source is
        // untouched.
        bottom(0);
        assertEquals(150, shownRed());
        assertEquals(150, sourceRed());

        activity.findViewById(R.id.ny).performClick();
        // Rotate applies at once and replaces the source, turning 40x20 into 20x40 without a done
        // press.
        tapMenu(1);
        assertEquals(20, PhotoEditFragment.sourceBitmap.getWidth());
        assertEquals(40, PhotoEditFragment.sourceBitmap.getHeight());

        // Crop does not edit in place: it starts CropActivity for a result, and the crop screen is
        // then built from that same intent.
        tapMenu(0);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        Bitmap rotated = PhotoEditFragment.sourceBitmap;
        CropActivity screen = Robolectric.buildActivity(CropActivity.class, crop).setup().visible().get();
        idle();
        // The crop screen works on the very bitmap the rotation produced.
        assertSame(rotated, CropActivity.getCropImageView(screen).getViewBitmap());
        // gf is the crop screen's confirm; its result code is then handed back to the editor as
        // the activity result.
        screen.findViewById(com.photo.editor.camrot.R.id.gf).performClick();
        shadowOf(activity).receiveResult(crop, shadowOf(screen).getResultCode(), null);
        ImageView image = (ImageView) adjustView.findViewById(R.id.mz);
        // After the result the adjust view shows the new source, a different bitmap from the
        // rotated one.
        assertSame(PhotoEditFragment.sourceBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertNotSame(rotated, PhotoEditFragment.sourceBitmap);
    }

    @Test
    public void seekMidpointLeavesPicture() {
        // Built without an editor, so setBitmap alone supplies the picture, and the explicit
        // measure and layout give the menu the holders tapMenu needs.
        adjustView = new ImageAdjustView(Robolectric.setupActivity(Activity.class));
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        adjustView.setBitmap(picture);
        adjustView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        adjustView.layout(0, 0, 480, 800);
        tapMenu(2);
        SeekBar brightness = (SeekBar) adjustView.findViewById(R.id.n1);
        // Moving to 200 and back to 127 must give 100 again, so the preview is computed from the
        // unchanged input each time rather than from the previous preview.
        brightness.setProgress(200);
        brightness.setProgress(127);
        assertEquals(100, shownRed());
        tapMenu(3);
        SeekBar contrast = (SeekBar) adjustView.findViewById(R.id.n4);
        // The same round trip for contrast, from far below the midpoint back to it.
        contrast.setProgress(10);
        contrast.setProgress(127);
        assertEquals(100, shownRed());
    }
}
