/*
 * Application subclass that runs one-time, process-wide setup when the app process starts.
 * onCreate first stores this object in a static field and sets appContext, then starts crash
 * reporting, tracking and analytics, then ads, then further SDK setup. After that it blurs a
 * drawable natively, checks for updates, optionally posts a delayed reload, runs initSdks, and
 * hands InitTask to a background thread. The handler, the static instance and the state field are
 * shared with helper objects that receive this application (InitTask, DelayedReloadTask,
 * ConfigCallback, AdListenerAdapter).
 */
package app.camera.main;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.photo.beauty.camera.R;
import com.photo.beauty.camera.ui.SetupActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import net.qiujuer.genius.blur.StackBlur;

import app.launcher.LauncherTarget;

import xyz.soltetix.AdConfigBuilder;
import xyz.soltetix.AdListenerAdapter;
import xyz.soltetix.AdManager;
import xyz.soltetix.BaseApplication;
import xyz.soltetix.ConfigCallback;
import xyz.soltetix.ConfigManager;
import xyz.soltetix.DelayedReloadTask;
import xyz.soltetix.InitTask;
import xyz.soltetix.PreferenceWriter;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.PushInitializer;
import xyz.soltetix.SdkInitializer;
import xyz.soltetix.ServiceInitializer;
import xyz.soltetix.SettingsStore;
import xyz.soltetix.StartupHelper;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.ThreadUtils;
import xyz.soltetix.TrackingConfigBuilder;
import xyz.soltetix.TrackingManager;
import xyz.soltetix.UpdateChecker;

