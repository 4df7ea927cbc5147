/*
 * Runs one-time start-up of the app's modules through a single init(context) call. A null context
 * is replaced by the application instance, logging is set up with debug off, and a base config
 * builder is filled from a JSON asset that is read once and cached in sConfig. The basic layer
 * (cache, common tools, image loader) is set up next, then each feature module in a fixed order,
 * with a builder carrying its server URL, product id and callback. The ad, resident and wifi
 * setups rethrow a NoClassDefFoundError as a RuntimeException and the misc setup does the same for
 * any Exception, while the common and image-loader setups ignore a NoClassDefFoundError.
 */
package net.qiujuer.genius.jblur;

import android.content.Context;

import sdk.charge.ChargeModule;

import sdk.swipe.core.SwipeModule;

import app.launcher.LauncherTarget;

import xyz.common.AdManager;
import xyz.common.AdConfigBuilder;
import xyz.common.CommonModule;
import xyz.common.CacheModule;
import xyz.soltetix.AssetTextReader;
import xyz.common.LogSettings;
import xyz.common.ImageLoaderModule;
import xyz.common.Logs;
import xyz.common.PopupModule;
import xyz.common.PopupConfigBuilder;
import xyz.common.MiscModule;
import xyz.common.MiscConfigBuilder;
import xyz.common.WifiModule;
import xyz.common.WifiConfigBuilder;
import xyz.common.ThemeLockModule;
import xyz.common.ThemeLockConfigBuilder;
import xyz.common.BasicConfig;
import xyz.common.BasicConfigBuilder;
import xyz.common.LocalConfig;
import xyz.soltetix.AppConstants;
import xyz.common.CleanCallback;
import xyz.common.WifiPopCallback;
import xyz.common.ChargeCallback;
import xyz.common.PopupCallback;
import xyz.common.SwipeCallback;
import xyz.common.ThemeLockCallback;
import xyz.common.AdCallback;
import xyz.common.WifiCallback;
import xyz.common.MiscCallback;
import xyz.common.JsonUtil;
import xyz.common.ResidentModule;
import xyz.common.ResidentConfigBuilder;
import xyz.common.TaggedLogger;
import xyz.common.ChargeConfigBuilder;
import xyz.common.CleanModule;
import xyz.common.CleanConfigBuilder;
import xyz.common.WifiPopModule;
import xyz.common.WifiPopConfigBuilder;
import xyz.common.SwipeConfigBuilder;

import app.camera.main.CameraApplication;

public class JBulur {
    /**
     * Logger tagged with the class's simple name.
     */
    private static TaggedLogger log = Logs.create(JBulur.class.getSimpleName());

    public static void init(Context context) {
        // After this line the rest of init works with the application instance whenever the caller
        // passed null.
        context = context != null ? context : CameraApplication.getInstance();

        // init logger
        initLogger(context, false);
        // builder
        BasicConfigBuilder builder = loadBuilder(context).setLauncherClass(LauncherTarget.class)
                .setDebug(false);
        // The builder comes from the cached asset config, with the launcher class set and debug
        // off; cache, common tools and the image loader are set up before any feature module.
        initBasic(context, builder);
        // The modules run one after another, so an exception from any of them, such as a wrapped
        // error in initResident or initAd, leaves every module after it uninitialized.
        initResident(context);
        //初始化广告
        initAd(context);
        initWifi(context);
        initMisc(context);
        initCallEnd(context);
        initWifiPop(context);
        initClean(context);
        initThemeLock(context);
        initSwipe(context);
        initCharge(context);
        initPopup(context);
    }

    private static void initCallEnd(Context context) {
    }

    /**
     * Has no try block, so a missing class surfaces as a NoClassDefFoundError, not as a
     * RuntimeException.
     */
    private static void initWifiPop(Context context) {
        WifiPopModule.init(context, new WifiPopConfigBuilder()
                .setProductId("YOUR_PRODUCT_ID")
                .setServerUrl("https://config.appservice.example")
                .setTrackingUrl("https://tracking.appservice.example")
                .setCallback(new WifiPopCallback())
                .build());
    }

    private static void initClean(Context context) {
        CleanModule.init(context, new CleanConfigBuilder()
                .setProductId("YOUR_PRODUCT_ID")
                .setServerUrl("https://config.appservice.example")
                .setTrackingUrl("https://tracking.appservice.example")
                .setCallback(new CleanCallback())
                .build());
    }

    /**
     * Receives a resource URL in place of the tracking URL the sibling modules get.
     */
    private static void initThemeLock(Context context) {
        ThemeLockModule.init(context, new ThemeLockConfigBuilder()
                .setServerUrl("https://config.appservice.example")
                .setResourceUrl("https://wp.appservice.example/resource")
                .setProductId("YOUR_PRODUCT_ID")
                .setCallback(new ThemeLockCallback())
                .build());
    }

    private static void initSwipe(Context context) {
        SwipeModule.init(context, new SwipeConfigBuilder()
                .setServerUrl("https://config.appservice.example")
                .setProductId("YOUR_PRODUCT_ID")
                .setTrackingUrl("https://tracking.appservice.example")
                .setCallback(new SwipeCallback())
                .build());
    }

    private static void initCharge(Context context) {
        String serverUrl = "https://config.appservice.example";
        String productId = "YOUR_PRODUCT_ID";
        String trackingUrl = "https://tracking.appservice.example";
        ChargeModule.init(context, new ChargeConfigBuilder()
                .setProductId(productId)
                .setServerUrl(serverUrl)
                .setTrackingUrl(trackingUrl)
                .setCallback(new ChargeCallback())
                .build());
    }

