package xyz.common;

/**
 * Stand-in: the SDK hub's charge module calls it with nothing.
 */
public class ChargeCallback {
}
