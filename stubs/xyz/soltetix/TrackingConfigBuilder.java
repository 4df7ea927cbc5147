package xyz.soltetix;

/**
 * Stand-in for the install-tracking service's configuration builder.
 */
public class TrackingConfigBuilder {
    String trackingUrl;
    String appId;
    String channel;
    String configUrl;

    public TrackingConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public TrackingConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TrackingConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackingConfigBuilder setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public TrackingConfigBuilder build() {
        return this;
    }
}
