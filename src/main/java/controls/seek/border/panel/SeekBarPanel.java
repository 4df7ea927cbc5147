/*
 * Inflates a panel holding two seek bars and gives each its own change listener built with this
 * panel. One SeekBarChangeListener is stored here, and the seek bar listeners reach it through the
 * static getter.
 */
package controls.seek.border.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bcweneri.molop.camrot.R;

import xyz.soltetix.OtherSeekBarListener;
import xyz.soltetix.SeekBarChangeListener;

public class SeekBarPanel extends FrameLayout {

    private SeekBarChangeListener seekBarChangeListener;

    public SeekBar borderSeekBar;
    public SeekBar otherSeekBar;

    public SeekBarPanel(Context context) {
        this(context, null);
    }

    public SeekBarPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Static access to the stored listener; it returns null until a non-null one is set.
     */
    public static SeekBarChangeListener getSeekBarChangeListener(SeekBarPanel panel) {
        return panel.seekBarChangeListener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.gc, this);
        borderSeekBar = findViewById(R.id.yj);
        otherSeekBar = findViewById(R.id.yk);
        this.borderSeekBar.setOnSeekBarChangeListener(new BorderSeekBarListener(this));
        this.otherSeekBar.setOnSeekBarChangeListener(new OtherSeekBarListener(this));
    }

    public int getCurrentBorderValue() {
        // Returns 0 when the border bar is absent.
        return this.borderSeekBar != null ? this.borderSeekBar.getProgress() : 0;
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        // A null argument is ignored, so the listener set earlier stays in place.
        if (listener != null) {
            this.seekBarChangeListener = listener;
        }

    }
}
