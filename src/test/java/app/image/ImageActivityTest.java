/*
 * Opens ImageActivity through Robolectric's full lifecycle, asks the ScaleImageView with id g3 for
 * its bitmap through a BitmapListener, and checks that the bitmap delivered is 48 pixels wide.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bcweneri.molop.camrot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import render.ScaleImageView;
import xyz.soltetix.BitmapListener;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    @Test
    public void showsItsPicture() {
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // A one-element array because the anonymous listener can only capture effectively final
        // locals; onBitmap writes its result into slot 0.
        final Bitmap[] shown = new Bitmap[1];
        ((ScaleImageView) activity.findViewById(R.id.g3)).requestBitmap(new BitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                shown[0] = bitmap;
            }
        });
        // The listener must already have run inside requestBitmap; if it had not, shown[0] would
        // still be null and getWidth would throw NullPointerException instead of failing the
        // assertion.
        assertEquals(48, shown[0].getWidth());
    }
}
