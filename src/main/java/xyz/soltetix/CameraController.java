/*
 * Keeps one open camera and a state number that gates what may be done with it. openCamera sets it
 * to opened, startPreview to preview, focusOnArea to focusing, onFocusDone to focused or failed
 * and takePicture to capturing; stopPreview goes back to opened and release to closed.
 * setPreviewTexture must be called before openCamera, which attaches that target. getPreviewInfo
 * and getCameraFacing read the camera chosen by the last successful open.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one android.hardware.Camera: open by facing, preview into a texture, focus on an area,
 * take a picture.
 */
public class CameraController {
    /**
     * The numbering matters: isReady counts every state from 2 up (preview, focusing, capturing,
     * focused, failed) as ready.
     */
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPENED = 1;
    public static final int STATE_PREVIEW = 2;
    public static final int STATE_FOCUSING = 3;
    public static final int STATE_CAPTURING = 4;
    public static final int STATE_FOCUSED = 5;
    public static final int STATE_FOCUS_FAILED = 6;

    private final Camera.AutoFocusCallback autoFocusCallback;
    private Camera camera;
    /**
     * Index of the last opened camera, -1 until an open succeeds; release does not reset it.
     */
    private int cameraId = -1;
    private int state = STATE_CLOSED;
    /** The turn set by setDisplayOrientation and whether the preview is mirrored (front). */
    private int displayOrientation;
    private boolean mirrored;
    /**
     * Preview targets kept until the next openCamera attaches one of them.
     */
    private SurfaceHolder holder;
    private SurfaceTexture texture;

    public CameraController(Camera.AutoFocusCallback autoFocusCallback) {
        this.autoFocusCallback = autoFocusCallback;
    }

    public void closeCamera() {
        stopPreview();
        release();
    }

    /** Kept for the next open; the holder wins when both are given. */
    public void setPreviewTexture(SurfaceHolder holder, SurfaceTexture texture) {
        this.holder = holder;
        this.texture = texture;
    }

