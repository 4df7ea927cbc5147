/*
 * Ties one GL view's rendering to the activity lifecycle; bindView replaces any earlier view.
 */
package xyz.soltetix;

import android.opengl.GLSurfaceView;

/**
 * Base of a screen that shows one GL image view: the bound view pauses and resumes its
 * rendering with the screen.
 */
public class ImageBaseActivity extends BaseActivity {
    private GLSurfaceView boundView;

    public void bindView(GLSurfaceView view) {
        boundView = view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (boundView != null) {
            boundView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The view pauses before the activity does and resumes after it, which keeps the GL thread
        // within the resumed window.
        if (boundView != null) {
            boundView.onPause();
        }
        super.onPause();
    }
}
