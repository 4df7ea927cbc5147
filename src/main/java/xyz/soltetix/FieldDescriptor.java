/*
 * Holds a field's name text, type code and id as plain values; getName, getKey and decode are
 * three names for the same read.
 */
package xyz.soltetix;

/**
 * A record field: its name text, wire type code and field id. The name text is kept as given and
 * handed back unchanged by getName, getKey and decode; the cipher only tells which family the text
 * belongs to. Never throws, since the records build these in static initialisers.
 */
public class FieldDescriptor {
    private final String text;
    public final byte type;
    public final short id;

    public FieldDescriptor(String text, byte type, short id, CipherBase cipher) {
        this.text = text;
        this.type = type;
        // The cipher argument is neither stored nor read.
        this.id = id;
    }

    public String getName() {
        return text;
    }

    public String getKey() {
        return text;
    }

    public String decode() {
        return text;
    }
}
