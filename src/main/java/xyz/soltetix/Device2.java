/*
 * Holds one flat record of int, boolean and string fields, a list of Reading records and one
 * nested EditConfig, and converts it both ways: to and from a tagged stream through Protocol
 * (writeTo and readFrom), and to and from a JSONObject keyed by each FieldDescriptor's key (toJson
 * and fromJson). Both writers emit every int and boolean field and emit a reference field only
 * when it is non-null. Both readers assign only what the input carries, so a reused instance keeps
 * earlier values for absent fields. Primitive setters and readers also mark a slot in presence,
 * which equality ignores.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Device2 implements Codable {
  /**
   * Struct header handed to writeStructBegin; readFrom does not check the header it reads back.
   */
  private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
  /**
   * Each descriptor pairs a key, a wire type code and a field id. The ids 1 to 22 are the case
   * labels in readFrom. The type code is what readFrom requires before decoding: code 8 goes with
   * readI32, 2 with readBool, 11 with readString, 15 with a list and 12 with a nested struct.
   * getKey() of the same descriptor is the JSON property name, so a changed key changes the JSON
   * layout.
   */
  public static final FieldDescriptor VERSION_FIELD = new FieldDescriptor("7369596BEA8589B3BEB3845FAA03E54C", (byte) 8, (short) 1, CipherProvider.getInstance());
  public static final FieldDescriptor FLAG_FIELD = new FieldDescriptor("4C26679FA599B236A0F81C051269DFF8", (byte) 2, (short) 2, CipherProvider.getInstance());
  public static final FieldDescriptor NAME_FIELD = new FieldDescriptor("F42EE116D4487AD4A81A814746BB4226", (byte) 11, (short) 3, CipherProvider.getInstance());
  public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("1F6F286C676BBB6309AF78E9806991C5", (byte) 11, (short) 4, CipherProvider.getInstance());
  /**
   * List of Reading records; writeTo tags each element with type 12 in the ListHeader.
   */
  public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor("A576E0638698EFF4867A96F6DC55BD16", (byte) 15, (short) 5, CipherProvider.getInstance());
  public static final FieldDescriptor ACTIVE_FIELD = new FieldDescriptor("73CD26924213E68379F3BAD794944BFF", (byte) 2, (short) 6, CipherProvider.getInstance());
  public static final FieldDescriptor HIDDEN_FIELD = new FieldDescriptor("45C2AEFF12C64EBB048BBB95157E476E", (byte) 2, (short) 7, CipherProvider.getInstance());
  public static final FieldDescriptor LEVEL_FIELD = new FieldDescriptor("CB58A6DCB43EB722F404EFCC4EF387E3", (byte) 8, (short) 8, CipherProvider.getInstance());
  public static final FieldDescriptor LABEL_FIELD = new FieldDescriptor("19C7068B5098FCF97F7F76038D8774FA", (byte) 11, (short) 9, CipherProvider.getInstance());
  public static final FieldDescriptor RANK_FIELD = new FieldDescriptor("D223CECAC67276AAB5A2FE1DFBBB6F26", (byte) 8, (short) 10, CipherProvider.getInstance());
  public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("F0955304B6582995AD9A966EA1285406", (byte) 8, (short) 11, CipherProvider.getInstance());
  public static final FieldDescriptor NOTE_FIELD = new FieldDescriptor("AEF2F16118A4A44E185123125E45121C", (byte) 11, (short) 12, CipherProvider.getInstance());
  public static final FieldDescriptor SCORE_FIELD = new FieldDescriptor("E77FA7C5E4D964E6647185575BB221EA", (byte) 8, (short) 13, CipherProvider.getInstance());
  public static final FieldDescriptor CODE_FIELD = new FieldDescriptor("D123032AAAB3BCB0D1C76C5323F6207A", (byte) 11, (short) 14, CipherProvider.getInstance());
  public static final FieldDescriptor EXTRA_FIELD = new FieldDescriptor("E9BB9DE27360A65F7520F3DAD7F42BB5", (byte) 11, (short) 15, CipherProvider.getInstance());
  public static final FieldDescriptor TAG_FIELD = new FieldDescriptor("7A021704EFFF22CB14485DBE114A3AF2", (byte) 11, (short) 16, CipherProvider.getInstance());
  public static final FieldDescriptor SIZE_FIELD = new FieldDescriptor("8CD12B688A87ABA8A2621892D07A74C3", (byte) 8, (short) 17, CipherProvider.getInstance());
  public static final FieldDescriptor ENABLED_FIELD = new FieldDescriptor("5D3BAF04D3585E49C0BC93E26C6249F8", (byte) 2, (short) 18, CipherProvider.getInstance());
  /**
   * Nested EditConfig, encoded by the EditConfig itself inside this field.
   */
  public static final FieldDescriptor DETAIL_FIELD = new FieldDescriptor("9F10C13EB0033D61AEB3F45EECEB8845", (byte) 12, (short) 19, CipherProvider.getInstance());
  public static final FieldDescriptor PRIORITY_FIELD = new FieldDescriptor("689598013079108619959C1EDD0AF765", (byte) 8, (short) 20, CipherProvider.getInstance());
  public static final FieldDescriptor LIMIT_FIELD = new FieldDescriptor("2A548927BCE3FE01AC03391DD936B5DB", (byte) 8, (short) 21, CipherProvider.getInstance());
  public static final FieldDescriptor MODE_FIELD = new FieldDescriptor("CCA5F39983F3E354E9A6884A24BE26FDACAE29640AFE9BB5B21D3D4BE8EEE3DB", (byte) 8, (short) 22, CipherProvider.getInstance());

  /**
   * A reference field (title, items, label, name, note, code, extra, tag, detail) is absent when
   * it is null. Its has* method tests only for null, the writers skip it when null, and its setter
   * never touches presence.
   */
  private String title;
  private Vector items;
  private boolean hidden;
  private int level;
  private String label;
  private boolean flag;
  private String name;
  public int getLevel() { return level; }
  public boolean hasName() { return name != null; }
  // Hook run around every (de)serialization; intentionally empty.
  public void reset() {  }
  /**
   * Returns 2 until a set or a read changes it, because of the field's initializer.
   */
  public int getMode() { return mode; }
  public void setTitle(String title) { this.title = title; }
  public boolean hasCode() { return code != null; }
  public int getLimit() { return limit; }
  /**
   * Presence slots, one per primitive: version 0, flag 1, active 2, hidden 3, level 4, rank 5,
   * count 6, score 7, size 8, enabled 9, priority 10, limit 11, mode 12. Index 13 or higher would
   * throw ArrayIndexOutOfBoundsException, since the array has 13 slots.
   */
  public void setModePresent(boolean present) { presence[12] = present; }
  public boolean getEnabled() { return enabled; }
  /**
   * Each primitive value setter also marks its slot. For example, setFlag(false) marks slot 1 even
   * though false is already the default.
   */
  public void setFlag(boolean flag) { this.flag = flag; setFlagPresent(true); }
  /**
   * No presence mark is kept here. Passing null makes hasName false and drops the field from
   * writeTo and toJson.
   */
  public void setName(String name) { this.name = name; }
  public void setLimitPresent(boolean present) { presence[11] = present; }
  /**
   * Passing null removes the nested config from both writers and makes hasDetail false.
   */
  public void setDetail(EditConfig detail) { this.detail = detail; }
  public void setFlagPresent(boolean present) { presence[1] = present; }
  public boolean hasTag() { return tag != null; }
  public void setSizePresent(boolean present) { presence[8] = present; }
  public void setSize(int size) { this.size = size; setSizePresent(true); }
  // The font list sets a width that no field of the record carries.
  public void setWidth(int width) { }
  public boolean getHidden() { return hidden; }
  public boolean hasItems() { return items != null; }
  public EditConfig getDetail() { return detail; }
  public boolean hasDetail() { return detail != null; }
  /**
   * A constant hash stays consistent with equals whatever fields sameAs compares.
   */
  @Override
  public int hashCode() { return 0; }
  public void setLimit(int limit) { this.limit = limit; setLimitPresent(true); }
  public void setScorePresent(boolean present) { presence[7] = present; }
  public void setEnabledPresent(boolean present) { presence[9] = present; }
  public void setLevelPresent(boolean present) { presence[4] = present; }
  public int getPriority() { return priority; }
  public void setVersionPresent(boolean present) { presence[0] = present; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; setEnabledPresent(true); }
  public boolean getFlag() { return flag; }
  public boolean hasLabel() { return label != null; }
  public void setMode(int mode) { this.mode = mode; setModePresent(true); }
  public boolean hasNote() { return note != null; }
  /**
   * Returns the stored Vector itself, or null when absent, so changes through it reach later
   * writes.
   */
  public Vector getItems() { return items; }
  public String getTitle() { return title; }
  public String getName() { return name; }
  public int getVersion() { return version; }
  public void setPriority(int priority) { this.priority = priority; setPriorityPresent(true); }
  /**
   * Stores the caller's Vector by reference, not a copy. Every element must be a Reading, or the
   * casts in writeTo and toJson throw ClassCastException.
   */
  public void setItems(Vector items) { this.items = items; }
  public void setCountPresent(boolean present) { presence[6] = present; }
  public void setActivePresent(boolean present) { presence[2] = present; }
  public boolean hasExtra() { return extra != null; }
  public void setPriorityPresent(boolean present) { presence[10] = present; }
  public void setRankPresent(boolean present) { presence[5] = present; }
  public boolean hasTitle() { return title != null; }
  public void setHiddenPresent(boolean present) { presence[3] = present; }
  public void setVersion(int version) { this.version = version; setVersionPresent(true); }
  private String note;
  private int score;
  private String code;
  private String extra;
  private String tag;
  private int size;
  public int getSize() { return size; }
  private boolean enabled;
  private EditConfig detail;

  /**
   * Any Device2, including a subclass instance, is compared field by field through sameAs; any
   * other type is unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof Device2) {
      return sameAs((Device2) obj);
    }
    return false;
  }

  /**
   * A fresh instance has ints at 0 except mode at 2, booleans false, references null and every
   * presence slot false.
   */
  public Device2() {   }

  /**
   * Compares fields in id order and returns false at the first mismatch. Presence slots are not
   * compared, so an instance after setLevel(0) still equals a fresh one.
   */
  public boolean sameAs(final Device2 that) {
    if (that == null) {
      return false;
    }
    if (this.version != that.version) {
      return false;
    }
    if (this.flag != that.flag) {
      return false;
    }
    // Pattern repeated for each reference field: both null matches, exactly one null fails, and
    // both set compares contents. For example, name null against "a" is unequal.
    boolean thisHasName = hasName();
    boolean thatHasName = that.hasName();
    if (thisHasName || thatHasName) {
      if (thisHasName && thatHasName) {
      if (!name.equals(that.name)) {
        return false;
      }
      } else {
      return false;
      }
    }
    boolean thisHasTitle = hasTitle();
    boolean thatHasTitle = that.hasTitle();
    if (thisHasTitle || thatHasTitle) {
      if (thisHasTitle && thatHasTitle) {
      if (!title.equals(that.title)) {
        return false;
      }
      } else {
      return false;
      }
    }
    boolean thisHasItems = hasItems();
    boolean thatHasItems = that.hasItems();
    if (thisHasItems || thatHasItems) {
      if (thisHasItems && thatHasItems) {
      // Vector equality is element by element in order, using each element's equals, so the same
      // Readings in another order are unequal.
      if (!items.equals(that.items)) {
        return false;
      }
      } else {
      return false;
      }
    }
    if (this.active != that.active) {
      return false;
    }
    if (this.hidden != that.hidden) {
      return false;
    }
    if (this.level != that.level) {
      return false;
    }
    boolean thisHasLabel = hasLabel();
    boolean thatHasLabel = that.hasLabel();
    if (thisHasLabel || thatHasLabel) {
      if (thisHasLabel && thatHasLabel) {
      if (!label.equals(that.label)) {
        return false;
      }
      } else {
      return false;
      }
    }
    if (this.rank != that.rank) {
      return false;
    }
    if (this.count != that.count) {
      return false;
    }
    boolean thisHasNote = hasNote();
    boolean thatHasNote = that.hasNote();
    if (thisHasNote || thatHasNote) {
      if (thisHasNote && thatHasNote) {
      if (!note.equals(that.note)) {
        return false;
      }
      } else {
      return false;
      }
    }
    if (this.score != that.score) {
      return false;
    }
    boolean thisHasCode = hasCode();
    boolean thatHasCode = that.hasCode();
    if (thisHasCode || thatHasCode) {
      if (thisHasCode && thatHasCode) {
      if (!code.equals(that.code)) {
        return false;
      }
      } else {
      return false;
      }
    }
    boolean thisHasExtra = hasExtra();
    boolean thatHasExtra = that.hasExtra();
    if (thisHasExtra || thatHasExtra) {
      if (thisHasExtra && thatHasExtra) {
      if (!extra.equals(that.extra)) {
        return false;
      }
      } else {
      return false;
      }
    }
    boolean thisHasTag = hasTag();
    boolean thatHasTag = that.hasTag();
    if (thisHasTag || thatHasTag) {
      if (thisHasTag && thatHasTag) {
      if (!tag.equals(that.tag)) {
        return false;
      }
      } else {
      return false;
      }
    }
    if (this.size != that.size) {
      return false;
    }
    if (this.enabled != that.enabled) {
      return false;
    }
    boolean thisHasDetail = hasDetail();
    boolean thatHasDetail = that.hasDetail();
    if (thisHasDetail || thatHasDetail) {
      if (thisHasDetail && thatHasDetail) {
      // The nested config is compared with equalsConfig, not equals.
      if (!detail.equalsConfig(that.detail)) {
        return false;
      }
      } else {
      return false;
      }
    }
    if (this.priority != that.priority) {
      return false;
    }
    if (this.limit != that.limit) {
      return false;
    }
    // Two fresh instances match here because both start at 2.
    if (this.mode != that.mode) {
      return false;
    }
    return true;
  }

  private int rank;
  private int count;
  private int priority;
  private int limit;
  private int version;
  // Set-flags for the primitive fields, in field-id order.
  private boolean[] presence = new boolean[13];
  private boolean active;
  /**
   * Starts at 2, not 0, so a fresh instance writes and exports mode 2. readFrom and fromJson leave
   * it at 2 when the input has no field 22.
   */
  private int mode = 2;

  /**
   * Writes fields in id order 1 to 22, each framed by writeFieldBegin and writeFieldEnd, then
   * writeFieldStop and writeStructEnd. Ints and booleans are always written even if never set;
   * reference fields only when non-null. If an exception stops the method partway, what was
   * already written stays in the protocol.
   */
  @Override
  public void writeTo(Protocol protocol) throws SerializationException {
    reset();
    protocol.writeStructBegin(STRUCT_DESC);
    protocol.writeFieldBegin(VERSION_FIELD);
    protocol.writeI32(this.version);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(FLAG_FIELD);
    protocol.writeBool(this.flag);
    protocol.writeFieldEnd();
    if (name != null) {
      protocol.writeFieldBegin(NAME_FIELD);
      protocol.writeString(this.name);
      protocol.writeFieldEnd();
    }
    if (title != null) {
      protocol.writeFieldBegin(TITLE_FIELD);
      protocol.writeString(this.title);
      protocol.writeFieldEnd();
    }
    if (items != null) {
      protocol.writeFieldBegin(ITEMS_FIELD);
      // The count comes from items.size() and must match the number of elements written, which
      // holds because the loop walks the same Vector.
      protocol.writeListBegin(new ListHeader((byte) 12, this.items.size()));
      Enumeration elements = items.elements();
      while (elements.hasMoreElements()) {
        // A non-Reading element throws ClassCastException here, after the list header has already
        // been written.
        Reading element = (Reading) elements.nextElement();
        element.writeTo(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(ACTIVE_FIELD);
    protocol.writeBool(this.active);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(HIDDEN_FIELD);
    protocol.writeBool(this.hidden);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(LEVEL_FIELD);
    protocol.writeI32(this.level);
    protocol.writeFieldEnd();
    if (label != null) {
      protocol.writeFieldBegin(LABEL_FIELD);
      protocol.writeString(this.label);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(RANK_FIELD);
    protocol.writeI32(this.rank);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(COUNT_FIELD);
    protocol.writeI32(this.count);
    protocol.writeFieldEnd();
    if (note != null) {
      protocol.writeFieldBegin(NOTE_FIELD);
      protocol.writeString(this.note);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(SCORE_FIELD);
    protocol.writeI32(this.score);
    protocol.writeFieldEnd();
    if (code != null) {
      protocol.writeFieldBegin(CODE_FIELD);
      protocol.writeString(this.code);
      protocol.writeFieldEnd();
    }
    if (extra != null) {
      protocol.writeFieldBegin(EXTRA_FIELD);
      protocol.writeString(this.extra);
      protocol.writeFieldEnd();
    }
    if (tag != null) {
      protocol.writeFieldBegin(TAG_FIELD);
      protocol.writeString(this.tag);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(SIZE_FIELD);
    protocol.writeI32(this.size);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(ENABLED_FIELD);
    protocol.writeBool(this.enabled);
    protocol.writeFieldEnd();
    if (detail != null) {
      protocol.writeFieldBegin(DETAIL_FIELD);
      // The nested config writes its own struct between this field's begin and end.
      this.detail.writeToStream(protocol);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(PRIORITY_FIELD);
    protocol.writeI32(this.priority);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(LIMIT_FIELD);
    protocol.writeI32(this.limit);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(MODE_FIELD);
    protocol.writeI32(this.mode);
    protocol.writeFieldEnd();
    // readFrom ends its loop on a field whose type is 0, so this stop marker must come before
    // writeStructEnd.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  /**
   * Reads fields in any order until a field with type 0. A known id whose type matches the
   * expected code is decoded, and primitives get their presence slot marked. A mismatched type or
   * unknown id is skipped with ProtocolUtil.skip, so input with extra fields still parses. Nothing
   * is cleared first: absent fields keep their current values, and if an id repeats, the last one
   * wins.
   */
  @Override
  public void readFrom(Protocol protocol) throws SerializationException {
    protocol.readStructBegin();
    while (true) {
      FieldDescriptor field = protocol.readFieldBegin();
      // The type-0 marker ends the loop without a readFieldEnd call.
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          // For example, field 1 arriving with type 11 is skipped, leaving version and its
          // presence slot unchanged.
          if (field.type == 8) {
            this.version = protocol.readI32();
            setVersionPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 2) {
            this.flag = protocol.readBool();
            setFlagPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 3: {
          if (field.type == 11) {
            // Strings get no presence mark; a read value simply makes hasName true.
            this.name = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 4: {
          if (field.type == 11) {
            this.title = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 5: {
          if (field.type == 15) {
            // The header's size drives both the Vector capacity and the loop count, and a negative
            // size makes the Vector constructor throw IllegalArgumentException. The new Vector
            // replaces any earlier list. The element type in the header is not checked; each
            // element is decoded by Reading.readFrom.
            ListHeader header = protocol.readListBegin();
            this.items = new Vector(header.size);
            for (int i = 0; i < header.size; i++) {
              Reading element = new Reading();
              element.readFrom(protocol);
              this.items.addElement(element);
            }
            protocol.readListEnd();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 6: {
          if (field.type == 2) {
            this.active = protocol.readBool();
            setActivePresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 7: {
          if (field.type == 2) {
            this.hidden = protocol.readBool();
            setHiddenPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 8: {
          if (field.type == 8) {
            this.level = protocol.readI32();
            setLevelPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 9: {
          if (field.type == 11) {
            this.label = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 10: {
          if (field.type == 8) {
            this.rank = protocol.readI32();
            setRankPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 11: {
          if (field.type == 8) {
            this.count = protocol.readI32();
            setCountPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 12: {
          if (field.type == 11) {
            this.note = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 13: {
          if (field.type == 8) {
            this.score = protocol.readI32();
            setScorePresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 14: {
          if (field.type == 11) {
            this.code = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 15: {
          if (field.type == 11) {
            this.extra = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 16: {
          if (field.type == 11) {
            this.tag = protocol.readString();
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 17: {
          if (field.type == 8) {
            this.size = protocol.readI32();
            setSizePresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 18: {
          if (field.type == 2) {
            this.enabled = protocol.readBool();
            setEnabledPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 19: {
          if (field.type == 12) {
            // A fresh EditConfig is built on each read, so an earlier nested config is replaced,
            // not merged.
            this.detail = new EditConfig();
            this.detail.readFromStream(protocol);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 20: {
          if (field.type == 8) {
            this.priority = protocol.readI32();
            setPriorityPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 21: {
          if (field.type == 8) {
            this.limit = protocol.readI32();
            setLimitPresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        case 22: {
          if (field.type == 8) {
            this.mode = protocol.readI32();
            setModePresent(true);
          } else {
            ProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        // Unknown ids are skipped by their wire type, which keeps the stream aligned for the next
        // field.
        default: {
          ProtocolUtil.skip(protocol, field.type);
        }
      }
      // Called for every field, whether decoded or skipped.
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    this.reset();
  }

  /**
   * Only keys present in json are assigned; absent keys keep current values, as in readFrom. Any
   * exception, including a NullPointerException, is rethrown as SerializationException. Fields
   * handled before the failure stay assigned.
   */
  @Override
  public void fromJson(JSONObject json) throws SerializationException {
    reset();
    try {
      // If a key is present with a non-numeric value, optInt yields 0 and the slot is still
      // marked. For example, "x" under the version key sets version 0 with presence set.
      if (json.has(VERSION_FIELD.getKey())) {
        version = json.optInt(VERSION_FIELD.getKey());
        setVersionPresent(true);
      }
      if (json.has(FLAG_FIELD.getKey())) {
        // Values other than a boolean or a true/false string yield false from optBoolean.
        flag = json.optBoolean(FLAG_FIELD.getKey());
        setFlagPresent(true);
      }
      if (json.has(NAME_FIELD.getKey())) {
        // optString turns non-string values into text; for example, the number 5 becomes "5". No
        // presence mark is kept.
        name = json.optString(NAME_FIELD.getKey());
      }
      if (json.has(TITLE_FIELD.getKey())) {
        title = json.optString(TITLE_FIELD.getKey());
      }
      if (json.has(ITEMS_FIELD.getKey())) {
        // If the value is not an array, optJSONArray returns null and length() throws. items is
        // assigned before the loop fills it, so a failing element leaves a partly filled list in
        // place.
        JSONArray arrayItems = json.optJSONArray(ITEMS_FIELD.getKey());
        items = new Vector(arrayItems.length());
        for (int index = 0; index < arrayItems.length(); index++) {
          Reading newReading = new Reading();
          // optJSONObject hands null to the Reading for an element that is not a JSON object.
          newReading.fromJson(arrayItems.optJSONObject(index));
          items.addElement(newReading);
        }
      }
      if (json.has(ACTIVE_FIELD.getKey())) {
        active = json.optBoolean(ACTIVE_FIELD.getKey());
        setActivePresent(true);
      }
      if (json.has(HIDDEN_FIELD.getKey())) {
        hidden = json.optBoolean(HIDDEN_FIELD.getKey());
        setHiddenPresent(true);
      }
      if (json.has(LEVEL_FIELD.getKey())) {
        level = json.optInt(LEVEL_FIELD.getKey());
        setLevelPresent(true);
      }
      if (json.has(LABEL_FIELD.getKey())) {
        label = json.optString(LABEL_FIELD.getKey());
      }
      if (json.has(RANK_FIELD.getKey())) {
        rank = json.optInt(RANK_FIELD.getKey());
        setRankPresent(true);
      }
      if (json.has(COUNT_FIELD.getKey())) {
        count = json.optInt(COUNT_FIELD.getKey());
        setCountPresent(true);
      }
      if (json.has(NOTE_FIELD.getKey())) {
        note = json.optString(NOTE_FIELD.getKey());
      }
      if (json.has(SCORE_FIELD.getKey())) {
        score = json.optInt(SCORE_FIELD.getKey());
        setScorePresent(true);
      }
      if (json.has(CODE_FIELD.getKey())) {
        code = json.optString(CODE_FIELD.getKey());
      }
      if (json.has(EXTRA_FIELD.getKey())) {
        extra = json.optString(EXTRA_FIELD.getKey());
      }
      if (json.has(TAG_FIELD.getKey())) {
        tag = json.optString(TAG_FIELD.getKey());
      }
      if (json.has(SIZE_FIELD.getKey())) {
        size = json.optInt(SIZE_FIELD.getKey());
        setSizePresent(true);
      }
      if (json.has(ENABLED_FIELD.getKey())) {
        enabled = json.optBoolean(ENABLED_FIELD.getKey());
        setEnabledPresent(true);
      }
      if (json.has(DETAIL_FIELD.getKey())) {
        detail = new EditConfig();
        // As with items, a value that is not an object reaches readFromJson as null; the new
        // EditConfig is already assigned.
        detail.readFromJson(json.optJSONObject(DETAIL_FIELD.getKey()));
      }
      if (json.has(PRIORITY_FIELD.getKey())) {
        priority = json.optInt(PRIORITY_FIELD.getKey());
        setPriorityPresent(true);
      }
      if (json.has(LIMIT_FIELD.getKey())) {
        limit = json.optInt(LIMIT_FIELD.getKey());
        setLimitPresent(true);
      }
      if (json.has(MODE_FIELD.getKey())) {
        mode = json.optInt(MODE_FIELD.getKey());
        setModePresent(true);
      }
    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  /**
   * Puts each field under its descriptor key into the caller's object: ints and booleans always,
   * reference fields only when non-null. Existing keys with the same name are overwritten, but
   * keys for now-null fields are left as they were, so an empty object yields exactly this record.
   * Puts made before a failure remain.
   */
  @Override
  public void toJson(JSONObject json) throws SerializationException {
    reset();
    try {
      json.put(VERSION_FIELD.getKey(), version);
      json.put(FLAG_FIELD.getKey(), flag);
      if (name != null) {
        json.put(NAME_FIELD.getKey(), name);
      }
      if (title != null) {
        json.put(TITLE_FIELD.getKey(), title);
      }
      if (items != null) {
        // Array order follows Vector order, and each Reading fills its own fresh JSONObject.
        JSONArray arrayItems = new JSONArray();
        Enumeration elements = items.elements();
        while (elements.hasMoreElements()) {
          Reading element = (Reading) elements.nextElement();
          JSONObject elementJson = new JSONObject();
          element.toJson(elementJson);
          arrayItems.put(elementJson);
        }
        json.put(ITEMS_FIELD.getKey(), arrayItems);
      }
      json.put(ACTIVE_FIELD.getKey(), active);
      json.put(HIDDEN_FIELD.getKey(), hidden);
      json.put(LEVEL_FIELD.getKey(), level);
      if (label != null) {
        json.put(LABEL_FIELD.getKey(), label);
      }
      json.put(RANK_FIELD.getKey(), rank);
      json.put(COUNT_FIELD.getKey(), count);
      if (note != null) {
        json.put(NOTE_FIELD.getKey(), note);
      }
      json.put(SCORE_FIELD.getKey(), score);
      if (code != null) {
        json.put(CODE_FIELD.getKey(), code);
      }
      if (extra != null) {
        json.put(EXTRA_FIELD.getKey(), extra);
      }
      if (tag != null) {
        json.put(TAG_FIELD.getKey(), tag);
      }
      json.put(SIZE_FIELD.getKey(), size);
      json.put(ENABLED_FIELD.getKey(), enabled);
      if (detail != null) {
        JSONObject detailJson = new JSONObject();
        // The nested config fills a fresh object through writeToJson, not toJson.
        detail.writeToJson(detailJson);
        json.put(DETAIL_FIELD.getKey(), detailJson);
      }
      json.put(PRIORITY_FIELD.getKey(), priority);
      json.put(LIMIT_FIELD.getKey(), limit);
      json.put(MODE_FIELD.getKey(), mode);
    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }
}
