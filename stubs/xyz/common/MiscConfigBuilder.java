package xyz.common;

/**
 * Stand-in: the SDK hub's misc module configuration.
 */
public class MiscConfigBuilder extends ModuleConfig<MiscConfigBuilder> {
}
