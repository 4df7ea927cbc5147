package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.photo.editor.camera.R;

import editor.adjust.ui.view.ImageAdjustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.common.ImageCallback;
import xyz.soltetix.PhotoEditFragment;

/** J6: the adjust panel, shown as the editor shows it in adjust mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustPanelTest {

    private ImageAdjustView adjustView;
    private final List<String> calls = new ArrayList<>();
    private Bitmap handedToCrop;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        adjustView = new ImageAdjustView(activity);
        activity.setContentView(adjustView);
        adjustView.setOnAdjustViewListener(new ImageCallback() {
            @Override public void onShowBottom() { calls.add("show"); }
            @Override public void onHideBottom() { calls.add("hide"); }
            @Override public void onImageAdjusted(Bitmap bitmap) { handedToCrop = bitmap; }
            @Override public void onBitmapCommitted() { calls.add("committed"); }
        });
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        PhotoEditFragment.setOriginalBitmap(picture);
        adjustView.setmBitmap(picture);
        adjustView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        adjustView.layout(0, 0, 480, 800);
    }

    /** Taps an adjust menu item: 0 crop, 1 rotate, 2 brightness, 3 contrast. */
    private void tapMenu(int position) {
        RecyclerView menu = (RecyclerView) adjustView.findViewById(R.id.n6).findViewById(R.id.xz);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int shownRed() {
        ImageView image = (ImageView) adjustView.findViewById(R.id.mz);
        return Color.red(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void brightnessContrastRotateAndCrop() {
        tapMenu(2);
        assertEquals(View.VISIBLE, adjustView.findViewById(R.id.n0).getVisibility());
        ((SeekBar) adjustView.findViewById(R.id.n1)).setProgress(127 + 50);
        assertEquals(150, shownRed());
        adjustView.resetAll();                                   // the editor's confirm
        assertEquals(150, Color.red(PhotoEditFragment.sourceBitmap.getPixel(5, 5)));

        tapMenu(3);
        assertEquals(View.VISIBLE, adjustView.findViewById(R.id.n3).getVisibility());
        ((SeekBar) adjustView.findViewById(R.id.n4)).setProgress(254);
        assertEquals(255, shownRed());                           // 150 doubled, clamped
        adjustView.resetAdjustments();                           // the editor's cancel
        assertEquals(150, shownRed());
        assertEquals(150, Color.red(PhotoEditFragment.sourceBitmap.getPixel(5, 5)));

        tapMenu(1);
        assertEquals(20, PhotoEditFragment.sourceBitmap.getWidth());
        assertEquals(40, PhotoEditFragment.sourceBitmap.getHeight());
        assertEquals("show", calls.get(0));
        assertEquals("committed", calls.get(calls.size() - 1));

        tapMenu(0);
        assertSame(PhotoEditFragment.sourceBitmap, handedToCrop);
    }

    @Test
    public void seekMidpointLeavesPicture() {
        tapMenu(2);
        SeekBar brightness = (SeekBar) adjustView.findViewById(R.id.n1);
        brightness.setProgress(200);
        brightness.setProgress(127);
        assertEquals(100, shownRed());
        tapMenu(3);
        SeekBar contrast = (SeekBar) adjustView.findViewById(R.id.n4);
        contrast.setProgress(10);
        contrast.setProgress(127);
        assertEquals(100, shownRed());
        assertTrue(calls.contains("show"));
    }
}
