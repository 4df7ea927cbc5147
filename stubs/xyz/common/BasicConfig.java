/*
 * Only same-package code can construct it.
 */
package xyz.common;

/**
 * Stand-in: the SDK hub's basic configuration, as its builder made it.
 */
public class BasicConfig {
    public final String cacheOptions;

    BasicConfig(String cacheOptions) {
        this.cacheOptions = cacheOptions;
    }
}
