/*
 * Writes a 60 by 40 photo named 1234 into PrefKeys.outputDir and opens PreviewActivity on it with
 * position 1. The test checks that the first child of the gw layout shows that picture. It then
 * clicks gv and expects result 202, an ACTION_SEND chooser and an activity still open. Finally it
 * clicks fr and expects result 203 with the activity finishing.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bcweneri.molop.camrot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.photo.PickerPhotos;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.StringConstants3;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private PreviewActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        // The name is given without the extension while the file on disk ends in "." plus
        // FILE_EXTENSION, so the activity adds the extension itself.
        intent.putExtra(StringConstants3.KEY_FILE_NAME, name);
        intent.putExtra(PreviewActivity.EXTRA_POSITION, 1);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedPictureSharesItAndAnswers() throws Exception {
        File dir = new File(PrefKeys.outputDir);
        dir.mkdirs();
        PickerPhotos.writePhoto(new File(dir, "1234." + StringConstants3.FILE_EXTENSION), 60, 40);
        PreviewActivity activity = open("1234");

        LinearLayout page = (LinearLayout) activity.findViewById(R.id.gw);
        ImageView picture = (ImageView) page.getChildAt(0);
        // A width of 60 matches the file written above, so the drawable was decoded from that
        // file.
        assertEquals(60, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.gv).performClick();
        assertEquals(202, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must open through the activity's own content resolver, so the picture can
        // actually be read.
        assertNotNull(activity.getContentResolver().openInputStream(stream));

        activity.findViewById(R.id.fr).performClick();
        assertEquals(203, shadowOf(activity).getResultCode());
        // Unlike the gv click, this one ends the activity.
        assertTrue(activity.isFinishing());
    }
}
