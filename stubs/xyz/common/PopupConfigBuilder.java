package xyz.common;

/**
 * Stand-in: the SDK hub's popup module configuration.
 */
public class PopupConfigBuilder extends ModuleConfig<PopupConfigBuilder> {
}
