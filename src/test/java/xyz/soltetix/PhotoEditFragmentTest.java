/*
 * Drives the main screen through a real capture, then works the fragment tagged "editor" by touch.
 * capture() registers a back camera, grants the camera permission, starts LauncherTarget, clicks
 * groupContainer of the FilterMenuView found by id na, and has the shadow camera deliver a red
 * frame, which the tests read from PhotoEditFragment.sourceBitmap. The main looper runs posted
 * work only when idle() advances it, so every input is followed by idle(). A save is awaited by
 * polling with real sleeps, because the tests expect its result (a started activity or an
 * EditEvent) to arrive after a wait, not at once.
 */
package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import app.editor3.EditorActivityTest;
import app.launcher.LauncherTarget;
import app.photo.PickerPhotos;
import app.preview.PreviewActivity;
import camera.ui.filter.menu.FilterMenuView;
import camera.ui.list.panel.ListPanelView;
import filter.FilterListView;

/** The fragment editor the main screen shows after a capture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraScreenTest.JpegCamera.class)
public class PhotoEditFragmentTest {
    /**
     * Red 200 clears the tests' red > 150 check; after the mono filter they expect the same
     * pixel's red to be under 150.
     */
    static final int RED = Color.rgb(200, 30, 30);

    static void touch(View view, int action) {
        // Sent straight to the view at (1, 1), which skips the window's hit testing, so it reaches
        // the view even when another view is drawn over it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool, so it must not be used after this.
        event.recycle();
    }

    static void idle() {
        // Runs the main-looper work that is due within the next 10 ms of the shadow clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Takes a red photo from the main screen's camera; the fragment editor then shows it. */
    static LauncherTarget capture() {
        // Camera id 0 is registered as back-facing and the permission granted before setup(), so
        // both are in place from the activity's first lifecycle call.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LauncherTarget screen = Robolectric.buildActivity(LauncherTarget.class).setup().get();
        ((FilterMenuView) screen.findViewById(R.id.na)).groupContainer.performClick();
        // A 60 × 40 frame, so the pixel (30, 20) that the tests read is its centre.
        CameraScreenTest.JpegCamera.deliver(60, 40, RED);
        idle();
        return screen;
    }

    /** A tap through the screen's window at the middle of where the view is drawn. */
    static void tapWhereDrawn(LauncherTarget screen, View view) {
        // getLocationInWindow gives the top-left corner in window coordinates, and adding half the
        // size hits the centre: a view at (100, 400) sized 80 × 40 is touched at (140, 420). Going
        // through the decor view lets the window pick the target, so a view covered by another one
        // fails this tap where touch() would still reach it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    @Test
    public void editsAndSavesTheCapturedPhoto() throws Exception {
        LauncherTarget screen = capture();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("editor");
        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o6).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.nm).getVisibility());
        // Only the labelled bar that this editor wires shows; the filter strip ends where it begins.
        assertFalse(root.findViewById(R.id.nw).isShown());
        assertEquals(root.findViewById(R.id.o1).getTop(), ((View) root.findViewById(R.id.o6).getParent()).getBottom());

        // The centre pixel is still red, which shows the captured frame reached sourceBitmap
        // before any filter was applied.
        assertTrue(Color.red(PhotoEditFragment.sourceBitmap.getPixel(30, 20)) > 150);
        FilterListView strip = (FilterListView) root.findViewById(R.id.o6);
        EditorActivityTest.choose(strip, FilterType.MONO);
        // Third child of o7. Down and up go straight to it, and idle() then runs the work posted
        // by the release before the bitmap is read again.
        View done = ((ViewGroup) root.findViewById(R.id.o7)).getChildAt(2);
        touch(done, MotionEvent.ACTION_DOWN);
        touch(done, MotionEvent.ACTION_UP);
        idle();
        int pixel = PhotoEditFragment.sourceBitmap.getPixel(30, 20);
        assertTrue(Color.red(pixel) < 150);
        // Red within 2 of blue, together with red below 150, means the pixel turned grey instead
        // of staying red.
        assertEquals(Color.red(pixel), Color.blue(pixel), 2);

        // Second child of o1, tapped through the window; o5 is expected to show in answer.
        tapWhereDrawn(screen, ((ViewGroup) root.findViewById(R.id.o1)).getChildAt(1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.o5).getVisibility());

        tapWhereDrawn(screen, root.findViewById(R.id.o_));
        // This is the dialog opened by the o_ tap. Its jc view is clicked directly, because the
        // dialog is not part of the screen's window.
        ShadowDialog.getLatestDialog().findViewById(R.id.jc).performClick();
        tapWhereDrawn(screen, root.findViewById(R.id.o0));
        // Polls for up to 10 s of real time, sleeping 20 ms between looper runs, until the save
        // starts another activity. If none comes, preview stays null and the assertion below
        // throws a NullPointerException.
        Intent preview = null;
        long end = System.currentTimeMillis() + 10000;
        while (preview == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
            preview = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The saved file is named by the intent's KEY_FILE_NAME extra plus "." and FILE_EXTENSION,
        // inside PrefKeys.outputDir.
        assertTrue(new File(PrefKeys.outputDir, preview.getStringExtra(StringConstants3.KEY_FILE_NAME) + "."
                + StringConstants3.FILE_EXTENSION).isFile());
        // Once the preview has started, the editor is hidden and the fragment tagged "camera" is
        // shown again.
        idle();
        assertTrue(fragment.isHidden());
        assertFalse(screen.getSupportFragmentManager().findFragmentByTag("camera").isHidden());
    }

    @Test
    public void aSaveThatCannotWriteStillTellsItsEnd() throws Exception {
        LauncherTarget screen = capture();
        PhotoEditFragment fragment = (PhotoEditFragment) screen.getSupportFragmentManager().findFragmentByTag("editor");
        List<EditEvent> events = new ArrayList<>();
        // Every EditEvent passed to the editor set here is collected in arrival order.
        fragment.setEditor(events::add);
        // The returned file is deleted in finally, so it is removed even when an assertion fails.
        File out = PickerPhotos.blockOutputDir();
        try {
            tapWhereDrawn(screen, fragment.getView().findViewById(R.id.o0));
            long end = System.currentTimeMillis() + 10000;
            // Same polling as above, but it waits on the event list instead of a started activity.
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                idle();
            }
            // Exactly one event, EDITSAVEFINISH, and no preview started: a failed save still
            // reports its end but takes no success step.
            assertEquals(List.of(EditEvent.EDITSAVEFINISH), events);
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            out.delete();
        }
    }

    /** The sticker tabs' settings tab opens the list screen; its result, which reaches the main screen, reloads the tabs in the saved order. */
    @Test
    public void stickerTabsFollowTheListScreensOrder() {
        LauncherTarget screen = capture();
        View root = screen.getSupportFragmentManager().findFragmentByTag("editor").getView();
        ((ViewGroup) root.findViewById(R.id.o1)).getChildAt(2).performClick();
        // Third child of o1 opens the panel; its recycler view is laid out by
        // EditorActivityTest.laidOut before its third child is clicked.
        ViewGroup tabs = EditorActivityTest.laidOut(((ListPanelView) root.findViewById(R.id.o3)).recyclerView);
        tabs.getChildAt(2).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The list screen is started for a result with request code 9527; the same request is
        // handed back below.
        assertEquals(9527, request.requestCode);

        // The saved order is the default tabs without the first one; the reloaded strip is
        // expected to lay out 2 tabs.
        List<Device2> saved = EditorPresenter2.defaultTabs();
        saved.remove(0);
        FilterUtils.saveList(screen, saved);
        // The result carries no data, so the reload can only come from the list saved just before
        // it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, EditorActivityTest.laidOut(tabs).getChildCount());
    }
}