    /**
     * Configured without a tracking URL.
     */
    private static void initPopup(Context context) {
        String serverUrl = "https://config.appservice.example";
        String productId = "YOUR_PRODUCT_ID";
        PopupModule.init(context, new PopupConfigBuilder()
                .setProductId(productId)
                .setServerUrl(serverUrl)
                .setCallback(new PopupCallback())
                .build());
    }

    private static void initAd(final Context context) {
        System.currentTimeMillis();

        try {
            String serverUrl = "https://config.appservice.example";
            // Unlike most modules, the ad and wifi configs append this "/v1/config" path to the
            // server URL.
            String path = "/v1/config";
            AdManager.getInstance(context).init(new AdConfigBuilder()
                    .setServerUrl(serverUrl + path)
                    .setProductId("YOUR_PRODUCT_ID")
                    .setCallback(new AdCallback())
                    .build());
        } catch (NoClassDefFoundError e) {
            // Turns a missing-class error into a RuntimeException, which stops init before the
            // modules after the ad module run.
            throw new RuntimeException(e);
        }
    }

    private static void initResident(Context context) {
        System.currentTimeMillis();
        try {
            // Built with default settings only: no URL, product id or callback is passed.
            ResidentModule.init(context, new ResidentConfigBuilder().build());
        } catch (NoClassDefFoundError e) {
            throw new RuntimeException(e);
        }
    }

    private static void initMisc(Context context) {
        System.currentTimeMillis();
        try {
            String serverUrl = "https://config.appservice.example";
            // The only feature module that also receives the launcher class.
            MiscModule.init(context, new MiscConfigBuilder()
                    .setCallback(new MiscCallback())
                    .setServerUrl(serverUrl)
                    .setProductId("YOUR_PRODUCT_ID")
                    .setLauncherClass(LauncherTarget.class)
                    .build());

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void initWifi(Context context) {
        System.currentTimeMillis();
        try {
            String productId = "YOUR_PRODUCT_ID";
            String serverUrl = "https://config.appservice.example";
            String path = "/v1/config";
            WifiModule.init(context, new WifiConfigBuilder()
                    .setServerUrl(serverUrl + path)
                    .setProductId(productId)
                    .setCallback(new WifiCallback())
                    .build());
        } catch (NoClassDefFoundError e) {
            throw new RuntimeException(e);
        }
    }

    private static BasicConfig initBasic(Context context, BasicConfigBuilder builder) {
        if (context == null || builder == null) {
            // Both arguments are checked before the builder is built, so a null argument fails
            // before any module starts.
            throw new IllegalArgumentException(AppConstants.ERROR_INVALID_ARGUMENTS);
        }

        BasicConfig config = builder.build();
        System.currentTimeMillis();
        // The cache gets the built config's cacheOptions, while the common and image-loader
        // modules get the application context instead of the context passed in.
        Context appContext = context.getApplicationContext();
        CacheModule.init(config.cacheOptions);

        // common tools
        initCommon(appContext);

        // image loader
        initImageLoader(appContext);

        return config;
    }

    /**
     * Initializes the logger of the application
     *
     * @param context the target context
     *
     * @param debug   {@code true} to enable debug logging.
     */
    private static void initLogger(Context context, boolean debug) {
        System.currentTimeMillis();
        // The context is set before the debug flag; init always passes false.
        LogSettings.init(context);
        LogSettings.setDebug(debug);
    }

    /**
     * Initializes the common module
     *
     * @param context the target context
     */
    private static void initCommon(Context context) {
        System.currentTimeMillis();
        try {
            // A missing common module is tolerated and start-up continues.
            CommonModule.init(context);
        } catch (NoClassDefFoundError ignored) {
            // if the module is not present, ignore
        }
    }

    /**
     * 初始化ImageLoader
     *
     * @param context the target context
     */
    private static void initImageLoader(Context context) {
        System.currentTimeMillis();
        try {
            ImageLoaderModule.init(context);
        } catch (NoClassDefFoundError ignored) {
        }
    }

    /**
     * Reads the configuration from the local configuration file once and caches it.
     *
     * @param context the target context
     */
    private static LocalConfig loadConfig(Context context) {
        // Returns the cached result; if parsing gave null, the asset is read and parsed again on
        // the next call.
        if (sConfig != null) {
            return sConfig;
        }

        String json = AssetTextReader.readAssetText(context, AppConstants.LOCAL_CONFIG_FILE);
        sConfig = JsonUtil.fromJson(json, LocalConfig.class);

        return sConfig;
    }

    private static BasicConfigBuilder loadBuilder(Context context) {
        LocalConfig config = loadConfig(context);

        // Identity fields go to the constructor; the primary and secondary params are added in
        // that order, along with the URLs, directories, timeout, retry count and log level.
        return new BasicConfigBuilder(config.getAppId(), config.getAppKey(), config.getChannel(),
                config.getVersionName(), config.getVersionCode())
                .setServerUrl(config.getServerUrl())
                .setTrackingUrl(config.getTrackingUrl())
                .setPackageName(config.getPackageName())
                .addParam(config.getPrimaryParam())
                .addParam(config.getSecondaryParam())
                .setCacheDir(config.getCacheDir())
                .setLogDir(config.getLogDir())
                .setTimeout(config.getTimeout())
                .setRetryCount(config.getRetryCount())
                .setLogLevel(config.getLogLevel());
    }

    /**
     * Cache filled by loadConfig and shared by every later call in the process.
     */
    private static LocalConfig sConfig;
}
