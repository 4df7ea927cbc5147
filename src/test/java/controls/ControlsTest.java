/*
 * Builds individual custom views directly on a Robolectric activity and drives each through its
 * public methods: clicks, measure passes, drawing frames into a bitmap, touch events and text
 * transformation. Each test covers one control and asserts on its listeners, measured sizes,
 * pixels or text. The only shared state is the activity field, and JUnit creates a fresh instance,
 * and so a fresh activity, for every test method.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.imageview.DrawableSetImageView;
import app.widget.check.CheckMarkView;
import app.player.PlaybackControls;
import app.recycler.PagerAwareRecyclerView;
import calsatix.DownloadProgressView;
import ui.widget.crop.ratio.AspectRatioLabel;
import views.custom.progress.circle.CircleProgressView;
import xyz.soltetix.AllCapsTransformation;
import xyz.soltetix.AspectRatio;
import xyz.soltetix.CropImageView;
import xyz.soltetix.DownloadStatus;
import xyz.soltetix.DrawableSetListener;
import xyz.soltetix.ProgressCallback;
import xyz.soltetix.ProgressState;
import xyz.soltetix.StatusListener;

/** Each control that has behaviour of its own, run as a control. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * A field initializer, run once for each test method because each test gets a new instance.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void downloadProgressTapCyclesAndTellsItsListener() {
        DownloadProgressView view = new DownloadProgressView(activity);
        final List<DownloadStatus> told = new ArrayList<>();
        view.setOnClickProgressBarListener(new StatusListener() {
            @Override
            public void onStatusChanged(DownloadStatus status) {
                told.add(status);
            }
        });
        // Three clicks give STARTING, PAUSE, STARTING, so the status alternates and begins at
        // STARTING.
        view.performClick();
        view.performClick();
        view.performClick();
        assertEquals(DownloadStatus.STARTING, told.get(0));
        assertEquals(DownloadStatus.PAUSE, told.get(1));
        assertEquals(DownloadStatus.STARTING, told.get(2));

        view.setProgress(40);
        TextView percent = view.findViewById(R.id.q5);
        assertEquals("40%", percent.getText().toString());
        // The expected width is 105 dp rounded to pixels, then times 40 with integer division by
        // 100; at density 1.0 that is 105 × 40 / 100 = 42.
        assertEquals(Math.round(105 * activity.getResources().getDisplayMetrics().density) * 40 / 100,
                view.findViewById(R.id.q1).getLayoutParams().width);
        view.complete();
        assertEquals(activity.getString(R.string.io), percent.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.q2).getVisibility());
        // After complete and reset, q1 is hidden again.
        view.reset();
        assertEquals(View.GONE, view.findViewById(R.id.q1).getVisibility());
    }

    /** At 2x density; radius 33 (size 74) puts the hand-off at 11, which steps of 2 pass over. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void circleProgressReportsFullThenFinishesItsCheckMark() {
        CircleProgressView view = new CircleProgressView(activity);
        // An AT_MOST spec lets the view choose its own size, which must equal dimen du.
        int wrap = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        view.measure(wrap, wrap);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.du), view.getMeasuredWidth());
        // Re-measured at exactly 74 wide, the size the class comment works from.
        view.measure(View.MeasureSpec.makeMeasureSpec(74, View.MeasureSpec.EXACTLY), wrap);
        final List<ProgressState> states = new ArrayList<>();
        view.setProcessState(new ProgressCallback() {
            @Override
            public void onProgress(int progress, ProgressState state) {
                states.add(state);
            }
        });
        view.setProgress(50);
        assertEquals(50, CircleProgressView.getProgress(view));
        // Values above 100 are clamped, so 150 reads back as 100.
        view.setProgress(150);
        assertEquals(100, CircleProgressView.getProgress(view));
        assertEquals(ProgressState.INPROCESS, states.get(0));

        view.start();
        // Advances 5 seconds of fake main-looper time so the animation started above can run to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(ProgressState.FINISHED, states.get(states.size() - 1));
        assertTrue(CircleProgressView.getDeltaX2(view) >= view.radius);
        // the second segment began where the first ended (the first went on 2 past it)
        int handOff = CircleProgressView.getDeltaX1(view) - 2;
        // With the hand-off at 11, deltaX1 ends at 13 and the second segment's x and y deltas must
        // sum to 22.
        assertEquals(2 * handOff, CircleProgressView.getDeltaX2(view) + CircleProgressView.getDeltaY2(view));
    }

    /** The check mark shows from the tenth frame on, in the mark colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkMarkIsDrawnAfterTenFrames() {
        CheckMarkView view = new CheckMarkView(activity);
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is never cleared, so frames paint over one another and the final check sees
        // everything drawn so far.
        for (int frame = 1; frame <= 40; frame++) {
            view.draw(canvas);
            if (frame == 9) {
                assertEquals(0, marked(bitmap));
            }
        }
        // More than 20 pixels in the exact mark colour by the fortieth frame.
        assertTrue(marked(bitmap) > 20);
    }

    private int marked(Bitmap bitmap) {
        // Only exact matches count, so antialiased edge pixels in blended colours are left out.
        int mark = activity.getResources().getColor(R.color.dd);
        int count = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                count += bitmap.getPixel(x, y) == mark ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void drawableListenerSeesTheNewDrawableBeforeTheView() {
        final DrawableSetImageView view = new DrawableSetImageView(activity);
        final Drawable drawable = new ColorDrawable(0xFF00FF00);
        final List<Drawable> seen = new ArrayList<>();
        view.setOnImageDrawableSetListener(new DrawableSetListener() {
            @Override
            public void onDrawableSet(Drawable d) {
                seen.add(d);
                // The view still has no drawable while the listener runs, so the listener is
                // called before the drawable is stored.
                assertNull(view.getDrawable());
            }
        });
        view.setImageDrawable(drawable);
        assertSame(drawable, seen.get(0));
        assertSame(drawable, view.getDrawable());
    }

    @Test
    public void ratioLabelShowsTitleOrWidthToHeight() {
        AspectRatioLabel label = new AspectRatioLabel(activity);
        // A null title falls back to width:height text.
        label.setAspectRatio(new AspectRatio(null, 16, 9));
        assertEquals("16:9", label.getText().toString());
        label.setAspectRatio(new AspectRatio("Square", 1, 1));
        assertEquals("Square", label.getText().toString());
    }

    @Test
    public void cropImageViewTakesTheCropSize() {
        CropImageView view = new CropImageView(activity);
        view.setCropBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), new Point(120, 80));
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // The measured size comes from the Point, not from the 10 by 10 bitmap or the exact 500
        // spec.
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
    }

    @Test
    public void recyclerIsBusyWhileTouched() {
        PagerAwareRecyclerView view = new PagerAwareRecyclerView(activity);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // ACTION_DOWN makes the view busy and ACTION_UP clears it again.
        assertTrue(view.isBusy());
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(view.isBusy());
    }

    @Test
    public void allCapsUppercasesAndKeepsNull() {
        AllCapsTransformation caps = new AllCapsTransformation(activity);
        assertEquals("SAVE", caps.getTransformation("Save", null).toString());
        // A null source gives null back instead of throwing.
        assertNull(caps.getTransformation(null, null));
    }

    @Test
    public void playControlOpensTheCameraScreen() {
        PlaybackControls controls = new PlaybackControls(activity);
        controls.playButton.performClick();
        // The started intent must name CaptureActivity, which is referenced by its fully qualified
        // name.
        assertEquals(camera.capture.screen.CaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
