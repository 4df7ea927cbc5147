/*
 * Draws a download control that shows either a labelled button or a progress strip with text,
 * depending on the PlayerState passed to setStatus. Progress is drawn by resizing an image inside
 * the progress layout to a share of this view's current width, so before layout the zero width
 * gives an empty strip. Taps on the pause button and on the whole view go to listener objects
 * built with this view. Those objects reach the PlaybackListener set by
 * setOnClickProgressBarListener through the static getListener.
 */
package xgdk.xp.dzvhk.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.photo.editor.camera.R;

import xyz.soltetix.PauseClickListener;
import xyz.soltetix.PlayClickListener;
import xyz.soltetix.PlaybackListener;
import xyz.soltetix.PlayerState;

public class DownloadStatusView extends LinearLayout {
    private LinearLayout buttonLayout;
    private ImageView progressBar;
    /**
     * Starts as NOT_START, but the child views keep their layout defaults until the first call to
     * setStatus.
     */
    private PlayerState status = PlayerState.NOT_START;
    private TextView pauseButton;
    private RelativeLayout progressLayout;
    private ImageView progressIcon;
    private ImageView downloadIcon;
    private TextView progressText;
    private TextView buttonLabel;
    private PlaybackListener listener;

    public DownloadStatusView(Context context) {
        this(context, null);
    }

    public DownloadStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.et, this);
        buttonLayout = (LinearLayout) findViewById(R.id.td);
        progressLayout = (RelativeLayout) findViewById(R.id.tg);
        progressIcon = (ImageView) findViewById(R.id.ti);
        pauseButton = (TextView) findViewById(R.id.kt);
        progressText = (TextView) findViewById(R.id.tj);
        progressBar = (ImageView) findViewById(R.id.th);
        downloadIcon = (ImageView) findViewById(R.id.te);
        buttonLabel = (TextView) findViewById(R.id.tf);
        pauseButton.setOnClickListener(new PauseClickListener(this));
        setOnClickListener(new PlayClickListener(this));
    }

    public static PlaybackListener getListener(DownloadStatusView view) {
        return view.listener;
    }

    public String getButtonText() {
        if (buttonLabel != null) {
            return buttonLabel.getText().toString();
        }
        return null;
    }

    public void hideDownloadIcon() {
        downloadIcon.setVisibility(View.GONE);
    }

    public void setProgressPercent(float percent) {
        // Percent runs from 0 to 100: on a view 400 px wide, 37.5 gives a 150 px strip, while the
        // label truncates to 37%.
        int progressWidth = (int) (getWidth() * percent / 100.0f);
        // The cast requires the strip's parent to be a RelativeLayout; the strip's height is
        // stretched to this view's full height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        params.width = progressWidth;
        params.height = getHeight();
        progressText.setText(getContext().getString(R.string.ig, ((int) percent) + "%"));
        progressBar.setLayoutParams(params);
        progressBar.invalidate();
    }

    public void setProgressRatio(int position, int total) {
        // Multiplying before dividing keeps precision in integer math: width 10, position 2, total
        // 4 gives 20 / 4 = 5 px, where dividing first would give 4. A total of 0 throws
        // ArithmeticException.
        int progressWidth = (getWidth() * position) / total;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        params.width = progressWidth;
        params.height = getHeight();
        progressText.setText(getContext().getString(R.string.ig, position + "/" + total));
        progressBar.setLayoutParams(params);
        progressBar.invalidate();
    }

    /**
     * Same effect as setButtonText.
     */
    public void setLabel(String text) {
        buttonLabel.setText(text);
    }

    public void setButtonText(String text) {
        buttonLabel.setText(text);
    }

    public void setDownloadIconRes(int resId) {
        downloadIcon.setImageResource(resId);
    }

    public void setOnClickProgressBarListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setStatus(PlayerState status) {
        this.status = status;
        // A status outside these four cases is still stored but changes no view.
        switch (this.status) {
            case NOT_START:
                buttonLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
                buttonLabel.setText(R.string.iu);
                // In sp, so the size scales with the user's font setting.
                buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                break;
            case STARTING:
                buttonLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Entering STARTING resets the strip and its text to 0%.
                setProgressPercent(0.0f);
                break;
            case FINISH:
                buttonLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
                buttonLabel.setText(R.string.io);
                buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                break;
            // Pausing only swaps back to the button layout and keeps the label text, text size and
            // icon visibility from the previous state.
            case PAUSE:
                buttonLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void showDownloadIcon() {
        downloadIcon.setVisibility(View.VISIBLE);
    }
}
