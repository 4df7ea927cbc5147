/*
 * Tests the settings screen and the screens it leads to, checking both what they show and what
 * they store for the rest of the app. The settings screen is opened from the launcher's button and
 * its rows are clicked one by one, each checked through a stored preference, the shown label, a
 * toast or the intent it starts. The feedback, theme picker and sticker list screens are then
 * driven on their own. State goes through shared preferences, the cache directory and static
 * stores such as FeedbackService.getReceived, so later steps and reopened screens see what earlier
 * clicks saved.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.launcher.LauncherTarget;
import app.list.ListScreen;
import app.theme.ThemeActivity;
import app.theme.settings.ThemeSettingsActivity;
import help.HelpActivity;
import settings.photo.main.SettingsActivity;
import xyz.soltetix.Device2;
import xyz.soltetix.QualityPrefs;
import xyz.soltetix.FeedbackService;
import xyz.soltetix.FilterUtils;
import xyz.soltetix.PickSource;
import xyz.soltetix.PrefsUtil;
import xyz.soltetix.ToolbarView;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * The application context, whose preferences and cache directory the screens under test also
     * use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Quality, sound, cache, the rows that open other screens, and back. */
    @Test
    public void settingsChangeWhatTheCameraReadsAndOpenTheOtherScreens() throws Exception {
        // 200,000 zero bytes in the cache give the size row something to show: 200,000 bytes read
        // as 0.2MB.
        new FileOutputStream(new File(context.getCacheDir(), "old.jpg")).write(new byte[200000]);
        LauncherTarget main = Robolectric.setupActivity(LauncherTarget.class);
        main.findViewById(R.id.settings).performClick();
        // The launcher's settings click only queues an intent; the settings activity is built from
        // it.
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // On a first run the quality row shows the b9 label.
        assertEquals(context.getString(R.string.b9), text(settings, R.id.settings_quality_text));
        assertEquals("0.2MB", text(settings, R.id.settings_cache_size));

        settings.findViewById(R.id.settings_quality).performClick();
        // One click moves quality to 60 and the label to b_, the label the second test also finds
        // for 60.
        assertEquals(context.getString(R.string.b_), text(settings, R.id.settings_quality_text));
        assertEquals(60, QualityPrefs.getPhotoQuality(context));

        ((CompoundButton) settings.findViewById(R.id.settings_sound)).setChecked(true);
        // The sound switch writes its state straight to this preference key.
        assertTrue(PrefsUtil.getBoolean(context, "pref_key_camera_sound_effects", false));

        settings.findViewById(R.id.settings_cache).performClick();
        // The clear is waited for in real time, then the main looper is idled so the b3 toast and
        // the refreshed 0.0MB size are posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.b3), ShadowToast.getTextOfLatestToast());
        assertEquals("0.0MB", text(settings, R.id.settings_cache_size));

        settings.findViewById(R.id.settings_help).performClick();
        // Each row below only starts an intent, and the next started one is popped and checked, so
        // rows must be clicked in this order with nothing else started between.
        assertEquals(HelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_feedback).performClick();
        // The feedback row opens the class named app.editor2.EditorActivity, which the feedback
        // test drives.
        assertEquals(app.editor2.EditorActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        settings.findViewById(R.id.settings_update).performClick();
        // Update opens the store page for this app's own package name.
        assertEquals("market://details?id=" + context.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.settings_theme).performClick();
        assertEquals(ThemeSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.settings_back).performClick();
        assertTrue(settings.isFinishing());
    }

    /** The quality cycle wraps: from high to low, standard, high, low; a reopened screen goes on. */
    @Test
    public void qualityCycleWraps() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Each click advances 60, 80, 100 and then wraps back to 60.
        int[] expected = {60, 80, 100, 60};
        for (int quality : expected) {
            settings.findViewById(R.id.settings_quality).performClick();
            assertEquals(quality, QualityPrefs.getPhotoQuality(context));
        }
        // A new instance reads the stored 60, shows its label and continues the cycle from there
        // to 80.
        SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(context.getString(R.string.b_), text(reopened, R.id.settings_quality_text));
        reopened.findViewById(R.id.settings_quality).performClick();
        assertEquals(80, QualityPrefs.getPhotoQuality(context));
    }

    /** Submit is enabled only with text, hands the text to the service and closes; back closes. */
    @Test
    public void feedbackIsSentOnlyWithText() {
        app.editor2.EditorActivity feedback = Robolectric.setupActivity(app.editor2.EditorActivity.class);
        // With both fields empty, submit is neither clickable nor enabled.
        assertFalse(feedback.findViewById(R.id.g2).isClickable());
        assertFalse(feedback.findViewById(R.id.g2).isEnabled());    // drawn grey
        ((EditText) feedback.findViewById(R.id.fx)).setText("Great app");
        ((EditText) feedback.findViewById(R.id.g0)).setText("me@example.com");
        // With a message and a contact filled in, submit becomes enabled.
        assertTrue(feedback.findViewById(R.id.g2).isEnabled());
        ((EditText) feedback.findViewById(R.id.fx)).setText("  ");
        // Whitespace alone counts as empty, so the message is checked after trimming.
        assertFalse(feedback.findViewById(R.id.g2).isClickable());
        ((EditText) feedback.findViewById(R.id.fx)).setText("Great app");

        feedback.findViewById(R.id.g2).performClick();
        // The service keeps every submission; the last entry is the one just sent and carries both
        // message and contact.
        List<xyz.soltetix.NameBundle> received = FeedbackService.getReceived();
        assertEquals("Great app", received.get(received.size() - 1).getMessage());
        assertEquals("me@example.com", received.get(received.size() - 1).getContact());
        assertTrue(feedback.isFinishing());

        app.editor2.EditorActivity other = Robolectric.setupActivity(app.editor2.EditorActivity.class);
        // fv closes the screen on its own.
        other.findViewById(R.id.fv).performClick();
        assertTrue(other.isFinishing());
    }

    /** The picker lists the themes; a choice is stored and repaints the open screens. */
    @Test
    public void choosingAThemeRepaintsTheOpenScreens() {
        // Opened first so a live screen is there for the theme change to repaint.
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ThemeSettingsActivity picker = Robolectric.setupActivity(ThemeSettingsActivity.class);
        ToolbarView list = picker.findViewById(R.id.theme_settings_list);
        // measure(0, 0) passes UNSPECIFIED for both sides, letting the list take its natural size
        // before the fixed 480x800 layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // One child per theme, so three themes are offered.
        assertEquals(3, list.getChildCount());

        list.getChildAt(1).performClick();
        // The looper is idled before the colours are read, so posted repaint work has run.
        shadowOf(Looper.getMainLooper()).idle();
        int blue = context.getResources().getColor(R.color.theme_blue);
        // Child 1 stores position 1, whose colour is theme_blue, and both the settings root and
        // the picker root take it.
        assertEquals(1, ThemeActivity.getThemePosition(context));
        assertEquals(blue, ((ColorDrawable) settings.findViewById(R.id.settings_root).getBackground()).getColor());
        assertEquals(blue, ((ColorDrawable) picker.findViewById(R.id.theme_settings_root).getBackground()).getColor());

        picker.findViewById(R.id.theme_settings_close).performClick();
        assertTrue(picker.isFinishing());
    }

    private static ViewGroup laidOut(ViewGroup list) {
        // Exactly 1000x800, so the list creates the children it shows; the same list is returned
        // for chaining.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        return list;
    }

    private static String title(ViewGroup list, int position) {
        // Casts the child at that position to TextView and returns its text.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    /** The sticker toolbar's settings tab opens the list screen; its new order is saved and the editor shows it on return. */
    @Test
    public void listScreenReordersTheEditorsStickerTabs() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A blank 60x40 PNG written to the cache gives the editor a real file to open.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Activity picker = Robolectric.setupActivity(Activity.class);
        app.editor3.EditorActivity.launch(picker, photo.getPath(), PickSource.ABLUM);
        app.editor3.EditorActivity editor = Robolectric.buildActivity(app.editor3.EditorActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        // 600 ms of looper time lets the editor finish opening the photo before its buttons are
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // ns opens the sticker toolbar; its tab strip is the first child of o3.
        editor.findViewById(R.id.ns).performClick();
        ViewGroup tabs = laidOut((ViewGroup) ((ViewGroup) editor.findViewById(R.id.o3)).getChildAt(0));
        assertEquals("Shapes", title(tabs, 0));
        // Tab 2 starts the list screen for a result, with request code 9527.
        tabs.getChildAt(2).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9527, request.requestCode);

        ListScreen screen = Robolectric.buildActivity(ListScreen.class, request.intent).setup().get();
        ViewGroup rows = laidOut((ListView) screen.findViewById(R.id.list_screen_list));
        // Deleting row 0 changes the rows, so the list is laid out again before row 1's top button
        // is pressed.
        rows.getChildAt(0).findViewById(R.id.list_row_delete).performClick();
        laidOut(rows).getChildAt(1).findViewById(R.id.list_row_top).performClick();
        // The new order is saved at once, two entries with Signs second, and RESULT_OK is already
        // set.
        List<Device2> saved = FilterUtils.loadList(context);
        assertEquals(2, saved.size());
        assertEquals("Signs", saved.get(1).getTitle());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Handing RESULT_OK back to the editor makes it reload the saved order into the tabs.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again so the new children exist before they are counted.
        laidOut(tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Signs", title(tabs, 1));
        tabs.getChildAt(1).performClick();
        // Clicking the Signs tab shows a dialog whose content has at least one child view.
        assertTrue(((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildCount() > 0);
    }
}
