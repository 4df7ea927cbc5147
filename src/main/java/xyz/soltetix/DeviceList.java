/*
 * Holds two optional lists of EditConfig records, primary (id 1) and secondary (id 2), and
 * converts them to and from a Protocol stream and a JSONObject. A null list is omitted on write,
 * and a list missing from the input keeps its current value on read. Each element encodes itself
 * through writeToStream and readFromStream, or writeToJson and readFromJson. The class offers only
 * getters and null checks, so the lists are filled by readFrom or fromJson.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceList implements Codable {
  private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
  /**
   * Both fields use list type 15, and writeTo tags their elements with type 12.
   */
  public static final FieldDescriptor PRIMARY_FIELD = new FieldDescriptor("6D511D5FE5A62706070DDC0C6895D09C", (byte) 15, (short) 1, CipherProvider.getInstance());
  public static final FieldDescriptor SECONDARY_FIELD = new FieldDescriptor("2F078B48D90FF5C1ABB84A5ECA489F22", (byte) 15, (short) 2, CipherProvider.getInstance());

  private Vector primary;
  private Vector secondary;
  /**
   * Any DeviceList, including a subclass instance, is compared through sameAs; any other type is
   * unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof DeviceList) {
      return sameAs((DeviceList) obj);
    }
    return false;
  }

  /**
   * Returns the stored Vector itself, or null when absent; changes through it reach later writes.
   */
  public Vector getPrimary() {
    return primary;
  }

  public DeviceList() {   }

  /**
   * For each list, both null matches and one null fails. Two present lists compare element by
   * element in order with each element's equals.
   */
  public boolean sameAs(final DeviceList that) {
    if (that == null) {
      return false;
    }
    boolean thisHasPrimary = hasPrimary();
    boolean thatHasPrimary = that.hasPrimary();
    if (thisHasPrimary || thatHasPrimary) {
      if (thisHasPrimary && thatHasPrimary) {
      if (!primary.equals(that.primary)) {
        return false;
      }
      } else {
      return false;
      }
    }
    boolean thisHasSecondary = hasSecondary();
    boolean thatHasSecondary = that.hasSecondary();
    if (thisHasSecondary || thatHasSecondary) {
      if (thisHasSecondary && thatHasSecondary) {
      if (!secondary.equals(that.secondary)) {
        return false;
      }
      } else {
      return false;
      }
    }
    return true;
  }

  /**
   * A constant hash stays consistent with equals for any list contents.
   */
  @Override
  public int hashCode() { return 0; }

  public boolean hasSecondary() { return null != secondary; }

  /**
   * An empty Vector is still written as a field with count 0, which a reader decodes as an empty
   * list rather than absent.
   */
  @Override
  public void writeTo(Protocol protocol) throws SerializationException {
    reset();
    protocol.writeStructBegin(STRUCT_DESC);
    if (primary != null) {
      protocol.writeFieldBegin(PRIMARY_FIELD);
      protocol.writeListBegin(new ListHeader((byte) 12, this.primary.size()));
      Enumeration elements = primary.elements();
      while (elements.hasMoreElements()) {
        // A non-EditConfig element throws ClassCastException here, after the list header is
        // written.
        EditConfig element = (EditConfig) elements.nextElement();
        element.writeToStream(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    if (secondary != null) {
      protocol.writeFieldBegin(SECONDARY_FIELD);
      protocol.writeListBegin(new ListHeader((byte) 12, this.secondary.size()));
      Enumeration elements = secondary.elements();
      while (elements.hasMoreElements()) {
        EditConfig element = (EditConfig) elements.nextElement();
        element.writeToStream(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    // readFrom stops at the field whose type is 0, so this marker precedes writeStructEnd.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  // Hook run around every (de)serialization; intentionally empty.
  public void reset() { }

  /**
   * Same loop as Device2.readFrom. A list field with a wrong type or an unknown id is skipped. A
   * decoded list replaces any earlier one, and a negative header size makes the Vector constructor
   * throw IllegalArgumentException.
   */
  @Override
  public void readFrom(Protocol protocol) throws SerializationException {
    protocol.readStructBegin();
    while (true) {
      FieldDescriptor field = protocol.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          if (field.type == 15) {
            ListHeader header = protocol.readListBegin();
            this.primary = new Vector(header.size);
            for (int i = 0; i < header.size; i++) {
              EditConfig element = new EditConfig();
              element.readFromStream(protocol);
              this.primary.addElement(element);
            }
            protocol.readListEnd();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 15) {
            ListHeader header = protocol.readListBegin();
            this.secondary = new Vector(header.size);
            for (int i = 0; i < header.size; i++) {
              EditConfig element = new EditConfig();
              element.readFromStream(protocol);
              this.secondary.addElement(element);
            }
            protocol.readListEnd();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        // Skipping by wire type keeps the stream aligned for the next field.
        default: {
          ProtocolUtil.skip(protocol, field.type);
        }
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    this.reset();
  }

  /**
   * If a value is not an array, optJSONArray returns null and length() throws, which is wrapped as
   * SerializationException. Each list is assigned before it is filled, so a failure mid-loop
   * leaves a partly filled list. Non-object elements reach readFromJson as null.
   */
  @Override
  public void fromJson(JSONObject json) throws SerializationException {
    reset();
    try {
      if (json.has(PRIMARY_FIELD.getKey())) {
        JSONArray arrayPrimary = json.optJSONArray(PRIMARY_FIELD.getKey());
        primary = new Vector(arrayPrimary.length());
        for (int index = 0; index < arrayPrimary.length(); index++) {
          EditConfig newEditConfig = new EditConfig();
          newEditConfig.readFromJson(arrayPrimary.optJSONObject(index));
          primary.addElement(newEditConfig);
        }
      }
      if (json.has(SECONDARY_FIELD.getKey())) {
        JSONArray arraySecondary = json.optJSONArray(SECONDARY_FIELD.getKey());
        secondary = new Vector(arraySecondary.length());
        for (int index = 0; index < arraySecondary.length(); index++) {
          EditConfig newEditConfig = new EditConfig();
          newEditConfig.readFromJson(arraySecondary.optJSONObject(index));
          secondary.addElement(newEditConfig);
        }
      }
    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  /**
   * Writes each non-null list as an array of fresh objects in Vector order; keys for null lists
   * are left untouched in the caller's object.
   */
  @Override
  public void toJson(JSONObject json) throws SerializationException {
    reset();
    try {
      if (primary != null) {
        JSONArray arrayPrimary = new JSONArray();
        Enumeration elements = primary.elements();
        while (elements.hasMoreElements()) {
          EditConfig element = (EditConfig) elements.nextElement();
          JSONObject elementJson = new JSONObject();
          element.writeToJson(elementJson);
          arrayPrimary.put(elementJson);
        }
        json.put(PRIMARY_FIELD.getKey(), arrayPrimary);
      }
      if (secondary != null) {
        JSONArray arraySecondary = new JSONArray();
        Enumeration elements = secondary.elements();
        while (elements.hasMoreElements()) {
          EditConfig element = (EditConfig) elements.nextElement();
          JSONObject elementJson = new JSONObject();
          element.writeToJson(elementJson);
          arraySecondary.put(elementJson);
        }
        json.put(SECONDARY_FIELD.getKey(), arraySecondary);
      }
    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  public boolean hasPrimary() { return null != primary; }
  public Vector getSecondary(){ return secondary; }
}
