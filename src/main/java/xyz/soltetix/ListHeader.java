/*
 * Immutable, and written ahead of the elements; size counts elements.
 */
package xyz.soltetix;

/**
 * Begins a list on the wire: the element type code and the element count.
 */
public class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