public final class CameraApplication
        extends BaseApplication {
    public static final String refreshAction = StringConstants3.appTag;
    /**
     * Assigned as the first step of onCreate after super, so getInstance() returns null before
     * then.
     */
    private static CameraApplication instance;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the application;
     * scheduleUpdateCheck posts the delayed reload through it.
     */
    public Handler handler = new Handler();
    /**
     * Created together with the application but not run until the end of onCreate, where
     * ThreadUtils.runInBackground receives it.
     */
    private final Runnable initRunnable = new InitTask(this);
    /**
     * Stays 0 until the last step of onCreate sets it to 1.
     */
    private int state;
    private Context appContext;
    FirebaseAnalytics analytics;


    /**
     * Runs after the ads, analytics and update-check steps of onCreate. It also runs when the blur
     * or update-check block throws, because that block catches its own exceptions.
     */
    private void initSdks() {
        ServiceInitializer.init(this);
        StartupHelper.init(this);
        ConfigManager.getInstance().init(this);
        PushInitializer.getInstance().init(this);
    }


    /**
     * Takes the application explicitly instead of using the singleton; the result is null until
     * onCreate has set appContext.
     */
    public static Context getAppContext(CameraApplication instance) {
        return instance.appContext;
    }


    public static void attachContext(Context base) {
    }


    /**
     * Writes three flags, each as false, and copies each key into its paired value. Any exception
     * stops the remaining pairs and is only printed.
     */
    private void initPreferences() {
        try {
            PreferenceWriter.write(StringConstants3.firstName, PrefKeys.firstKey, false);
            PreferenceWriter.copy(PrefKeys.firstKey, PrefKeys.firstValue);

            PreferenceWriter.write(StringConstants3.secondName, PrefKeys.secondKey, false);
            PreferenceWriter.copy(PrefKeys.secondKey, PrefKeys.secondValue);

            PreferenceWriter.write(StringConstants3.thirdName, PrefKeys.thirdKey, false);
            PreferenceWriter.copy(PrefKeys.thirdKey, PrefKeys.thirdValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CameraApplication getInstance() {
        return instance;
    }


    /**
     * Returns the first line of /proc/<pid>/cmdline, trimmed, or null if the file cannot be read
     * or is empty. The trim also strips the trailing NUL separators, because String.trim removes
     * every char up to a space, NUL included.
     */
    private static String readProcessCmdline(int currentPid) {

        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + currentPid + "/cmdline"));
            String name = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
            }
            return name;
        } catch (Throwable error) {
            error.printStackTrace();
            return null;
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Crash uploads are enabled only when the process name is unknown or equals the package name.
     * A secondary process named like "<package>:remote" therefore does not upload.
     */
    private void initAnalytics(Context base) {
        String processName = readProcessCmdline(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setUploadProcess(processName == null || processName.equals(this.getPackageName()));
        CrashReport.initCrashReport(this.getApplicationContext(), strategy);
        TrackingManager.getInstance(base)
                .init(new TrackingConfigBuilder()
                        .setTrackingUrl("https://tracking.service.example")
                        .setAppId("YOUR_APP_ID")
                        .setChannel("gp")
                        .setConfigUrl("https://config.service.example")
                        .build())
        ;
        System.currentTimeMillis();
        this.analytics = FirebaseAnalytics.getInstance(base);
        this.analytics.logEvent(StringConstants3.thirdName, null);

    }

    /**
     * The static overload re-runs initPreferences. The no-argument resetFirstLaunch() below
     * instead clears the delayed-reload flag.
     */
    public static void resetFirstLaunch(CameraApplication instance) {
        instance.initPreferences();
    }

    /**
     * Passes the base context and a ConfigCallback bound to this application, so results of the
     * check come back through that callback.
     */
    void checkForUpdates() {

        UpdateChecker.check(this.getBaseContext(), new ConfigCallback(this));

    }


    public void setState(int state) {
        this.state = state;
    }

    void initAds() {
        AdConfigBuilder builder = new AdConfigBuilder()
                .setAppId("YOUR_APP_ID")
                .setAdUnitId("YOUR_AD_UNIT_ID")
                .setTrackingUrl("https://tracking.service.example")
                .setConfigUrl("https://config.service.example")
                .setListener(new AdListenerAdapter(this));
        AdManager.init(this.getApplicationContext(), builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton and appContext are set before any SDK starts, so helpers that call
        // getInstance() or getAppContext() during that setup see non-null values.
        instance = this;
        this.appContext = this;
        initAnalytics(this.getBaseContext());
        initAds();
        attachContext(this);
        SdkInitializer.initialize(this.getBaseContext());
        SetupActivity.setLaunchTarget(LauncherTarget.class);
        // If decoding or blurring throws, scheduleUpdateCheck is skipped, but initSdks and the
        // background task still run.
        try {
            int blurRadius = 10;
            StackBlur.blurNatively(BitmapFactory.decodeResource(getResources(), R.drawable.jo), blurRadius, true);
            Log.d(StringConstants3.debugTag, " ffff");

            scheduleUpdateCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSdks();
        ThreadUtils.runInBackground(this.initRunnable);
        // Marks onCreate as finished; getState() returns 0 before this point.
        this.setState(1);
    }

    /**
     * Stores false under delayedReloadKey, so later scheduleUpdateCheck calls stop posting
     * DelayedReloadTask. It then repeats the blur with radius 10.
     */
    public void resetFirstLaunch() {
        SettingsStore.putBoolean(this.getBaseContext(), StringConstants3.delayedReloadKey, false);

        StackBlur.blurNatively(BitmapFactory.decodeResource(getResources(),
                R.drawable.jo), 10, true);
        Log.d(StringConstants3.debugTag, " ffff111111");
    }


    /**
     * The update check always runs. The reload task is posted 20000 ms (20 s) later unless the
     * flag has been stored as false; an absent flag reads as true.
     */
    void scheduleUpdateCheck() {
        this.checkForUpdates();
        if (SettingsStore.getBoolean(this.getBaseContext(), StringConstants3.delayedReloadKey, true)) {
            this.handler.postDelayed(new DelayedReloadTask(this), 20000L);
        }
    }


    public int getState() {
        return this.state;
    }


}