    /**
     * Opens the first camera with this facing (0 back, 1 front), with the preview size closest to
     * the display's shape and the largest picture size. Returns false when there is none or it
     * cannot be opened.
     */
    public boolean openCamera(Context context, int facing, int displayWidth, int displayHeight,
                              BaseCameraView.CameraOpenListener listener) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera id whose facing matches; others are skipped.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != facing) {
                continue;
            }
            try {
                // Camera.open throws when the camera is busy or missing; the method then gives up
                // without trying other cameras of the same facing.
                camera = Camera.open(id);
            } catch (RuntimeException e) {
                camera = null;
                return false;
            }
            cameraId = id;
            state = STATE_OPENED;
            Camera.Parameters params = camera.getParameters();
            // A null size leaves the camera's default preview size.
            Camera.Size preview = closest(params.getSupportedPreviewSizes(), displayWidth, displayHeight);
            if (preview != null) {
                params.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = largest(params.getSupportedPictureSizes());
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            List<String> modes = params.getSupportedFocusModes();
            // Continuous focus when supported; onFocusDone returns to it after a tap focus.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
            mirrored = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // The front image is mirrored, so its turn is reversed: sensor orientation 270 gives
            // 90 and 0 gives 0; a back camera at 90 stays 90.
            displayOrientation = mirrored ? (360 - info.orientation) % 360 : info.orientation;
            camera.setDisplayOrientation(displayOrientation);
            try {
                if (holder != null) {
                    camera.setPreviewDisplay(holder);
                } else {
                    camera.setPreviewTexture(texture);
                }
            } catch (Exception e) {
                // A failure to attach the target is only printed; the open still returns true.
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /** Preview size closest to the display's aspect (the sensor is landscape), then the larger. */
    private static Camera.Size closest(List<Camera.Size> sizes, int displayWidth, int displayHeight) {
        if (sizes == null || displayWidth <= 0 || displayHeight <= 0) {
            return null;
        }
        // Long side over short side, since the sensor sizes are landscape: a 1080x1920 display
        // gives 1.778.
        float target = Math.max(displayWidth, displayHeight) / (float) Math.min(displayWidth, displayHeight);
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (best == null) {
                best = s;
                continue;
            }
            float d = Math.abs(s.width / (float) s.height - target);
            float bestD = Math.abs(best.width / (float) best.height - target);
            // Ratios within 0.01 count as equal and the larger area wins. For target 1.778,
            // 1280x720 and 1920x1080 both match and 1920x1080 is kept, while 800x600 (1.333) loses
            // to either.
            if (d < bestD - 0.01f || (Math.abs(d - bestD) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                // Strict comparison keeps the first of equal areas; a null or empty list gives
                // null.
                if (best == null || s.width * s.height > best.width * best.height) {
                    best = s;
                }
            }
        }
        return best;
    }

    /** The sizes set on the open camera and the sensor orientation of the given facing. */
    public PreviewInfo getPreviewInfo(int facing, int displayWidth, int displayHeight) {
        // Reads the values back from the open camera, so it must come after a successful
        // openCamera and before release.
        PreviewInfo result = new PreviewInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The sensor's mounting turn, not the display turn set in openCamera.
        result.rotation = info.orientation;
        Camera.Parameters params = camera.getParameters();
        result.previewWidth = params.getPreviewSize().width;
        result.previewHeight = params.getPreviewSize().height;
        result.pictureWidth = params.getPictureSize().width;
        result.pictureHeight = params.getPictureSize().height;
        return result;
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
            state = STATE_PREVIEW;
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            state = STATE_OPENED;
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        state = STATE_CLOSED;
    }

    public boolean isReady() {
        return camera != null && state >= STATE_PREVIEW;
    }

    /** Only with a running preview, and not while a picture is being taken. */
    public boolean canTakePicture() {
        return isReady() && state != STATE_CAPTURING;
    }

    public void setPhotoQuality(int quality) {
        // No effect without an open camera; the next open starts from that camera's own
        // parameters.
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            params.setJpegQuality(quality);
            camera.setParameters(params);
        }
    }

    public boolean takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (!canTakePicture()) {
            return false;
        }
        // Set before the call so a second takePicture meanwhile is refused; a throwing call puts
        // the preview state back.
        state = STATE_CAPTURING;
        try {
            camera.takePicture(shutter, raw, jpeg);
            return true;
        } catch (RuntimeException e) {
            state = STATE_PREVIEW;
            return false;
        }
    }

    /**
     * Focuses and meters on a rect given in view pixels of a width x height view, mapped to the
     * camera's -1000..1000 area space, which is in the sensor's orientation: the display's turn
     * and the front camera's mirror are undone.
     */
    public boolean focusOnArea(Rect area, int width, int height) {
        if (!isReady() || state == STATE_CAPTURING || width <= 0 || height <= 0) {
            return false;
        }
        // toView maps sensor area space to view pixels: mirror for the front camera, turn by the
        // display orientation, scale 2000 units to the view size, move the centre to the view's
        // centre. Its inverse maps the tap rect back.
        Matrix toView = new Matrix();
        toView.setScale(mirrored ? -1 : 1, 1);
        toView.postRotate(displayOrientation);
        toView.postScale(width / 2000f, height / 2000f);
        toView.postTranslate(width / 2f, height / 2f);
        Matrix toSensor = new Matrix();
        toView.invert(toSensor);
        // mapRect returns the bounding box, so the rect stays axis-aligned after a 90-degree turn.
        // For a back camera turned 90 on a 1000x2000 view, the centre (500, 1000) maps to (0, 0)
        // and the bottom centre (500, 2000) to (1000, 0).
        RectF sensor = new RectF(area);
        toSensor.mapRect(sensor);
        // Each edge is clamped, so a rect partly off the view is trimmed to the area space.
        Rect mapped = new Rect(clamp(sensor.left), clamp(sensor.top), clamp(sensor.right), clamp(sensor.bottom));
        List<Camera.Area> areas = new ArrayList<Camera.Area>();
        // Weight 1000, the top of the weight range, for the single area.
        areas.add(new Camera.Area(mapped, 1000));
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(areas);
        }
        if (params.getMaxNumMeteringAreas() > 0) {
            params.setMeteringAreas(areas);
        }
        List<String> modes = params.getSupportedFocusModes();
        // Auto mode makes autoFocus run one scan on the area instead of continuous focusing.
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(params);
        camera.cancelAutoFocus();
        // Set before autoFocus so onFocusDone, which ignores results outside focusing, takes the
        // callback.
        state = STATE_FOCUSING;
        camera.autoFocus(autoFocusCallback);
        return true;
    }

    private static int clamp(float value) {
        // Rounded, then limited to -1000..1000: 1203.7 gives 1000, -12.4 gives -12.
        return Math.max(-1000, Math.min(1000, Math.round(value)));
    }

    /** Called with the focus result: keeps it as the state and goes back to continuous focus. */
    public void onFocusDone(boolean success) {
        // A late result, for example after stopPreview set the state to opened, is dropped.
        if (camera == null || state != STATE_FOCUSING) {
            return;
        }
        state = success ? STATE_FOCUSED : STATE_FOCUS_FAILED;
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // The finished scan is cancelled before continuous focus is set again; without
            // continuous support the camera stays in auto mode with its areas.
            camera.cancelAutoFocus();
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);
        }
    }

    public int getState() {
        return state;
    }

    /** The facing of the open camera (0 back, 1 front), -1 when none is open. */
    public int getCameraFacing() {
        if (camera == null) {
            return -1;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing;
    }
}
