/*
 * Writes or reads one stream in that format: an instance is built for one direction, and only that
 * direction's methods may be called, since the other stream is null. A value is read back by the
 * read method matching its write method, in the same order, and every IOException is rethrown
 * wrapped in a SerializationException.
 */
package xyz.soltetix;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A tagged binary Protocol: each field is its type code (1 byte) and id (2 bytes) before the
 * value, a stop is one 0 byte, lists and maps start with their type codes and a 4-byte count, and
 * strings are a 4-byte length and UTF-8 bytes. Numbers are big-endian.
 */
public class BinaryProtocol extends Protocol {
    private final DataInputStream in;
    private final DataOutputStream out;

    public BinaryProtocol(InputStream in) {
        this.in = new DataInputStream(in);
        this.out = null;
    }

    public BinaryProtocol(OutputStream out) {
        this.in = null;
        this.out = new DataOutputStream(out);
    }

    @Override
    public void writeFieldBegin(FieldDescriptor field) throws SerializationException {
        try {
            // One byte for the type, keeping its low 8 bits, then two for the id; ids above 32767
            // come back negative from readShort.
            out.writeByte(field.type);
            out.writeShort(field.id);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeFieldStop() throws SerializationException {
        try {
            // A lone 0 byte, which readFieldBegin takes as type 0 and so reads no id after it.
            out.writeByte(0);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeListBegin(ListHeader list) throws SerializationException {
        try {
            // A list of 3 elements of type 8 is written 08 00 00 00 03.
            out.writeByte(list.elemType);
            out.writeInt(list.size);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeMapBegin(MapHeader map) throws SerializationException {
        try {
            // Key type, value type, then the count: six bytes in all.
            out.writeByte(map.keyType);
            out.writeByte(map.valueType);
            out.writeInt(map.size);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeString(String value) throws SerializationException {
        try {
            // The length counts bytes, not characters: "é" is one character but two UTF-8 bytes,
            // so it is written with length 2.
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeBool(boolean value) throws SerializationException {
        try {
            // One byte, 1 for true and 0 for false.
            out.writeBoolean(value);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeI32(int value) throws SerializationException {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeI64(long value) throws SerializationException {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeDouble(double value) throws SerializationException {
        try {
            // The double's IEEE 754 bits as eight bytes.
            out.writeDouble(value);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public FieldDescriptor readFieldBegin() throws SerializationException {
        try {
            byte type = in.readByte();
            // An id follows every type byte but the stop byte 0.
            return new FieldDescriptor("", type, type == 0 ? 0 : in.readShort(), null);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public ListHeader readListBegin() throws SerializationException {
        try {
            // The element type is read before the size, as writeListBegin wrote them.
            return new ListHeader(in.readByte(), readSize());
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public MapHeader readMapBegin() throws SerializationException {
        try {
            // Java evaluates arguments left to right, so the key type is read before the value
            // type, as writeMapBegin wrote them.
            return new MapHeader(in.readByte(), in.readByte(), readSize());
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public String readString() throws SerializationException {
        try {
            // The array is sized from the length prefix; readFully fails with an EOFException if
            // the stream ends first, which is wrapped like any other.
            byte[] bytes = new byte[readSize()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public boolean readBool() throws SerializationException {
        try {
            // Any nonzero byte reads as true.
            return in.readBoolean();
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public int readI32() throws SerializationException {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public long readI64() throws SerializationException {
        try {
            return in.readLong();
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public double readDouble() throws SerializationException {
        try {
            return in.readDouble();
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    private int readSize() throws IOException {
        // A count with its top bit set, such as FF FF FF FF (-1), is rejected here before any
        // array is made.
        int size = in.readInt();
        if (size < 0) {
            throw new IOException("Negative size: " + size);
        }
        return size;
    }
}
