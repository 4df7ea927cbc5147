package xyz.common;

/**
 * Stand-in for the SDK hub's module configuration: each module's builder is one of these, and
 * build() hands over the builder itself as the configuration.
 */
public class ModuleConfig<B extends ModuleConfig<B>> {
    String productId;
    String serverUrl;
    String trackingUrl;
    String resourceUrl;
    Object callback;
    Class<?> launcherClass;

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setProductId(String productId) {
        this.productId = productId;
        return self();
    }

    public B setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return self();
    }

    public B setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return self();
    }

    public B setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        return self();
    }

    public B setCallback(Object callback) {
        this.callback = callback;
        return self();
    }

    public B setLauncherClass(Class<?> launcherClass) {
        this.launcherClass = launcherClass;
        return self();
    }

    public B build() {
        return self();
    }
}
