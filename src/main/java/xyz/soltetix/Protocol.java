/*
 * Abstract field-by-field record codec. Subclasses must supply field and stop markers, list and
 * map headers, and the scalar reads and writes, while the struct, field, list and map hooks
 * default to doing nothing. Reading follows the order ProtocolUtil.skip uses: readStructBegin,
 * then readFieldBegin, the value and readFieldEnd for each field until one of type 0, then
 * readStructEnd. Writing mirrors it, closing the fields with writeFieldStop. writeInt, writeLong,
 * readInt and readLong only forward to the I32 and I64 methods.
 */
package xyz.soltetix;

/**
 * Reads and writes records field by field. Type codes: 0 stop, 2 bool, 4 double, 8 i32, 10 i64,
 * 11 string, 12 struct, 13 map, 15 list. The struct, field, list and map end markers write and
 * read nothing here; a protocol that frames them overrides them.
 */
public abstract class Protocol {

    public void writeStructBegin(StructDescriptor struct) throws SerializationException {
    }

    public void writeStructEnd() throws SerializationException {
    }

    /**
     * Must put down the field's type and id in a form readFieldBegin can return.
     */
    public abstract void writeFieldBegin(FieldDescriptor field) throws SerializationException;

    public void writeFieldEnd() throws SerializationException {
    }

    /**
     * Must produce what readFieldBegin later returns as type 0, or a reader never finds the
     * struct's end.
     */
    public abstract void writeFieldStop() throws SerializationException;

    /**
     * A reader trusts the header's element type and size: ProtocolUtil.skip reads exactly size
     * elements of that type.
     */
    public abstract void writeListBegin(ListHeader list) throws SerializationException;

    public void writeListEnd() throws SerializationException {
    }

    /**
     * As with lists, the key type, value type and size written here drive how many pairs a reader
     * consumes.
     */
    public abstract void writeMapBegin(MapHeader map) throws SerializationException;

    public void writeMapEnd() throws SerializationException {
    }

    public abstract void writeString(String value) throws SerializationException;

    public abstract void writeBool(boolean value) throws SerializationException;

    public abstract void writeI32(int value) throws SerializationException;

    public abstract void writeI64(long value) throws SerializationException;

    public abstract void writeDouble(double value) throws SerializationException;

    /**
     * Forwards to writeI32, so a subclass that overrides writeI32 changes this as well.
     */
    public void writeInt(int value) throws SerializationException {
        writeI32(value);
    }

    public void writeLong(long value) throws SerializationException {
        writeI64(value);
    }

    public void readStructBegin() throws SerializationException {
    }

    public void readStructEnd() throws SerializationException {
    }

    /** The next field's type and id; type 0 marks the end of the struct. */
    public abstract FieldDescriptor readFieldBegin() throws SerializationException;

    public void readFieldEnd() throws SerializationException {
    }

    public abstract ListHeader readListBegin() throws SerializationException;

    public void readListEnd() throws SerializationException {
    }

    public abstract MapHeader readMapBegin() throws SerializationException;

    public void readMapEnd() throws SerializationException {
    }

    public abstract String readString() throws SerializationException;

    public abstract boolean readBool() throws SerializationException;

    public abstract int readI32() throws SerializationException;

    public abstract long readI64() throws SerializationException;

    public abstract double readDouble() throws SerializationException;

    /**
     * Forwards to readI32, so overriding readI32 changes both.
     */
    public int readInt() throws SerializationException {
        return readI32();
    }

    public long readLong() throws SerializationException {
        return readI64();
    }
}
