package xyz.common;

/**
 * Stand-in: the SDK hub's resident module configuration.
 */
public class ResidentConfigBuilder extends ModuleConfig<ResidentConfigBuilder> {
}
