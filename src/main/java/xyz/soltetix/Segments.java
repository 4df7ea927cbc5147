package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wire struct with an integer id (field 1) and a list of ConfigList entries (field 2). The JSON
 * keys are the descriptors' getName() values.
 */
public class Segments implements Codable {

    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor idField = new FieldDescriptor("E32C6F815B3369DE8E14CDEA0A86A38F", (byte) 8, (short) 1, CipherProvider2.getInstance());
    public static final FieldDescriptor itemsField = new FieldDescriptor("181E4E40BB06526B9646944D6F512FD2", (byte) 15, (short) 2, CipherProvider2.getInstance());


    /**
     * -1 is kept when neither input carries field 1. toJson and writeTo still write it out.
     */
    private int segmentId = -1;

    public int getSegmentId() {
        return segmentId;
    }

    private Vector items;

    private boolean[] setFlags = new boolean[1];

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


    /**
     * A null list and an empty list are unequal: items null on one side and an empty Vector on the
     * other gives false. The set flag takes no part.
     */
    public boolean sameAs(Segments other) {
        return (other != null) &&
                segmentId == other.segmentId
                && (!(hasItems() || other.hasItems()) || (hasItems() && other.hasItems() && items.equals(other.items)));
    }

    /**
     * A constant hash keeps the equals contract, since equal instances always hash alike, but
     * every instance lands in the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }


    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        validate();
        try {
            if (jo.has(idField.getName())) {
                segmentId = jo.optInt(idField.getName());
                setIdSet(true);
            }
            if (jo.has(itemsField.getName())) {
                // If the value is not an array this is null, so length() throws and the error
                // surfaces as SerializationException.
                JSONArray items__Array = jo.optJSONArray(itemsField.getName());
                items = new Vector(items__Array.length());
                for (int i = 0; i < items__Array.length(); i++) {
                    ConfigList items_ = new ConfigList();
                    JSONObject items__Entry = items__Array.optJSONObject(i);
                    items_.mergeFromJson(items__Entry);
                    items.addElement(items_);
                }
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Reads fields until the type-0 marker. Unknown ids and known ids with an unexpected type
        // are skipped, so the current value stays.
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
                    if (schemeField.type == 15) {
                        ListHeader _list0 = iprot.readListBegin();
                        // An empty list still yields a non-null Vector, so hasItems becomes true.
                        items = new Vector(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
                            ConfigList _elem2;
                            _elem2 = new ConfigList();
                            _elem2.mergeFrom(iprot);
                            items.addElement(_elem2);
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
                JSONArray items__Array = new JSONArray();
                Enumeration items__Enum = items.elements();
                while (items__Enum.hasMoreElements()) {
                    ConfigList items_Entry = (ConfigList) items__Enum.nextElement();
                    JSONObject items_Value = new JSONObject();
                    items_Entry.toJson(items_Value);
                    items__Array.put(items_Value);
                }
                jsonObject.put(itemsField.getName(), items__Array);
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
        if (items != null) {
            oprot.writeFieldBegin(itemsField);
            // 12 is the element type written for lists of nested structs. The count must equal the
            // number of structs written after it.
            oprot.writeListBegin(new ListHeader((byte) 12, items.size()));
            Enumeration itemsElements = items.elements();
            while (itemsElements.hasMoreElements()) {
                ConfigList items_element = (ConfigList) itemsElements.nextElement();
                items_element.writeTo(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // This stop marker is what mergeFrom's type-0 check ends on.
        oprot.writeFieldStop();
        oprot.writeStructEnd();

    }

}
