package xyz.common;

/**
 * Stand-in: the SDK hub's swipe module configuration.
 */
public class SwipeConfigBuilder extends ModuleConfig<SwipeConfigBuilder> {
}
