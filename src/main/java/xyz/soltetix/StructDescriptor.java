/*
 * Takes a name at construction and exposes no fields or methods.
 */
package xyz.soltetix;

/**
 * Names a struct for Protocol.writeStructBegin.
 */
public class StructDescriptor {
    public StructDescriptor(String name) {
    }
}
