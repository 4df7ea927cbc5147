/*
 * Pairs an int id with an optional list of ConfigList items and converts both to and from JSON and
 * a Protocol stream, handing each ConfigList its own encoding. Reading merges, so only fields
 * present in the input change. Writing always sends the id, and sends the list only when it is
 * non-null. The id defaults to -1 until a read sets it.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Segments implements Codable {

    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor idField = new FieldDescriptor("E32C6F815B3369DE8E14CDEA0A86A38F", (byte) 8, (short) 1, CipherProvider2.getInstance());
    public static final FieldDescriptor itemsField = new FieldDescriptor("181E4E40BB06526B9646944D6F512FD2", (byte) 15, (short) 2, CipherProvider2.getInstance());


    /**
     * Starts at -1, which getSegmentId, equality and both writers see until a read sets it.
     */
    private int segmentId = -1;

    public int getSegmentId() {
        return segmentId;
    }

    private Vector items;

    /**
     * Presence mark for the id alone; the item list's presence is tracked by items being non-null.
     */
    private boolean[] setFlags = new boolean[1];

    /**
     * Returns the live Vector, not a copy, so edits made through it change what this object
     * compares and writes.
     */
    public Vector getItems() {
        return items;
    }

    public void setIdSet(boolean toIndicate) {
        setFlags[0] = toIndicate;
    }

    public void validate() {
    }


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (!(that instanceof Segments))
            return false;
        return sameAs((Segments) that);
    }


    public boolean sameAs(Segments other) {
        // Items match when both lists are null, or when both hold equal ConfigList elements in the
        // same order; an empty list never equals a null one.
        return (other != null) &&
                segmentId == other.segmentId
                && (!(hasItems() || other.hasItems()) || (hasItems() && other.hasItems() && items.equals(other.items)));
    }

    @Override
    public int hashCode() {
        // Constant for every instance, so equal objects share a hash code.
        return 0;
    }


    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        validate();
        try {
            // Only keys present in jo take effect. A missing id key leaves -1 or the earlier
            // value, and a non-numeric one becomes 0 through optInt.
            if (jo.has(idField.getName())) {
                segmentId = jo.optInt(idField.getName());
                setIdSet(true);
            }
            if (jo.has(itemsField.getName())) {
                // If the value is not an array, optJSONArray returns null and the length call
                // throws; the catch rewraps this, and any nested ConfigList failure, as
                // SerializationException.
                JSONArray array = jo.optJSONArray(itemsField.getName());
                items = new Vector(array.length());
                for (int i = 0; i < array.length(); i++) {
                    ConfigList item = new ConfigList();
                    item.mergeFromJson(array.optJSONObject(i));
                    items.addElement(item);
                }
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 8) {
                        segmentId = iprot.readInt();
                        setIdSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    // The list header's size drives exactly that many nested ConfigList reads; a
                    // field with a mismatched type code is skipped instead.
                    if (schemeField.type == 15) {
                        ListHeader list = iprot.readListBegin();
                        items = new Vector(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            ConfigList item = new ConfigList();
                            item.mergeFrom(iprot);
                            items.addElement(item);
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // Must run after each field, read or skipped, before the next header is read.
            iprot.readFieldEnd();
        }
    }

    public boolean hasItems() {
        return items != null;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws SerializationException {
        validate();

        try {
            jsonObject.put(idField.getName(), segmentId);
            if (items != null) {
                JSONArray array = new JSONArray();
                Enumeration itemsElements = items.elements();
                while (itemsElements.hasMoreElements()) {
                    ConfigList item = (ConfigList) itemsElements.nextElement();
                    JSONObject itemJson = new JSONObject();
                    item.toJson(itemJson);
                    array.put(itemJson);
                }
                jsonObject.put(itemsField.getName(), array);
            }

        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeTo(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        oprot.writeFieldBegin(idField);
        oprot.writeInt(segmentId);
        oprot.writeFieldEnd();
        // Omitting a null list means a reader merging this output keeps whatever items it already
        // had.
        if (items != null) {
            oprot.writeFieldBegin(itemsField);
            oprot.writeListBegin(new ListHeader((byte) 12, items.size()));
            Enumeration itemsElements = items.elements();
            while (itemsElements.hasMoreElements()) {
                ConfigList item = (ConfigList) itemsElements.nextElement();
                item.writeTo(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();

    }

}
