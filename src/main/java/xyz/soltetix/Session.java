/*
 * Holds three optional strings and a long timestamp and converts them to and from a JSONObject and
 * a Protocol struct. The strings use null to mean absent, but the timestamp is a primitive that
 * toJson and write always emit and matches always compares. The four-argument constructor,
 * fromJson and read raise the timestampSet flag when they set the timestamp. toJson declares no
 * checked exception and uses rethrow to let its wrapped SerializationException escape.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Session implements Codable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor(
            "");

    public static final FieldDescriptor NAME_FIELD = new FieldDescriptor("2B513C4D07A8D8441C61A34536315960", (byte) 11,
            (short) 1, SecureCipher.getInstance());
    public static final FieldDescriptor KEY_FIELD = new FieldDescriptor("FD7C1558AB6AA269C24A03C728D176F4", (byte) 11,
            (short) 2, SecureCipher.getInstance());
    public static final FieldDescriptor VALUE_FIELD = new FieldDescriptor("181580296F01D68758FE4ABC05841447", (byte) 11,
            (short) 3, SecureCipher.getInstance());
    public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("0FB5236657EE320DDF7C7BE5E0D2C709",
            (byte) 10, (short) 10, SecureCipher.getInstance());

    /**
     * One-element array used as a flag; markTimestampSet writes slot 0.
     */
    private boolean[] timestampSet = new boolean[1];
    private String name;
    private String key;
    private String value;
    /**
     * Stays 0 when never set; because toJson and write always output it, a default Session
     * serializes with timestamp 0.
     */
    private long timestamp;

    public Session() {
    }

    /**
     * Sets every field and marks the timestamp as supplied; a null string argument still leaves
     * that field absent.
     */
    public Session(String name, String key, String value, long timestamp) {
        this();
        this.name = name;
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        markTimestampSet(true);
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Session && matches((Session) object);
    }

    @Override
    public void fromJson(JSONObject inJSONObject) throws SerializationException {
        // Only keys that are present change state; if the timestamp key is missing, the existing
        // timestamp and its flag are left as they were.
        initialize();

        try {
            if (inJSONObject.has(NAME_FIELD.getName())) {
                name = inJSONObject.optString(NAME_FIELD.getName());
            }

            if (inJSONObject.has(KEY_FIELD.getName())) {
                key = inJSONObject.optString(KEY_FIELD.getName());
            }

            if (inJSONObject.has(VALUE_FIELD.getName())) {
                value = inJSONObject.optString(VALUE_FIELD.getName());
            }

            if (inJSONObject.has(TIMESTAMP_FIELD.getName())) {
                // The flag is raised whenever the key exists, whatever long optLong produced from
                // its value.
                timestamp = inJSONObject.optLong(TIMESTAMP_FIELD.getName());
                markTimestampSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }

    }

    @Override
    public void read(Protocol inProtocol) throws SerializationException {
        inProtocol.readStructBegin();

        while (true) {
            FieldDescriptor field = inProtocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }

            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        name = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        key = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        value = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                // Field 10 must carry type code 10, the code read pairs with readLong; otherwise
                // it is skipped, and neither the timestamp nor the flag changes.
                case 10:
                    if (field.type == 10) {
                        timestamp = inProtocol.readLong();
                        markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(inProtocol, field.type);
                    break;
            }

            inProtocol.readFieldEnd();
        }

        inProtocol.readStructEnd();
        initialize();
    }

    public void markTimestampSet(boolean on) {
        timestampSet[0] = on;
    }

    public boolean hasName() {
        return name != null;
    }

    /**
     * Compares name, key and value under the null-means-absent rule, then the timestamps by ==,
     * ignoring whether either was marked set. Example: two sessions with all strings null, one
     * default-constructed with timestamp 0 and one read from a stream carrying 0, match.
     */
    public boolean matches(Session peer) {

        boolean isMatch = false;
        if (peer != null) {
            boolean thisHas = hasName();
            boolean peerHas = peer.hasName();
            if (!thisHas && !peerHas || thisHas && peerHas && this.name.equals(peer.name)) {
                thisHas = hasKey();
                peerHas = peer.hasKey();
                if (!thisHas && !peerHas || thisHas && peerHas && this.key.equals(peer.key)) {
                    thisHas = hasValue();
                    peerHas = peer.hasValue();
                    if ((!thisHas && !peerHas || thisHas && peerHas && this.value.equals(peer.value))
                            && this.timestamp == peer.timestamp) {
                        isMatch = true;
                    }
                }
            }
        }

        return isMatch;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The outer catch covers everything, including the SerializationException thrown by the inner
     * catch.
     */
    @Override
    public void toJson(JSONObject outJSONObject) {
        try {
            initialize();

            try {
                if (name != null) {
                    outJSONObject.put(NAME_FIELD.getName(), name);
                }

                if (key != null) {
                    outJSONObject.put(KEY_FIELD.getName(), key);
                }

                if (value != null) {
                    outJSONObject.put(VALUE_FIELD.getName(), value);
                }

                // Boxing to Long sends the call to put's Object overload; unlike the strings, the
                // value is always written, 0 included.
                Long temp = timestamp;
                outJSONObject.put(TIMESTAMP_FIELD.getName(), temp);
            } catch (Exception e) {
                throw new SerializationException(e);
            }

        } catch (Throwable t) {
            // rethrow's type variable is inferred as RuntimeException here, so the checked
            // SerializationException passes out undeclared; SessionBatch.toJson still catches it
            // through its catch of Exception.
            throw rethrow(t);
        }
    }

    @Override
    public void write(Protocol outProtocol) throws SerializationException {
        initialize();

        outProtocol.writeStructBegin(STRUCT_DESC);

        if (name != null) {
            outProtocol.writeFieldBegin(NAME_FIELD);
            outProtocol.writeString(name);
            outProtocol.writeFieldEnd();
        }

        if (key != null) {
            outProtocol.writeFieldBegin(KEY_FIELD);
            outProtocol.writeString(key);
            outProtocol.writeFieldEnd();
        }

        if (value != null) {
            outProtocol.writeFieldBegin(VALUE_FIELD);
            outProtocol.writeString(value);
            outProtocol.writeFieldEnd();
        }

        // The timestamp has no presence check and is always written, so read on this output always
        // sets it and raises the flag.
        outProtocol.writeFieldBegin(TIMESTAMP_FIELD);
        outProtocol.writeLong(timestamp);
        outProtocol.writeFieldEnd();

        outProtocol.writeFieldStop();
        outProtocol.writeStructEnd();
    }

    public boolean hasKey() {
        return key != null;
    }

    public boolean hasValue() {
        return value != null;
    }

    public void initialize() {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
