/*
 * A download control made of a progress bar, a percent label and a status icon, whose look follows
 * a DownloadStatus. start, pause, reset and complete each set the status and call setLoadStatus.
 * setLoadStatus restores one shared default look and then applies the changes for that status.
 * setProgress resizes the bar for a given percentage, separately from the status. The static
 * accessors expose the status and the listener registered with setOnClickProgressBarListener to
 * code outside the class.
 */
package calsatix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import android.support.v4.content.ContextCompat;
import xyz.soltetix.DensityUtils;
import xyz.soltetix.DownloadStatus;
import xyz.soltetix.StatusClickListener;
import xyz.soltetix.StatusListener;

public class DownloadProgressView extends RelativeLayout {
    private ImageView barBackground;
    private ImageView progressBar;
    private ImageView barBorder;
    private TextView percentText;
    private ImageView statusIcon;
    private RelativeLayout finishContainer;
    /**
     * Starts at NO_START, and the constructor applies it, so a new view shows the not-started
     * look.
     */
    private DownloadStatus status = DownloadStatus.NO_START;
    private StatusListener progressListener;

    private Context context;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the colour, string and dp lookups made after construction.
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.da, this);
        this.barBackground = (ImageView) findViewById(R.id.ln);
        this.progressBar = (ImageView) findViewById(R.id.q1);
        this.barBorder = (ImageView) findViewById(R.id.q3);
        this.percentText = (TextView) findViewById(R.id.q5);

        this.statusIcon = (ImageView) findViewById(R.id.q4);
        this.finishContainer = (RelativeLayout) findViewById(R.id.q2);



        // This must come after the findViewById calls, because setLoadStatus touches every one of
        // these views.
        setLoadStatus(this.status);

        setOnClickListener(new StatusClickListener(this));

    }

    public static DownloadStatus getStatus(DownloadProgressView view) {
        return view.status;
    }

    /**
     * Only the field changes; setLoadStatus is not called, so the look stays the same until
     * something redraws it. The new status is returned.
     */
    public static DownloadStatus updateStatus(DownloadProgressView view, DownloadStatus status) {
        view.status = status;
        return status;
    }

    public static StatusListener getProgressListener(DownloadProgressView view) {
        return view.progressListener;
    }

    public void start() {
        this.status = DownloadStatus.STARTING;
        setLoadStatus(this.status);
    }

    public void setProgress(int percent) {
        this.percentText.setText(percent + "%");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.progressBar.getLayoutParams();
        // The width is percent of 105dp. If 105dp is 315px, then 50 gives 315*50/100 = 157px,
        // truncated by integer division. Multiplying first keeps small percentages from dropping
        // to zero. Values outside 0 to 100 are not clamped.
        params.width = (DensityUtils.dpToPx(this.context, 105.0F) * percent / 100);
        this.progressBar.setLayoutParams(params);
        // The background is reset here too, since the NO_START look swaps it for another drawable.
        this.barBackground.setBackgroundResource(R.drawable.b7);
        this.progressBar.invalidate();
    }

    public void reset() {
        this.status = DownloadStatus.NO_START;
        setLoadStatus(this.status);
    }

    public void setDownloadContent(String text) {
        this.percentText.setText(text);
    }

    public void setDownloadImageViewRes(int resId) {
        this.statusIcon.setImageResource(resId);
    }

    /**
     * Each call first restores these defaults, so each branch below lists only its differences. A
     * status not named keeps the defaults and whatever icon is already set.
     */
    public void setLoadStatus(DownloadStatus status) {
        this.status = status;

        this.percentText.setTextColor(ContextCompat.getColor(this.context, R.color.aa));
        this.progressBar.setBackgroundResource(R.drawable.b6);
        this.barBackground.setBackgroundResource(R.drawable.b7);

        this.progressBar.setVisibility(View.VISIBLE);
        this.barBorder.setVisibility(View.VISIBLE);
        this.finishContainer.setVisibility(View.VISIBLE);

        // In NO_START the bar and border are hidden, and the label colour and background change.
        if (DownloadStatus.NO_START == status) {
            this.percentText.setTextColor(ContextCompat.getColor(this.context, R.color.bp));
            this.barBackground.setBackgroundResource(R.drawable.b9);
            this.progressBar.setVisibility(View.GONE);
            this.barBorder.setVisibility(View.GONE);
        } else if (DownloadStatus.STARTING == status) {
            this.statusIcon.setImageResource(R.drawable.t7);
        } else if (DownloadStatus.PAUSE == status) {
            this.statusIcon.setImageResource(R.drawable.t6);
        } else if (DownloadStatus.FINISH == status) {
            // The label text is replaced with a string resource, so the "100%" that complete wrote
            // just before is overwritten.
            this.finishContainer.setVisibility(View.GONE);
            this.percentText.setText(context.getString(R.string.io));
        }
    }

    public void setOnClickProgressBarListener(StatusListener listener) {
        this.progressListener = listener;
    }

    public void pause() {
        this.status = DownloadStatus.PAUSE;
        setLoadStatus(this.status);
    }

    public void complete() {
        // The bar is set to full width first, and then FINISH takes over the label.
        setProgress(100);

        this.status = DownloadStatus.FINISH;
        setLoadStatus(this.status);
    }

}
