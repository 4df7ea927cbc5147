package xyz.common;

/**
 * Stand-in: the SDK hub's wifi module configuration.
 */
public class WifiConfigBuilder extends ModuleConfig<WifiConfigBuilder> {
}
