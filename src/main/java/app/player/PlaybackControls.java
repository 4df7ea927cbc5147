/*
 * Control bar that inflates its own layout into this FrameLayout and exposes its buttons, seek
 * area and loading view as public fields for callers to use. Every constructor ends in the
 * three-argument one, which inflates, caches the children, makes an analytics call and wires the
 * play button. An EventListener proxy can be stored and read back through its accessors.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.Analytics;
import xyz.soltetix.AutoFocusNoopCallback;
import xyz.soltetix.CameraController;
import xyz.soltetix.EventListener;
import xyz.soltetix.OpenActivityClickListener;

public class PlaybackControls extends FrameLayout {
    /**
     * Built during field initialization, before the constructor body runs, with a callback that
     * receives this view.
     */
    private CameraController controller = new CameraController(new AutoFocusNoopCallback(this));

    public ImageButton previousButton;
    public ImageButton playButton;
    public ImageButton nextButton;
    public View loadingView;

    protected int state = 0;

    private RelativeLayout controlsLayout;
    public View seekView;
    public ImageButton stopButton;
    public EventListener proxy;

    public PlaybackControls(Context context) {
        this(context, null);
    }

    public PlaybackControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated views as children, so the lookups below must
        // come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.fo, this);
        playButton = (ImageButton) findViewById(R.id.x2);
        nextButton = (ImageButton) findViewById(R.id.x4);
        previousButton = (ImageButton) findViewById(R.id.wy);
        stopButton = (ImageButton) findViewById(R.id.x0);
        controlsLayout = (RelativeLayout) findViewById(R.id.ww);
        seekView = findViewById(R.id.wz);
        loadingView = findViewById(R.id.x1);
        Analytics.log("");
        bindListeners();
    }

    private void bindListeners() {
        playButton.setOnClickListener(new OpenActivityClickListener(this) );
    }

    public EventListener getProxy() {
        return proxy;
    }

    public void setProxy(EventListener proxy) {
        this.proxy = proxy;
    }
}
