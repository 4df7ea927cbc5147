package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import xyz.soltetix.CameraController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPreviewTest {

    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    @Test
    public void opensSwitchesAndFocuses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraPreview preview = new CameraPreview(activity);
        activity.setContentView(preview);
        preview.onResume();
        assertTrue(preview.isReady());
        assertFalse(preview.isFrontCamera());
        preview.switchCamera();
        long end = System.currentTimeMillis() + 5000;
        while (!preview.isFrontCamera() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(preview.isFrontCamera());
        assertTrue(preview.focusOnArea(new Rect(0, 0, 10, 10), 100, 100));
        assertEquals(CameraController.STATE_FOCUSING, preview.getCameraState());
    }
}
