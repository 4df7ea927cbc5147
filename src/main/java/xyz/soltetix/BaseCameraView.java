/*
 * Shows the camera preview on a GLSurfaceView: the camera fills a SurfaceTexture, FrameListener
 * asks for a render on each new frame, and onDrawFrame draws the latest frame as a quad inside the
 * viewport LayoutHelper worked out, through a shader that applies the current ColorMatrix.
 * Subclasses supply restartCamera, releaseCamera and updateDisplayLayout, which onResume, onPause
 * and each size change call. DisplayHelper freezes the shown frame until configureDisplay unlocks
 * it. The surfaceTexture field is made on the UI thread and attached to a GL texture on the GL
 * thread the first time onDrawFrame sees it.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL view that shows the camera's SurfaceTexture through a colour-matrix filter. The camera is
 * opened from onResume (restartCamera) on a detached texture, so it does not wait for a GL
 * surface; the texture is attached to the GL context when frames are drawn.
 */
public class BaseCameraView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** Told when a camera has opened, front or not. */
    public interface CameraOpenListener {
        void onCameraOpened(boolean front);
    }

    /** Told before each open, before the camera is touched. */
    public interface CameraPrepareListener {
        void onCameraPrepare();
    }

    /** Told after the switch control opened the other camera. */
    public interface SwitchCameraCallBack {
        /**
         * Receives true when cameraId is 1, as notifyCameraSwitched reads it.
         */
        void onCameraSwitched(boolean front);
    }

    /**
     * Holds the frame on screen while locked (during a capture or while the display is set up),
     * so the renderer takes no new frame from the texture.
     */
    public static class DisplayHelper {
        /**
         * Volatile so that a lock or unlock made on one thread is seen by onDrawFrame on the GL
         * thread.
         */
        volatile boolean locked;

        public void reset() {
            locked = false;
        }

        public void lock() {
            locked = true;
        }

        public void unlock() {
            locked = false;
        }

        public boolean isLocked() {
            return locked;
        }
    }

    /**
     * Works out the GL viewport: the preview fills the view (cropped) without an overlay, and
     * fits inside it with one.
     */
    public static class LayoutHelper {
        /**
         * Pixel sizes; while any is zero or less, apply makes the viewport the whole display.
         */
        int previewWidth, previewHeight, displayWidth, displayHeight;
        public final int[] viewport = new int[4];

        public void setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        public void setDisplaySize(int width, int height) {
            displayWidth = width;
            displayHeight = height;
        }

        public void applyWithOverlay() {
            apply(false);
        }

        public void applyWithoutOverlay() {
            apply(true);
        }

        private void apply(boolean crop) {
            // Fallback before sizes are known: the viewport covers the display as given.
            if (previewWidth <= 0 || previewHeight <= 0 || displayWidth <= 0 || displayHeight <= 0) {
                viewport[0] = viewport[1] = 0;
                viewport[2] = displayWidth;
                viewport[3] = displayHeight;
                return;
            }
            // Example with a 1920x1080 preview on a 1080x1920 display: the ratios are 0.5625 and
            // 1.778, so cropping scales by 1.778 to 3413x1920 and fitting scales by 0.5625 to
            // 1080x608; the preview size is compared as given, not turned.
            float scale = crop ? Math.max(displayWidth / (float) previewWidth, displayHeight / (float) previewHeight)
                    : Math.min(displayWidth / (float) previewWidth, displayHeight / (float) previewHeight);
            int w = Math.round(previewWidth * scale);
            int h = Math.round(previewHeight * scale);
            // Centres the image; when cropping the offset goes negative, e.g. (1080 - 3413) / 2 =
            // -1166 with integer division, so the overflow is cut evenly from both sides.
            viewport[0] = (displayWidth - w) / 2;
            viewport[1] = (displayHeight - h) / 2;
            viewport[2] = w;
            viewport[3] = h;
        }
    }

    /**
     * Made once in prepareCamera and reused on later opens; onDrawFrame draws nothing while it is
     * null.
     */
    protected SurfaceTexture surfaceTexture;
    protected int displayWidth;
    protected int displayHeight;
    /** The facing to open: 0 back, 1 front. */
    protected int cameraId;
    protected int sensorOrientation;
    protected int previewWidth;
    protected int previewHeight;
    protected int pictureWidth;
    protected int pictureHeight;
    protected int lastRotation = -1;
    protected View overlayView;
    protected final DisplayHelper displayHelper = new DisplayHelper();
    protected final LayoutHelper layoutHelper = new LayoutHelper();
    protected CameraOpenListener listener;
    private CameraPrepareListener prepareListener;
    private SwitchCameraCallBack switchCallback;
    /**
     * Volatile because setFilter runs on the UI thread and onDrawFrame reads it on the GL thread.
     */
    private volatile ColorMatrix filter;

    // GL state, touched on the GL thread only
    private SurfaceTexture attachedTexture;
    /**
     * Shader program, rebuilt in onSurfaceCreated each time the GL context is made.
     */
    private int program;
    private final float[] texMatrix = new float[16];
    private FloatBuffer quad;

    public BaseCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        // The client version must be set before setRenderer, and the when-dirty mode means frames
        // are drawn only on requestRender, from FrameListener or setFilter.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Tells the prepare listener, then makes a new preview texture when the last one was released.
     */
    protected void prepareCamera() {
        // The listener is told before the texture is checked, on every open.
        if (prepareListener != null) {
            prepareListener.onCameraPrepare();
        }
        if (surfaceTexture == null) {
            // A texture bound to no GL context; false keeps the normal, not single-buffer, mode.
            surfaceTexture = new SurfaceTexture(false);
            surfaceTexture.setOnFrameAvailableListener(new FrameListener(this));
        }
    }

    public CameraOpenListener getCameraOpenListener() {
        return listener;
    }

    public void setCameraOpenListener(CameraOpenListener listener) {
        this.listener = listener;
    }

    public void setOnCameraPrepareListener(CameraPrepareListener listener) {
        this.prepareListener = listener;
    }

    public void setSwitchCameraCallBack(SwitchCameraCallBack callBack) {
        this.switchCallback = callBack;
    }

    public void notifyCameraSwitched() {
        if (switchCallback != null) {
            switchCallback.onCameraSwitched(cameraId == 1);
        }
    }

    /**
     * Keeps the rotation, lays the display out again and lets frames through. The texture's own
     * transform already turns and mirrors the frames as the camera facing needs.
     */
    protected void configureDisplay(int rotation, boolean front, boolean back) {
        // Layout is refreshed before unlocking so the first frame let through is drawn in the new
        // viewport.
        lastRotation = rotation;
        updateDisplayLayout();
        displayHelper.unlock();
    }

    /** Opens the camera again; subclasses open the current facing. */
    protected void restartCamera() {
    }

    public void releaseCamera() {
    }

    protected void updateDisplayLayout() {
    }

    public void setFilter(ColorMatrix filter) {
        // requestRender makes the new filter show at once, even with no new camera frame, since
        // the view draws only when asked.
        this.filter = filter;
        requestRender();
    }

    public ColorMatrix getFilter() {
        return filter;
    }

    /** The camera opens here, on the UI thread, whether or not a GL surface exists yet. */
    @Override
    public void onResume() {
        // super.onResume resumes the GL thread first; restartCamera then opens the camera.
        super.onResume();
        restartCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            displayWidth = w;
            displayHeight = h;
            updateDisplayLayout();
        }
    }

    /**
     * Passes the quad's positions through and turns its texture coordinates by the texture
     * transform in uTex.
     */
    private static final String VERTEX = "attribute vec4 aPos; attribute vec4 aTex; uniform mat4 uTex;"
            + " varying vec2 vTex; void main() { gl_Position = aPos; vTex = (uTex * aTex).xy; }";
    /**
     * The extension directive needs its own line, hence the newline. Each camera pixel is
     * multiplied by the 4x4 colour matrix, offset and clamped to 0..1.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float; varying vec2 vTex; uniform samplerExternalOES sTex;"
            + " uniform mat4 uColor; uniform vec4 uOffset;"
            + " void main() { vec4 c = texture2D(sTex, vTex); gl_FragColor = clamp(uColor * c + uOffset, 0.0, 1.0); }";

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface means a new GL context, so the program is built again and attachedTexture
        // cleared, making onDrawFrame attach the texture anew.
        program = FilterFactory.buildProgram(VERTEX, FRAGMENT);
        attachedTexture = null;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        displayWidth = width;
        displayHeight = height;
        updateDisplayLayout();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Black clear so the area outside a letterboxed viewport is black.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SurfaceTexture texture = surfaceTexture;
        if (texture == null) {
            return;
        }
        // First draw for this texture in this context: a new GL texture name is made, bound as
        // external OES and handed to the SurfaceTexture.
        if (attachedTexture != texture) {
            int[] name = new int[1];
            GLES20.glGenTextures(1, name, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, name[0]);
            texture.attachToGLContext(name[0]);
            attachedTexture = texture;
        }
        // While locked, no new frame is latched, so the last one is drawn again.
        if (!displayHelper.isLocked()) {
            texture.updateTexImage();
        }
        texture.getTransformMatrix(texMatrix);
        int[] vp = layoutHelper.viewport;
        GLES20.glViewport(vp[0], vp[1], vp[2], vp[3]);
        GLES20.glUseProgram(program);
        // Interleaved per vertex as x, y in clip space then s, t in texture space, in strip order
        // bottom-left, bottom-right, top-left, top-right.
        if (quad == null) {
            float[] v = {-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1};
            quad = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            quad.put(v);
        }
        // Position 0 with a 16-byte stride reads x, y of each vertex; position 2 below starts two
        // floats in, so the same stride reads s, t.
        quad.position(0);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        quad.position(2);
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, texMatrix, 0);
        // FilterFactory sets the colour matrix and offset uniforms from the current filter.
        FilterFactory.setUniforms(program, "uColor", "uOffset", filter);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Asks for a draw whenever the camera has a new frame. */
    static class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
        final BaseCameraView view;

        FrameListener(BaseCameraView view) {
            this.view = view;
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // requestRender may be called from any thread, so this works on whatever thread
            // delivers the frame.
            view.requestRender();
        }
    }
}
