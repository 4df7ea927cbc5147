/*
 * Final class with no members, state or behavior.
 */
package xyz.soltetix;

public final class Marker {
}
