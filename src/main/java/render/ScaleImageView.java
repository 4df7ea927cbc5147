/*
 * Draws the picture as one textured quad on a GLSurfaceView that renders only on request. The
 * fragment shader applies colour matrix m and offset o to each pixel and clamps the result to
 * 0..1. setImage and setFilter store values in volatile fields and ask for a frame; onDrawFrame,
 * on the GL thread, reads them and uploads the texture again when textureStale is set. The vertex
 * shader scales the quad so the picture fits whole and centred.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import xyz.soltetix.BitmapListener;
import xyz.soltetix.FilterFactory;
import xyz.soltetix.ScaleMode;

// Shows a picture through a colour filter on the GPU. The filtered picture handed back by
// requestBitmap is computed from the picture on the CPU with the same colour matrix, so it
// needs no GL surface.
public class ScaleImageView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final String VERTEX = "attribute vec2 pos;attribute vec2 uv;varying vec2 t;"
            + "uniform vec2 scale;void main(){t=uv;gl_Position=vec4(pos*scale,0.0,1.0);}";
    private static final String FRAGMENT = "precision mediump float;varying vec2 t;"
            + "uniform sampler2D tex;uniform mat4 m;uniform vec4 o;"
            + "void main(){gl_FragColor=clamp(m*texture2D(tex,t)+o,0.0,1.0);}";
    /**
     * Four vertices of x, y, u, v floats, 16 bytes each and 64 in all, in triangle-strip order. v
     * runs opposite to y because bitmap row 0 becomes texture t = 0.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[]{-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0});
    private volatile Bitmap image;
    private volatile ColorMatrix filter;
    /**
     * Set by setImage and by onSurfaceCreated; onDrawFrame uploads the bitmap and then clears it.
     */
    private boolean textureStale;
    private int program;
    private int texture;
    private int viewWidth, viewHeight;

    public ScaleImageView(Context context) {
        super(context);
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Only stores the bitmap and marks the texture for upload; the GL work happens on the next
     * frame.
     */
    public void setImage(Bitmap bitmap, ScaleMode mode) {
        image = bitmap;
        textureStale = true;
        requestRender();
    }

    // A null filter shows the picture unchanged.
    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        requestRender();
    }

    public void requestBitmap(BitmapListener listener) {
        // Filters on the calling thread with the current filter and picture, and hands the result
        // to the listener before returning.
        listener.onBitmap(FilterFactory.apply(filter, image));
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = FilterFactory.buildProgram(VERTEX, FRAGMENT);
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
        // A new surface brings a new GL context and texture, so the picture must be uploaded
        // again.
        textureStale = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to transparent first, so a frame without a picture shows nothing.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Bitmap bitmap = image;
        if (bitmap == null || bitmap.isRecycled() || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (textureStale) {
            // LINEAR minification and CLAMP_TO_EDGE on both axes are what OpenGL ES 2.0 needs for
            // a non-power-of-two texture without mipmaps; otherwise it samples as black.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            textureStale = false;
        }
        // CENTER_INSIDE: the picture keeps its aspect and fits whole.
        float fit = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
        // The quad's half-size in clip space. For example, a 4000×3000 picture in a 1080×1920 view
        // fits at 0.27, giving (1.0, 0.42): full width and 42% of the height.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "scale"),
                bitmap.getWidth() * fit / viewWidth, bitmap.getHeight() * fit / viewHeight);
        // m and o are set from the current filter on every frame, so a changed filter needs no new
        // upload.
        FilterFactory.setUniforms(program, "m", "o", filter);
        int pos = GLES20.glGetAttribLocation(program, "pos");
        int uv = GLES20.glGetAttribLocation(program, "uv");
        quad.position(0);
        // With a 16-byte stride, positions start at float 0 of each vertex and texture coordinates
        // at float 2.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(uv, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glEnableVertexAttribArray(uv);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
