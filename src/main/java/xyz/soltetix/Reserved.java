/*
 * Empty class with no fields, constructors or methods.
 */
package xyz.soltetix;

public class Reserved {
}
