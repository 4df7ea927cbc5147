/*
 * Builds the settings screen in onCreate. It colours the root with the saved theme, shows the
 * stored photo quality and cache size, and wires each row to a listener object that is given this
 * activity. Public static getters expose the activity's views, handler and colour table.
 * qualityLevel and themePosition are static, so they outlive any one instance. The theme receiver
 * is registered with LocalBroadcastManager in onCreate and unregistered in onDestroy.
 */
package settings.photo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import app.theme.ThemeActivity;

import xyz.soltetix.CacheClearClickListener;
import xyz.soltetix.CacheUtils;
import xyz.soltetix.QualityPrefs;
import xyz.soltetix.FeedbackClickListener;
import xyz.soltetix.FinishClickListener;
import xyz.soltetix.HelpClickListener;
import xyz.soltetix.NoopCheckListenerFive;
import xyz.soltetix.NoopCheckListenerFour;
import xyz.soltetix.NoopCheckListenerOne;
import xyz.soltetix.NoopCheckListenerSeven;
import xyz.soltetix.NoopCheckListenerSix;
import xyz.soltetix.NoopCheckListenerThree;
import xyz.soltetix.NoopCheckListenerTwo;
import xyz.soltetix.NoopClickListener;
import xyz.soltetix.PrefsUtil;
import xyz.soltetix.QualityClickListener;
import xyz.soltetix.ShareListClickListener;
import xyz.soltetix.SoundToggleListener;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.ThemeChangeReceiver;
import xyz.soltetix.ThemeClickListener;
import xyz.soltetix.UpdateClickListener;
import xyz.soltetix.UpdateHandler;

/**
 * App settings: photo quality, shutter sound, cache, theme, help, feedback, share and update.
 */
public class SettingsActivity extends Activity {

    /** The quality the next click applies: 0 high (100), 1 low (60), 2 standard (80). */
    private static int qualityLevel;
    /**
     * Index into backgrounds, read from ThemeActivity again on every onCreate.
     */
    private static int themePosition;

    private TextView qualityText;
    private TextView cacheSizeText;
    private Handler handler;
    private View backgroundView;
    /**
     * The same array object as ThemeActivity.THEME_COLORS, since only the reference is stored;
     * themePosition indexes it.
     */
    private final int[] backgrounds = ThemeActivity.THEME_COLORS;
    private ThemeChangeReceiver themeReceiver;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public static int getQualityLevel() {
        return qualityLevel;
    }

    public static void setQualityLevel(int level) {
        qualityLevel = level;
    }

    public static int getThemePosition() {
        return themePosition;
    }

    public static void setThemePosition(int position) {
        themePosition = position;
    }

    /**
     * These static accessors take the activity and return its private fields, which stay null
     * until onCreate has set them.
     */
    public static TextView getQualityText(SettingsActivity activity) {
        return activity.qualityText;
    }

    public static TextView getCacheSizeText(SettingsActivity activity) {
        return activity.cacheSizeText;
    }

    public static Handler getHandler(SettingsActivity activity) {
        return activity.handler;
    }

    public static View getBackgroundView(SettingsActivity activity) {
        return activity.backgroundView;
    }

    public static int[] getBackgrounds(SettingsActivity activity) {
        return activity.backgrounds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // Created before any listener is attached, so getHandler already returns it by the time a
        // click can arrive.
        handler = new UpdateHandler(this);

        backgroundView = findViewById(R.id.settings_root);
        // The saved index must lie within backgrounds, or the lookup on the next line throws.
        themePosition = ThemeActivity.getThemePosition(this);
        backgroundView.setBackgroundResource(backgrounds[themePosition]);

        qualityText = findViewById(R.id.settings_quality_text);
        int quality = QualityPrefs.getPhotoQuality(this);
        // Only 100 and 60 are recognised. A stored 100 sets level 1 so the next click applies 60,
        // 60 sets level 2 for 80, and any other value, such as 80, shows standard and sets level 0
        // for 100.
        if (quality == 100) {
            qualityText.setText(R.string.b9);
            qualityLevel = 1;
        } else if (quality == 60) {
            qualityText.setText(R.string.b_);
            qualityLevel = 2;
        } else {
            qualityText.setText(R.string.ba);
            qualityLevel = 0;
        }

        cacheSizeText = findViewById(R.id.settings_cache_size);
        // The cache size is read once here; the text changes later only if something updates
        // cacheSizeText.
        cacheSizeText.setText(CacheUtils.getCacheSize(this));

        CompoundButton sound = findViewById(R.id.settings_sound);
        // The sound switch defaults to off when the key was never stored.
        sound.setChecked(PrefsUtil.getBoolean(this, StringConstants3.KEY_SOUND, false));
        sound.setOnCheckedChangeListener(new SoundToggleListener(this));

        findViewById(R.id.settings_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.settings_quality).setOnClickListener(new QualityClickListener(this));
        findViewById(R.id.settings_cache).setOnClickListener(new CacheClearClickListener(this));
        findViewById(R.id.settings_theme).setOnClickListener(new ThemeClickListener(this));
        findViewById(R.id.settings_help).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.settings_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.settings_share).setOnClickListener(new ShareListClickListener(this));
        findViewById(R.id.settings_update).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.settings_more).setOnClickListener(new NoopClickListener(this));
        ((CompoundButton) findViewById(R.id.settings_option1)).setOnCheckedChangeListener(new NoopCheckListenerOne(this));
        ((CompoundButton) findViewById(R.id.settings_option2)).setOnCheckedChangeListener(new NoopCheckListenerTwo(this));
        ((CompoundButton) findViewById(R.id.settings_option3)).setOnCheckedChangeListener(new NoopCheckListenerThree(this));
        ((CompoundButton) findViewById(R.id.settings_option4)).setOnCheckedChangeListener(new NoopCheckListenerFour(this));
        ((CompoundButton) findViewById(R.id.settings_option5)).setOnCheckedChangeListener(new NoopCheckListenerFive(this));
        ((CompoundButton) findViewById(R.id.settings_option6)).setOnCheckedChangeListener(new NoopCheckListenerSix(this));
        ((CompoundButton) findViewById(R.id.settings_option7)).setOnCheckedChangeListener(new NoopCheckListenerSeven(this));

        themeReceiver = new ThemeChangeReceiver(this);
        // Receives ACTION_COLOR broadcasts sent inside the app for as long as this activity lives.
        LocalBroadcastManager.getInstance(this).registerReceiver(themeReceiver, new IntentFilter(ThemeActivity.ACTION_COLOR));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the manager would keep holding the
        // receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeReceiver);
        super.onDestroy();
    }
}
