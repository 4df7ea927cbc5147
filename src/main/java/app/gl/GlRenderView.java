/*
 * A ScaleImageView set up for OpenGL ES 2.0. init requests an RGBA_8888 media-overlay surface,
 * renders with itself as renderer, and redraws only when asked.
 */
package app.gl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

import render.ScaleImageView;

public class GlRenderView extends ScaleImageView {
	public GlRenderView(Context context) {
		super(context);
	}

	public GlRenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		setEGLContextClientVersion(2);
		setZOrderMediaOverlay(true);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		setRenderer(this);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

}
