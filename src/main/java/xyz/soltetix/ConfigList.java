/*
 * Reads and writes one collage cell in two forms: a binary Protocol stream, where its list sits
 * under field id 1, and JSON, where the list sits under the name "entries". Both forms loop over
 * Measurement items and let each item read or write itself. A null list is written as nothing at
 * all, so a round trip keeps it null.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One cell of a collage layout (an item of Segments): a list of Measurement entries (field 1) that
 * give the cell's geometry.
 */
public class ConfigList implements Codable {

    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor entriesField = new FieldDescriptor("entries", (byte) 15, (short) 1, CipherProvider2.getInstance());

    private Vector entries;

    public Vector getEntries() {
        return entries;
    }

    /**
     * A null list and an empty list are unequal, as in Segments.
     */
    @Override
    public boolean equals(Object that) {
        return that instanceof ConfigList
                && (entries == null ? ((ConfigList) that).entries == null : entries.equals(((ConfigList) that).entries));
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        try {
            // A missing key leaves entries as they were. A value that is not an array, or any
            // other failure, is rethrown as SerializationException.
            if (jo.has(entriesField.getName())) {
                JSONArray array = jo.optJSONArray(entriesField.getName());
                entries = new Vector(array.length());
                for (int i = 0; i < array.length(); i++) {
                    Measurement entry = new Measurement();
                    entry.mergeFromJson(array.optJSONObject(i));
                    entries.addElement(entry);
                }
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Reads fields until the stop marker, whose type is 0. A field counts as the list only
        // when both its id and its type match.
        for (FieldDescriptor field = iprot.readFieldBegin(); field.type != 0; field = iprot.readFieldBegin()) {
            if (field.id == 1 && field.type == 15) {
                ListHeader list = iprot.readListBegin();
                entries = new Vector(list.size);
                for (int i = 0; i < list.size; i++) {
                    Measurement entry = new Measurement();
                    entry.mergeFrom(iprot);
                    entries.addElement(entry);
                }
                iprot.readListEnd();
            } else {
                // Skips unknown fields, and field 1 with any other type, so the rest of the struct
                // still lines up.
                ProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void toJson(JSONObject jsonObject) throws SerializationException {
        try {
            // A null list adds no key, and mergeFromJson reads that back by leaving entries
            // untouched.
            if (entries != null) {
                JSONArray array = new JSONArray();
                Enumeration elements = entries.elements();
                while (elements.hasMoreElements()) {
                    JSONObject value = new JSONObject();
                    ((Measurement) elements.nextElement()).toJson(value);
                    array.put(value);
                }
                jsonObject.put(entriesField.getName(), array);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeTo(Protocol oprot) throws SerializationException {
        oprot.writeStructBegin(structDesc);
        // With no list, only the stop marker is written, and mergeFrom reads that as an empty
        // struct.
        if (entries != null) {
            oprot.writeFieldBegin(entriesField);
            // The header carries the count, which mergeFrom uses to size the Vector and to bound
            // its loop.
            oprot.writeListBegin(new ListHeader((byte) 12, entries.size()));
            Enumeration elements = entries.elements();
            while (elements.hasMoreElements()) {
                ((Measurement) elements.nextElement()).writeTo(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
