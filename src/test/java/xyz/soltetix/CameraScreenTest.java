/*
 * Tests the launcher's camera screen under Robolectric with native graphics. JpegCamera replaces
 * the Camera shadow, so a capture only records its callbacks until the test calls deliver with a
 * solid-colour JPEG. Setup registers a back camera at 90 degrees and a front one at 270, grants
 * the camera permission and builds LauncherTarget. It then picks out the EditorFragment,
 * CameraPreview and FilterMenuView the tests drive. Tests click and send synthetic touches, and
 * advance the main looper with idle. They check the preview's state and filter, or the static
 * PhotoEditFragment.sourceBitmap that holds the delivered photo as the editor received it.
 */
package xyz.soltetix;

import static app.editor3.EditorActivityTest.laidOut;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import app.camera.CameraPreview;
import app.launcher.LauncherTarget;
import app.photo.ImagePickActivity;
import photo.widget.PhotoView;
import settings.ui.page.SettingsActivity;
import camera.ui.filter.menu.FilterMenuView;

/** The main screen's camera: preview, switch, focus and capture, and its filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraScreenTest.JpegCamera.class)
public class CameraScreenTest {

    /** A camera whose capture hands over a real JPEG when the test delivers it. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The fields are static so the tests can reach them without the shadow instance.
         * openMainScreen resets pending and captures for each test.
         */
        static Camera.PictureCallback pending;
        static Camera.ShutterCallback shutter;
        static int captures;
        /**
         * The last shadow asked to autofocus, so a test can fire its callback or read the focus
         * areas the app set on it.
         */
        static JpegCamera focusing;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // super keeps ShadowCamera's record of the callback, which invokeAutoFocusCallback
            // later fires.
            super.autoFocus(callback);
            focusing = this;
        }

        /** A camera that takes one focus and metering area, as most do. */
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            shadowOf(parameters).setMaxNumFocusAreas(1);
            return parameters;
        }

        Rect focusArea() {
            // Reads the first area the app set, in the Camera API's focus coordinates, where both
            // axes run from -1000 to 1000 with 0 at the centre.
            return getParameters().getFocusAreas().get(0).rect;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only records the request. No photo arrives until deliver, so the test decides when
            // the capture completes.
            captures++;
            // A null shutter means the app passed no shutter callback, which the tests read as a
            // silent capture.
            JpegCamera.shutter = shutter;
            pending = jpeg;
        }

        static void deliver(int width, int height, int color) {
            Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // pending is cleared before the callback runs, so a capture started from inside it
            // records a fresh one. With nothing pending, callback is null and the call throws.
            Camera.PictureCallback callback = pending;
            pending = null;
            callback.onPictureTaken(out.toByteArray(), null);
        }
    }

    LauncherTarget screen;
    EditorFragment camera;
    CameraPreview preview;
    FilterMenuView menu;

    @Before
    public void openMainScreen() {
        JpegCamera.pending = null;
        JpegCamera.captures = 0;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 faces back and id 1 faces front. Their 90 and 270 degrees drive the rotation
        // assertions below.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        // Granted before the screen is built.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen = Robolectric.buildActivity(LauncherTarget.class).setup().get();
        camera = (EditorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container);
        preview = (CameraPreview) screen.findViewById(R.id.n8);
        menu = (FilterMenuView) screen.findViewById(R.id.na);
    }

    /**
     * idleFor also moves the looper clock, so tasks delayed up to millis run as well. idle(0) runs
     * only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    void waitForFront() throws InterruptedException {
        // The switch completes asynchronously. This polls for up to 500 x 20 ms = 10 s, then runs
        // whatever main-looper tasks are due.
        for (int i = 0; i < 500 && !preview.isFrontCamera(); i++) {
            Thread.sleep(20);
        }
        idle(0);
    }

    /** Preview opens, switch flips the facing, a tap focuses there, capture opens the editor. */
    @Test
    public void cameraPreviewSwitchFocusCapture() throws Exception {
        assertTrue(preview.isReady());
        assertFalse(preview.isFrontCamera());

        // rightIcon switches between the two cameras.
        menu.rightIcon.performClick();
        waitForFront();
        assertTrue(preview.isFrontCamera());

        // A second passes on the looper so the opened front camera starts its autofocus and
        // focusing is set.
        idle(1000);
        // Reports that the pending focus succeeded.
        JpegCamera.focusing.invokeAutoFocusCallback(true, null);
        assertEquals(CameraController.STATE_FOCUSED, preview.getCameraState());
        View focus = screen.findViewById(R.id.n9);
        tap(focus, 200, 300);
        idle(150);
        assertEquals(CameraController.STATE_FOCUSING, preview.getCameraState());
        Bitmap drawn = Bitmap.createBitmap(focus.getWidth(), focus.getHeight(), Bitmap.Config.ARGB_8888);
        focus.draw(new Canvas(drawn));
        // Counts green pixels (green above 100, red below 50) in a 200 x 200 box around the tap at
        // (200, 300), covering x 100..299 and y 200..399. Any hit shows the focus ring drawn at
        // the tap.
        int ring = 0;
        for (int x = 100; x < 300; x++) {
            for (int y = 200; y < 400; y++) {
                if (Color.green(drawn.getPixel(x, y)) > 100 && Color.red(drawn.getPixel(x, y)) < 50) ring++;
            }
        }
        assertTrue(ring > 0);

        // With sound on, the capture is expected to pass a shutter callback, which the next
        // assertion checks.
        SettingsStore.putBoolean(screen, "pref_key_camera_sound_effects", true);
        menu.groupContainer.performClick();
        assertNotNull(JpegCamera.shutter);
        // A 40 x 30 landscape JPEG in red, told apart from the blue second photo below.
        JpegCamera.deliver(40, 30, Color.rgb(200, 40, 40));
        idle(0);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("editor") instanceof PhotoEditFragment);
        // The front sensor's 270 degrees turn the landscape JPEG upright.
        assertEquals(30, PhotoEditFragment.sourceBitmap.getWidth());
        assertEquals(40, PhotoEditFragment.sourceBitmap.getHeight());

        PhotoEditFragment editor = (PhotoEditFragment) screen.getSupportFragmentManager().findFragmentByTag("editor");
        // Back hides the editor and shows the camera, so the same fragment instance can come back
        // later.
        screen.onBackPressed();
        idle(0);
        assertTrue(editor.isHidden());
        assertFalse(camera.isHidden());
        assertTrue(preview.isReady());
        menu.groupContainer.performClick();
        // A second capture is accepted after coming back from the editor, because the limit is one
        // per resume.
        assertEquals(2, JpegCamera.captures);
        JpegCamera.deliver(40, 30, Color.rgb(40, 40, 200));
        idle(0);
        // The same editor shows again, on the new photo.
        assertFalse(editor.isHidden());
        assertTrue(camera.isHidden());
        Bitmap shown = ((PhotoView) editor.getView().findViewById(R.id.n_)).getResultBitmap();
        // The shown result is blue, so the editor holds the new photo rather than the red first
        // one.
        assertTrue(Color.blue(shown.getPixel(10, 10)) > 150);
    }

    /** Focus areas are in the sensor's orientation: a tap at the upper left of the preview, turned 90 degrees from the back sensor, is the sensor's lower left. */
    @Test
    public void tapFocusesTheMatchingSensorCorner() {
        View focus = screen.findViewById(R.id.n9);
        // A tap at one fifth of the width and height, near the upper left.
        tap(focus, focus.getWidth() / 5, focus.getHeight() / 5);
        idle(150);
        Rect area = JpegCamera.focusing.focusArea();
        // right below 0 puts the whole area left of the sensor's centre, and top above 0 puts it
        // below the centre.
        assertTrue(area.right < 0);
        assertTrue(area.top > 0);
    }

    /** The filter control opens the strip; the chosen filter is on the preview and the photo. */
    @Test
    public void filterOnPreviewAndPhoto() {
        menu.filterButton.performClick();
        idle(400);
        assertEquals(View.VISIBLE, menu.filterGroup.getVisibility());
        RecyclerView strip = menu.filterGroup.recyclerView;
        // laidOut lays the strip out so its view holders exist.
        laidOut(strip);
        // The strip's positions follow FilterType ordinals.
        strip.findViewHolderForAdapterPosition(FilterType.MONO.ordinal()).itemView.performClick();
        // The preview's matrix must equal the MONO filter's exactly, with a delta of 0.
        assertArrayEquals(FilterFactory.createFilter(FilterType.MONO).getArray(), preview.getFilter().getArray(), 0f);

        menu.groupContainer.performClick();
        JpegCamera.deliver(40, 30, Color.rgb(200, 40, 40));
        idle(0);
        int pixel = PhotoEditFragment.sourceBitmap.getPixel(10, 10);
        // On a (200, 40, 40) photo, red and blue differ by 160. A gap under 8 shows the mono
        // filter was applied to the capture.
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8);
        // Back on the camera, the preview's filter is reset.
        screen.onBackPressed();
        idle(0);
        // Coming back from the editor resets the preview to the NULL filter's array.
        assertArrayEquals(FilterFactory.createFilter(FilterType.NULL).getArray(), preview.getFilter().getArray(), 0f);

        // sortButton opens the image picker.
        menu.sortButton.performClick();
        assertEquals(ImagePickActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list and sub panels: opening one closes the other. */
    @Test
    public void onePanelAtATime() {
        menu.listButton.performClick();
        idle(400);
        assertEquals(View.VISIBLE, menu.listView.getVisibility());
        // Opening the sub panel hides the list at once, with no idle needed.
        menu.subButton.performClick();
        assertEquals(View.VISIBLE, menu.subPanel.getVisibility());
        assertEquals(View.GONE, menu.listView.getVisibility());
        menu.subButton.performClick();
        // Idles so the closing panel can reach GONE.
        idle(400);
        assertEquals(View.GONE, menu.subPanel.getVisibility());
    }

    /** The sticker list's settings tab opens the list screen; on its result the tabs load again, in the saved order. */
    @Test
    public void stickerListTabOpensTheListScreen() {
        menu.listButton.performClick();
        idle(400);
        RecyclerView tabs = menu.listView.recyclerView;
        // The tab at index 2 opens the settings screen.
        laidOut(tabs).getChildAt(2).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        // The intent must resolve to an activity declared for the app.
        assertNotNull(screen.getPackageManager().resolveActivity(request.intent, 0));

        // The first default tab is dropped before saving. The tabs reload only once the result
        // comes back, ending with two child views.
        List<Device2> saved = EditorPresenter2.defaultTabs();
        saved.remove(0);
        FilterUtils.saveList(screen, saved);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle(0);
        assertEquals(2, laidOut(tabs).getChildCount());
    }

    /** One capture per resume, silent with the sound setting off; a photo taken with the device turned is turned with it. */
    @Test
    public void captureOncePerResumeAndTurnedByOrientation() {
        // An orientation of 92 degrees counts as the device being turned a quarter turn.
        camera.orientationListener.onOrientationChanged(92);
        menu.groupContainer.performClick();
        // The second click in the same resume starts no capture.
        menu.groupContainer.performClick();
        assertEquals(1, JpegCamera.captures);
        // The sound setting is off: no shutter callback, so no shutter sound.
        assertNull(JpegCamera.shutter);
        // A white landscape photo, so only the rotation is checked.
        JpegCamera.deliver(40, 30, Color.WHITE);
        idle(0);
        // Back sensor 90 plus the device's 90: a half turn keeps the landscape shape.
        assertEquals(40, PhotoEditFragment.sourceBitmap.getWidth());
        assertEquals(30, PhotoEditFragment.sourceBitmap.getHeight());
    }

    /** A text put over the preview goes into the captured photo. */
    @Test
    public void textOverThePreviewGoesIntoThePhoto() {
        menu.subButton.performClick();
        idle(400);
        ((android.view.ViewGroup) menu.subPanel).getChildAt(2).performClick();
        menu.groupContainer.performClick();
        JpegCamera.deliver(40, 30, Color.BLACK);
        idle(0);
        Bitmap photo = PhotoEditFragment.sourceBitmap;
        int lit = 0;
        // Counts pixels with red above 128 on the black photo. Any such pixel can only come from
        // the text overlay.
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                if (Color.red(photo.getPixel(x, y)) > 128) lit++;
            }
        }
        assertTrue(lit > 0);
    }
}
