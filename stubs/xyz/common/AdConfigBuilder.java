package xyz.common;

/**
 * Stand-in: the SDK hub's ad module configuration.
 */
public class AdConfigBuilder extends ModuleConfig<AdConfigBuilder> {
}
