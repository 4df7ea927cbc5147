/*
 * Enum with exactly two constants, DELETE and MOVETOP, declared in that order.
 */
package xyz.soltetix;

public enum ListAction {
    DELETE,
    MOVETOP
}
