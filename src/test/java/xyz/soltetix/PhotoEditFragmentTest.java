package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.preview.PreviewActivity;
import filter.FilterListView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditFragmentTest {
    static final int RED = Color.rgb(200, 30, 30);

    static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void editsSavesAndLeavesAfterACapture() throws Exception {
        Bitmap captured = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        captured.eraseColor(RED);
        PhotoEditFragment.sourceBitmap = captured;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<EditEvent> events = new ArrayList<>();
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setEditor(new EventListener() {
            @Override
            public void onEvent(EditEvent event) {
                events.add(event);
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o6).getVisibility());

        FilterListView strip = (FilterListView) root.findViewById(R.id.o6);
        FilterListView.getFilterListener(strip).onFilterSelected(new FilterItem(FilterType.MONO, 0, "Mono", false));
        View done = ((ViewGroup) root.findViewById(R.id.o7)).getChildAt(2);
        touch(done, MotionEvent.ACTION_DOWN);
        touch(done, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        int pixel = PhotoEditFragment.sourceBitmap.getPixel(30, 20);
        assertNotEquals(RED, pixel);
        assertEquals(Color.red(pixel), Color.green(pixel));

        ((ViewGroup) root.findViewById(R.id.o1)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o5).getVisibility());

        root.findViewById(R.id.o0).performClick();
        Intent preview = null;
        long end = System.currentTimeMillis() + 10000;
        while (preview == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            preview = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(PrefKeys.outputDir).listFiles().length > 0);
        assertTrue(events.contains(EditEvent.EDITSVAEFINISH));

        root.findViewById(R.id.o_).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jd).performClick();
        assertTrue(events.contains(EditEvent.BACKTOHOME));
    }
}
