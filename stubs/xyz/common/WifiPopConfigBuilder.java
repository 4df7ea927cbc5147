package xyz.common;

/**
 * Stand-in: the SDK hub's wifipop module configuration.
 */
public class WifiPopConfigBuilder extends ModuleConfig<WifiPopConfigBuilder> {
}
