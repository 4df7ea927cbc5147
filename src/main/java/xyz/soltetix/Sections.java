/*
 * Pairs an optional list of Segments with an int section id and moves them between JSON and a
 * Protocol stream, recursing into each Segments for its own encoding. Reads merge into the current
 * object, leaving absent fields as they were. Writes always send the id, and send the list only
 * when it is non-null. The id starts at -1, so an id that was never set is emitted as -1.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sections implements Codable {

    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor entriesField = new FieldDescriptor("984DA0C1F4B9239AA4D286188F47CD77", (byte) 15, (short) 1, CipherProvider2.getInstance());
    public static final FieldDescriptor sectionIdField = new FieldDescriptor("22412B2AEB419501E35D5596D9A7C601", (byte) 8, (short) 2, CipherProvider2.getInstance());
    /**
     * -1 is the value written and compared until a read or a JSON merge supplies an id.
     */
    private int sectionId = -1;

    private Vector entries;
    /**
     * One presence mark, for the section id only; the entries list has no mark, and its presence
     * is shown by entries being non-null.
     */
    private boolean[] setFlags = new boolean[1];

    public void validate() {
    }


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (!(that instanceof Sections))
            return false;
        return sameAs((Sections) that);
    }


    /**
     * Returns the live Vector, so changes made through it are seen by equals, toJson and writeTo.
     */
    public Vector getEntries() {
        return entries;
    }

    public boolean hasEntries() {
        return entries != null;
    }


    /**
     * Entries match when both lists are null, or when both are non-null with equal size and
     * pairwise equal Segments in order; the ids must match too. An empty list and a null list are
     * not equal.
     */
    public boolean sameAs(Sections other) {
        return (other != null) &&
                (!(hasEntries() || other.hasEntries()) || (hasEntries() && other.hasEntries() && entries.equals(other.entries)))
                && sectionId == other.sectionId;
    }


    @Override
    public int hashCode() {
        // Same value for every instance, so equal objects share a hash code.
        return 0;
    }

    public void setSectionIdSet(boolean toIndicate) {
        setFlags[0] = toIndicate;
    }

    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        validate();
        try {
            // A present entries key replaces the list, and an absent key keeps the old one. A
            // non-array value or a bad element throws inside the try and is rethrown as
            // SerializationException.
            if (jo.has(entriesField.getName())) {
                JSONArray array = jo.optJSONArray(entriesField.getName());
                entries = new Vector(array.length());
                for (int i = 0; i < array.length(); i++) {
                    Segments segment = new Segments();
                    segment.mergeFromJson(array.optJSONObject(i));
                    entries.addElement(segment);
                }
            }
            if (jo.has(sectionIdField.getName())) {
                sectionId = jo.optInt(sectionIdField.getName());
                setSectionIdSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            // Loops over field headers until one has type 0. Ids 1 and 2 are read only with their
            // expected type codes 15 and 8, and anything else is skipped so the next header is
            // read from the right place.
            FieldDescriptor schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 15) {
                        ListHeader list = iprot.readListBegin();
                        // Each of the list.size iterations has one Segments consume a full nested
                        // struct; a negative size makes the Vector constructor throw
                        // IllegalArgumentException.
                        entries = new Vector(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            Segments segment = new Segments();
                            segment.mergeFrom(iprot);
                            entries.addElement(segment);
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 8) {
                        sectionId = iprot.readInt();
                        setSectionIdSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }


    @Override
    public void toJson(JSONObject jsonObject) throws SerializationException {
        validate();

        try {
            if (entries != null) {
                JSONArray array = new JSONArray();
                Enumeration entriesElements = entries.elements();
                while (entriesElements.hasMoreElements()) {
                    Segments segment = (Segments) entriesElements.nextElement();
                    JSONObject segmentJson = new JSONObject();
                    segment.toJson(segmentJson);
                    array.put(segmentJson);
                }
                jsonObject.put(entriesField.getName(), array);
            }
            jsonObject.put(sectionIdField.getName(), sectionId);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeTo(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        if (entries != null) {
            oprot.writeFieldBegin(entriesField);
            // Type code 12 marks the elements as structs, and the size written equals the number
            // of Segments the loop below writes.
            oprot.writeListBegin(new ListHeader((byte) 12, entries.size()));
            Enumeration entriesElements = entries.elements();
            while (entriesElements.hasMoreElements()) {
                Segments segment = (Segments) entriesElements.nextElement();
                segment.writeTo(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(sectionIdField);
        oprot.writeInt(sectionId);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
