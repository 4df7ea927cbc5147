package xyz.common;

import org.json.JSONObject;

import xyz.soltetix.Codable;

/**
 * Stand-in: the SDK hub's local configuration, read from the app's asset LOCAL_CONFIG_FILE.
 */
public class LocalConfig implements Codable {
    private JSONObject values = new JSONObject();

    @Override
    public void fromJson(JSONObject json) {
        values = json;
    }

    public String getAppId() {
        return values.optString("appId");
    }

    public String getAppKey() {
        return values.optString("appKey");
    }

    public String getChannel() {
        return values.optString("channel");
    }

    public String getVersionName() {
        return values.optString("versionName");
    }

    public int getVersionCode() {
        return values.optInt("versionCode");
    }

    public String getServerUrl() {
        return values.optString("serverUrl");
    }

    public String getTrackingUrl() {
        return values.optString("trackingUrl");
    }

    public String getPackageName() {
        return values.optString("packageName");
    }

    public String getPrimaryParam() {
        return values.optString("primaryParam");
    }

    public String getSecondaryParam() {
        return values.optString("secondaryParam");
    }

    public String getCacheDir() {
        return values.optString("cacheDir");
    }

    public String getLogDir() {
        return values.optString("logDir");
    }

    public int getTimeout() {
        return values.optInt("timeout");
    }

    public int getRetryCount() {
        return values.optInt("retryCount");
    }

    public int getLogLevel() {
        return values.optInt("logLevel");
    }
}
