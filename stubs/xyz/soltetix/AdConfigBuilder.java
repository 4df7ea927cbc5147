package xyz.soltetix;

/**
 * Stand-in for the ad service's configuration builder.
 */
public class AdConfigBuilder {
    String appId;
    String adUnitId;
    String trackingUrl;
    String configUrl;
    AdListenerAdapter listener;

    public AdConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AdConfigBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public AdConfigBuilder setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public AdConfigBuilder setListener(AdListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    public AdConfigBuilder build() {
        return this;
    }
}
