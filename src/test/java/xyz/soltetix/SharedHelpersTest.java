package xyz.soltetix;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedHelpersTest {

    @Test
    public void executorIsMadeAgainAfterQuit() throws Exception {
        ExecutorRegistry first = ExecutorRegistry.get("shared-test");
        assertSame(first, ExecutorRegistry.getExecutor("shared-test"));
        first.quit();
        ExecutorRegistry again = ExecutorRegistry.get("shared-test");
        assertNotSame(first, again);
        CountDownLatch ran = new CountDownLatch(1);
        again.post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        again.quit();
    }

    @Test
    public void exportWritesTheFormatTheExtensionNames() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = ImageExporter.exportImage(RuntimeEnvironment.getApplication(), "shot", bitmap, 1);
        assertEquals(new File(PrefKeys.outputDir, "shot." + StringConstants3.FILE_EXTENSION), file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(8, options.outWidth);
    }
}
