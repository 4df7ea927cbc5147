/*
 * Opens a camera through CameraController, maps its preview and picture sizes to the sensor
 * rotation, configures the display and starts the preview inside a BaseCameraView. openCamera is
 * the single open path, reached by restartCamera, openCameraWith and, after switchCamera, by a
 * queued SwitchCameraTask. The fields cameraId, previewInfo, frontFacing and backFacing are shared
 * state that openCamera writes and the getters read. releaseCamera must run before a reopen, and
 * switchCamera calls it before changing cameraId.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;

import xyz.soltetix.AutoFocusListener;
import xyz.soltetix.BaseCameraView;
import xyz.soltetix.CameraController;
import xyz.soltetix.QualityPrefs;
import xyz.soltetix.PhotoCallback;
import xyz.soltetix.PhotoCallbackWrapper;
import xyz.soltetix.PreviewHandler;
import xyz.soltetix.PreviewInfo;
import xyz.soltetix.PrefsUtil;
import xyz.soltetix.ShutterListener;
import xyz.soltetix.SwitchCameraTask;

public class CameraPreview extends BaseCameraView {

    private Camera.ShutterCallback shutterCallback = new ShutterListener(this);
    private Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
    /**
     * The controller gets the same autofocus callback instance that this view created one line
     * above.
     */
    private CameraController cameraController = new CameraController(this.autoFocusCallback);
    /**
     * Stays null until an open succeeds, so getCameraRotation may only be called after that.
     */
    private PreviewInfo previewInfo;
    /**
     * Written only together with frontFacing, for facing 1 or 0; any other facing value leaves
     * both as they were.
     */
    boolean backFacing = false;
    public boolean frontFacing = false;
    public Handler handler = new PreviewHandler(this);

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CameraController getCameraController(CameraPreview preview) {
        return preview.cameraController;
    }

    /**
     * Closes any open camera, reopens it with the given facing, then applies the sizes and
     * orientation before the preview starts.
     */
    private void openCamera(int facing) {
        try {
            // A failed close is logged and skipped so the reopen below still runs.
            this.cameraController.closeCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.prepareCamera();
            this.cameraController.setPreviewTexture(null, this.surfaceTexture);
            // The steps below run only when the open reports success; on false the old sizes and
            // previewInfo stay.
            if (this.cameraController.openCamera(this.getContext(), facing, this.displayWidth, this.displayHeight, this.getCameraOpenListener())) {
                this.displayHelper.reset();
                PreviewInfo info = this.cameraController.getPreviewInfo(this.cameraId, this.displayWidth, this.displayHeight);
                this.sensorOrientation = info.rotation;
                // Sizes are swapped when the sensor is rotated by 90 or 270 degrees
                if (info.rotation != 90 && info.rotation != 270) {
                    this.previewWidth = info.previewWidth;
                    this.previewHeight = info.previewHeight;
                    this.pictureWidth = info.pictureWidth;
                    this.pictureHeight = info.pictureHeight;
                } else {
                    // Example: rotation 90 with a 1920x1080 preview gives previewWidth 1080 and
                    // previewHeight 1920.
                    this.previewWidth = info.previewHeight;
                    this.previewHeight = info.previewWidth;
                    this.pictureWidth = info.pictureHeight;
                    this.pictureHeight = info.pictureWidth;
                }

                this.layoutHelper.setPreviewSize(this.previewWidth, this.previewHeight);
                // Facing 1 is treated as front and locks the display helper; facing 0 is back and
                // unlocks it.
                if (facing == 1) {
                    this.displayHelper.lock();
                    this.frontFacing = true;
                    this.backFacing = false;
                } else if (facing == 0) {
                    this.displayHelper.unlock();
                    this.frontFacing = false;
                    this.backFacing = true;
                }

                this.configureDisplay(this.sensorOrientation, this.frontFacing, this.backFacing);
                this.previewInfo = info;
                if (this.surfaceTexture != null) {
                    // The buffer takes the rotation-adjusted size, so it matches the size given to
                    // layoutHelper.
                    this.surfaceTexture.setDefaultBufferSize(this.previewWidth, this.previewHeight);
                }

                this.cameraController.startPreview();
                if (this.listener != null) {
                    // The listener gets true only for facing 1.
                    this.listener.onCameraOpened(facing == 1);
                }
            }
        } catch (Exception e) {
            // Any failure while opening is only logged, with no retry and no listener call.
            e.printStackTrace();
        }

    }

    /**
     * Static entry that lets other code run the private openCamera.
     */
    public static void openCameraWith(CameraPreview preview, int facing) {
        preview.openCamera(facing);
    }

    public boolean isReady() {
        return this.cameraController.isReady();
    }

    public float getCameraRotation() {
        return (float) this.previewInfo.rotation;
    }

    public void takePicture(PhotoCallback callback, boolean autoCapture) {
        // When the controller refuses, nothing happens and the callback is never invoked.
        if (this.cameraController.canTakePicture()) {
            this.displayHelper.lock();
            // The shutter callback is only passed when sound effects are enabled
            Camera.ShutterCallback shutter;
            if (PrefsUtil.getBoolean(this.getContext(), "pref_key_camera_sound_effects", false)) {
                shutter = this.shutterCallback;
            } else {
                shutter = null;
            }
            // Quality is read from preferences on every capture, so a value set earlier through
            // setPhotoQuality is replaced here.
            int quality = QualityPrefs.getPhotoQuality(this.getContext());
            this.cameraController.setPhotoQuality(quality);
            if (!this.cameraController.takePicture(shutter, null, new PhotoCallbackWrapper(this, callback))) {
                // The lock is undone here only when the capture did not start.
                this.displayHelper.unlock();
            }
        }

    }

    public boolean focusOnArea(Rect area, int width, int height) {
        return this.cameraController == null ? false : this.cameraController.focusOnArea(area, width, height);
    }

    public void show() {
        // Queues message 1 for the PreviewHandler after 600 ms; releaseCamera drops it if it is
        // still pending.
        this.handler.sendEmptyMessageDelayed(1, 600L);
        this.setVisibility(VISIBLE);
    }


    public int getCameraState() {
        return this.cameraController.getState();
    }

    public void switchCamera() {
        this.releaseCamera();
        // Toggles 0 and 1; any other id becomes 1.
        this.cameraId = this.cameraId == 1 ? 0 : 1;
        this.queueEvent(new SwitchCameraTask(this));
    }

    public boolean isFrontCamera() {
        return this.cameraController.getCameraFacing() == 1;
    }

    public void setPhotoQuality(int quality) {
        if (this.cameraController != null) {
            this.cameraController.setPhotoQuality(quality);
        }

    }

    @Override
    protected void restartCamera() {
        // cameraId is passed as the facing value, so ids 0 and 1 also act as facing codes.
        this.openCamera(this.cameraId);
    }

    @Override
    public void releaseCamera() {
        // Pending handler messages are cleared first so none act on the camera after it is stopped
        // and released.
        this.handler.removeCallbacksAndMessages(null);
        this.cameraController.stopPreview();
        this.cameraController.release();
        this.surfaceTexture = null;
        this.lastRotation = -1;
    }

    @Override
    protected void updateDisplayLayout() {
        super.updateDisplayLayout();
        this.layoutHelper.setDisplaySize(this.displayWidth, this.displayHeight);
        // The layout is applied with or without the overlay, depending on whether an overlay view
        // exists.
        if (this.overlayView != null) {
            this.layoutHelper.applyWithOverlay();
        } else {
            this.layoutHelper.applyWithoutOverlay();
        }

    }
}
