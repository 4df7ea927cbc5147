package xyz.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK hub's basic configuration builder.
 */
public class BasicConfigBuilder {
    final String appId;
    final String appKey;
    final String channel;
    final String versionName;
    final int versionCode;
    final List<String> params = new ArrayList<>();
    Class<?> launcherClass;
    boolean debug;
    String serverUrl;
    String trackingUrl;
    String packageName;
    String cacheDir;
    String logDir;
    int timeout;
    int retryCount;
    int logLevel;

    public BasicConfigBuilder(String appId, String appKey, String channel, String versionName, int versionCode) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public BasicConfigBuilder setLauncherClass(Class<?> launcherClass) {
        this.launcherClass = launcherClass;
        return this;
    }

    public BasicConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public BasicConfigBuilder setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public BasicConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public BasicConfigBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public BasicConfigBuilder addParam(String param) {
        params.add(param);
        return this;
    }

    public BasicConfigBuilder setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public BasicConfigBuilder setLogDir(String logDir) {
        this.logDir = logDir;
        return this;
    }

    public BasicConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public BasicConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public BasicConfigBuilder setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public BasicConfig build() {
        return new BasicConfig(cacheDir);
    }
}
