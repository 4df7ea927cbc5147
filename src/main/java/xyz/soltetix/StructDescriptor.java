package xyz.soltetix;

/**
 * Names a struct for Protocol.writeStructBegin.
 */
public class StructDescriptor {
    public final String name;

    public StructDescriptor(String name) {
        this.name = name;
    }
}
