/*
 * Robolectric tests of app start, using native graphics. launch follows the launcher intent and
 * each activity that every screen starts, until one starts nothing. The tests check the screen
 * reached, the first-run preferences and the delayed reload. They also check that both the exit
 * dialog's hx button and the back key finish the main screen.
 */
package app.camera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.LauncherTarget;
import xyz.common.PopupModule;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.SettingsStore;
import xyz.soltetix.StringConstants3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the launcher activity the manifest names and follows each screen it opens. */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // setup drives each activity through create, start and resume, so any start issued in
            // those steps shows up in getNextStartedActivity. A launcher that starts nothing is
            // itself returned.
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) classOf(intent), intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test with an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The start command: prints the screen the start ends on and writes its picture. */
    @Test
    public void startsOnMainScreen() throws Exception {
        Activity screen = launch();
        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out to a non-zero size, because createBitmap rejects
        // a zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The picture goes under target, relative to the working directory; mkdirs creates the
        // folder if it is absent.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started on " + screen.getClass().getName() + "; picture: target/start.png");
        assertEquals(LauncherTarget.class, screen.getClass());
    }

    @Test
    public void bootsAndExits() throws Exception {
        CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
        // The SDK hub ran its modules in order, up to the last one.
        assertNotNull(PopupModule.config);
        // InitTask writes its pairs in the background (after those of earlier tests' starts).
        SharedPreferences first = app.getSharedPreferences(StringConstants3.firstName, Context.MODE_PRIVATE);
        // Polls up to 200 times at 50 ms, about 10 seconds, until both background writes are
        // visible.
        for (int i = 0; i < 200 && !(first.contains(PrefKeys.firstKey)
                && SettingsStore.get(app).contains(PrefKeys.thirdKey)); i++) {
            Thread.sleep(50);
        }
        // The default is true, so false here proves the first-launch key was written as false.
        assertFalse(first.getBoolean(PrefKeys.firstKey, true));
        assertEquals(PrefKeys.thirdValue, SettingsStore.get(app).getString(PrefKeys.thirdKey, null));
        // The delayed reload runs after 20 s and clears its flag.
        assertTrue(SettingsStore.getBoolean(app, StringConstants3.delayedReloadKey, true));
        // Advancing the paused main looper by 20 seconds runs the delayed reload, which the next
        // line sees clearing the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(SettingsStore.getBoolean(app, StringConstants3.delayedReloadKey, true));

        Activity main = launch();
        File cached = new File(app.getCacheDir(), "photo.tmp");
        // A file in the cache folder lets the test see that confirming exit empties it.
        cached.createNewFile();
        main.findViewById(R.id.exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.hx).performClick();
        assertTrue(main.isFinishing());
        assertFalse(cached.exists());

        Activity other = launch();
        other.findViewById(R.id.exit).performClick();
        // Back on the dialog also finishes the activity, just like the hx button.
        ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void clearedFlagStopsTheDelayedReload() {
        CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
        // The first 20 seconds let the delayed reload run and clear its flag. Afterwards
        // scheduleUpdateCheck must leave nothing queued, which getNextScheduledTaskTime reports as
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        app.scheduleUpdateCheck();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
