package xyz.common;

/**
 * Stand-in: the SDK hub's clean module configuration.
 */
public class CleanConfigBuilder extends ModuleConfig<CleanConfigBuilder> {
}
