/*
 * Consumes exactly one value of any type by recursion, so a reader can step over fields it does
 * not know and stay aligned with the stream.
 */
package xyz.soltetix;

/**
 * Skips values a record does not know, using only Protocol reads.
 */
public final class ProtocolUtil {
    /**
     * No instances; only the static skip is used.
     */
    private ProtocolUtil() {
    }

    /** Reads and drops one value of the given type code. */
    public static void skip(Protocol protocol, byte type) throws SerializationException {
        // Codes follow Protocol's table; 0 has no case because it marks a struct's end, not a
        // value.
        switch (type) {
            case 2:
                protocol.readBool();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readString();
                break;
            case 12:
                protocol.readStructBegin();
                // Reads fields until one of type 0, skipping each value by its own type, so
                // structs nested inside structs recurse.
                for (FieldDescriptor field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            case 13:
                MapHeader map = protocol.readMapBegin();
                // A map of size 2 with string keys and i32 values reads string, i32, string, i32
                // in that order.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                break;
            case 15:
                ListHeader list = protocol.readListBegin();
                // A list of size 3 with element type 12 skips three whole structs, each through
                // the case above.
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                protocol.readListEnd();
                break;
            default:
                // An unknown code stops the read, because how much to consume cannot be known and
                // later reads would be misaligned.
                throw new SerializationException(new IllegalArgumentException("Unknown type code: " + type));
        }
    }
}
