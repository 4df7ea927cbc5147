/*
 * Lets the user change an image's brightness and per-channel scale with two seek bars, rotate it
 * by quarter turns, and keep or discard the result. sourceBitmap holds the last committed image
 * and resultBitmap the preview. Each paint-based adjustment redraws from sourceBitmap, so a new
 * slider move replaces the previous preview instead of stacking on it. commitChanges makes the
 * preview the new source, passes it to PhotoEditFragment and notifies the ImageCallback;
 * resetAdjustments drops the preview. Rotation reads sourceBitmap directly, so setBitmap must be
 * called first.
 */
package editor.adjust.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import menu.adjust.widget.AdjustMenuView;

import com.photo.editor.camera.R;

import xyz.soltetix.BrightnessSeekListener;
import xyz.soltetix.ContrastSeekListener;
import xyz.soltetix.CropMenuListener;
import app.common.ImageCallback;
import xyz.soltetix.PhotoEditFragment;

public class ImageAdjustView extends FrameLayout
        implements View.OnClickListener {
    private AdjustMenuView adjustIconView;
    private LinearLayout bottomPanel;
    private SeekBar brightnessBar;
    private ImageCallback adjustListener;
    private ImageView imageView;
    private SeekBar saturationBar;
    private LinearLayout seekPanel;
    /**
     * Last committed image and the base every adjustment is drawn from; setBitmap, commitChanges
     * and rotateBitmap replace it.
     */
    private Bitmap sourceBitmap;
    private TextView titleText;
    private TextView valueText;
    /**
     * Preview shown in imageView; it equals sourceBitmap until an adjustment draws a new one.
     */
    private Bitmap resultBitmap;


    public ImageAdjustView(Context context) {
        this(context, null);
    }

    public ImageAdjustView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * These static accessors let code outside the class that holds a reference to the view reach
     * its private fields and actions.
     */
    public static SeekBar getBrightnessBar(ImageAdjustView view) {
        return view.brightnessBar;
    }

    public static TextView getValueText(ImageAdjustView view) {
        return view.valueText;
    }

    public static void setBrightness(ImageAdjustView view, int progress) {
        view.applyBrightness(progress);
    }

    public static void setBottomPanelVisible(ImageAdjustView view, boolean visible) {
        view.setBottomVisibility(visible);
    }

    public static SeekBar getSaturationBar(ImageAdjustView view) {
        return view.saturationBar;
    }

    public static LinearLayout getSeekPanel(ImageAdjustView view) {
        return view.seekPanel;
    }

    public static ImageCallback getAdjustListener(ImageAdjustView view) {
        return view.adjustListener;
    }

    public static void rotateImage(ImageAdjustView view) {
        view.rotateBitmap();
    }

    public static LinearLayout getBottomPanel(ImageAdjustView view) {
        return view.bottomPanel;
    }

    public static TextView getTitleText(ImageAdjustView view) {
        return view.titleText;
    }

    public static void setSaturation(ImageAdjustView view, int progress) {
        view.applySaturation(progress);
    }

    public static void hideAllControls(ImageAdjustView view) {
        view.hideControls();
    }

    public static Bitmap getResultBitmap(ImageAdjustView view) {
        return view.resultBitmap;
    }

    private void rotateBitmap() {
        Matrix matrix = new Matrix();
        // Turns the image 90 degrees about its centre, with the centre found by integer division:
        // an odd width of 101 gives a pivot of 50. createBitmap sizes its output to the rotated
        // bounds, so width and height swap.
        matrix.postRotate(90.0f, (float) (sourceBitmap.getWidth() / 2), (float) (sourceBitmap.getHeight() / 2));
        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
        // The rotated image becomes both source and preview and is committed at once, so
        // resetAdjustments never undoes a rotation.
        sourceBitmap = rotatedBitmap;
        resultBitmap = rotatedBitmap;
        imageView.setImageBitmap(resultBitmap);
        commitChanges();
    }

    // Shifts each RGB channel by the progress offset from the midpoint 127
    private void applyBrightness(int brightnessProgress) {
        // For example, progress 200 adds 73 to each of red, green and blue, and the color filter
        // clamps results to 0 to 255.
        int brightness = brightnessProgress - 127;
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, (float) brightness, 0.0f, 1.0f, 0.0f, 0.0f, (float) brightness, 0.0f, 0.0f, 1.0f, 0.0f, (float) brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));
        applyPaint(paint);
    }

    // Scales each RGB channel by progress / 127
    private void applySaturation(int saturationProgress) {
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Progress 127 gives 1.0 and leaves the image unchanged, 254 gives 2.0, and 0 gives 0.0,
        // which turns every pixel black; alpha keeps a factor of 1.
        float scale = (float) (((double) saturationProgress) / 127.0d);
        saturationMatrix.set(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
        applyPaint(paint);
    }

    private void hideControls() {
        seekPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
    }

    private void setupListeners() {
        setupAdjustIcon();
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        saturationBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));
    }

    /**
     * This only forwards to the listener and does not change the panel's visibility itself; it
     * does nothing when no listener is set.
     */
    private void setBottomVisibility(boolean visible) {
        if (visible) {
            if (adjustListener != null) {
                adjustListener.onShowBottom();
            }
        } else if (adjustListener != null) {
            adjustListener.onHideBottom();
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.ck, this);
        imageView = (ImageView) findViewById(R.id.mz);
        adjustIconView = (AdjustMenuView) findViewById(R.id.n6);
        seekPanel = (LinearLayout) findViewById(R.id.n0);
        brightnessBar = (SeekBar) findViewById(R.id.n1);
        valueText = (TextView) findViewById(R.id.n2);
        bottomPanel = (LinearLayout) findViewById(R.id.n3);
        saturationBar = (SeekBar) findViewById(R.id.n4);
        titleText = (TextView) findViewById(R.id.n5);
        setupListeners();
    }

    public void setupAdjustIcon() {
        adjustIconView.setAdjustIconClickListener(new CropMenuListener(this));
    }


    /**
     * Keeps the current preview: it commits first, then hides the controls and recentres both bars
     * at 127.
     */
    public void resetAll() {
        commitChanges();
        imageView.setImageBitmap(resultBitmap);
        hideControls();
        setBottomVisibility(false);
        brightnessBar.setProgress(127);
        saturationBar.setProgress(127);
    }

    /**
     * Does nothing without a source bitmap. It draws into a new ARGB_8888 bitmap of the source's
     * size, so the source is left as the base for the next adjustment.
     */
    void applyPaint(Paint paint) {
        if (sourceBitmap != null) {
            Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, paint);
            this.resultBitmap = resultBitmap;
            imageView.setImageBitmap(this.resultBitmap);
        }
    }

    public void commitChanges() {
        sourceBitmap = resultBitmap;
        PhotoEditFragment.setOriginalBitmap(resultBitmap);
        if (adjustListener != null) {
            adjustListener.onBitmapCommitted();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A null listener is ignored, so once a callback is set it can be replaced but not cleared.
     */
    public void setOnAdjustViewListener(ImageCallback listener) {
        if (listener != null) {
            adjustListener = listener;
        }
    }

    /**
     * A null bitmap is stored, but the image view keeps showing its previous picture.
     */
    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        resultBitmap = sourceBitmap;
        if (resultBitmap != null) {
            imageView.setImageBitmap(resultBitmap);
        }
    }

    /**
     * Discards the uncommitted preview by showing sourceBitmap again and pointing resultBitmap
     * back at it, so a later commit keeps the last committed image.
     */
    public void resetAdjustments() {
        hideControls();
        setBottomVisibility(false);
        imageView.setImageBitmap(sourceBitmap);
        brightnessBar.setProgress(127);
        saturationBar.setProgress(127);
        resultBitmap = sourceBitmap;
    }

}
