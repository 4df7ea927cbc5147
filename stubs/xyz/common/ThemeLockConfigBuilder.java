package xyz.common;

/**
 * Stand-in: the SDK hub's themelock module configuration.
 */
public class ThemeLockConfigBuilder extends ModuleConfig<ThemeLockConfigBuilder> {
}
