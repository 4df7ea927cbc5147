package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import app.editor3.EditorActivityTest;
import app.launcher.LauncherTarget;
import app.preview.PreviewActivity;
import camera.ui.filter.menu.FilterMenuView;
import filter.FilterListView;

/** J5b: the fragment editor the main screen shows after a capture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraScreenTest.JpegCamera.class)
public class PhotoEditFragmentTest {
    static final int RED = Color.rgb(200, 30, 30);

    static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void editsAndSavesTheCapturedPhoto() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LauncherTarget screen = Robolectric.buildActivity(LauncherTarget.class).setup().get();
        ((FilterMenuView) screen.findViewById(R.id.na)).groupContainer.performClick();
        CameraScreenTest.JpegCamera.deliver(60, 40, RED);
        idle();
        View root = screen.getSupportFragmentManager().findFragmentByTag("editor").getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o6).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.nm).getVisibility());

        assertTrue(Color.red(PhotoEditFragment.sourceBitmap.getPixel(30, 20)) > 150);
        FilterListView strip = (FilterListView) root.findViewById(R.id.o6);
        EditorActivityTest.choose(strip, FilterType.MONO);
        View done = ((ViewGroup) root.findViewById(R.id.o7)).getChildAt(2);
        touch(done, MotionEvent.ACTION_DOWN);
        touch(done, MotionEvent.ACTION_UP);
        idle();
        int pixel = PhotoEditFragment.sourceBitmap.getPixel(30, 20);
        assertTrue(Color.red(pixel) < 150);
        assertEquals(Color.red(pixel), Color.blue(pixel), 2);

        ((ViewGroup) root.findViewById(R.id.o1)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o5).getVisibility());

        root.findViewById(R.id.o_).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jc).performClick();
        root.findViewById(R.id.o0).performClick();
        Intent preview = null;
        long end = System.currentTimeMillis() + 10000;
        while (preview == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
            preview = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(PrefKeys.outputDir, preview.getStringExtra(StringConstants3.KEY_FILE_NAME) + "."
                + StringConstants3.FILE_EXTENSION).isFile());
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("editor"));
    }
}
