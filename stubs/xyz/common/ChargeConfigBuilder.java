package xyz.common;

/**
 * Stand-in: the SDK hub's charge module configuration.
 */
public class ChargeConfigBuilder extends ModuleConfig<ChargeConfigBuilder> {
}
