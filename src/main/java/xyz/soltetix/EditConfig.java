/*
 * Holds a record of seven strings, four ints, a long and two booleans, and moves it to and from a
 * JSONObject and a Protocol stream of tagged fields. Each field has a static FieldDescriptor: its
 * name is the JSON key, and its type code and id tag the field in the stream. Both readers
 * overwrite only what the input contains, so fields missing from it keep their earlier values, and
 * each primitive they read also sets a slot in isSet. Both writers leave out null strings but
 * always emit every primitive. equalsConfig compares all fourteen fields and treats a null string
 * as a value of its own.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class EditConfig
  implements Codable
{
  /**
   * Used only as the struct descriptor handed to writeStructBegin.
   */
  private static final StructDescriptor emptyStructDesc = new StructDescriptor("");
  /**
   * Each type code is the one readFromStream accepts for that id: 11 for strings, 8 for ints, 10
   * for the long and 2 for the booleans. Ids 1 to 14 follow field order, which is also the order
   * both writers use.
   */
  public static final FieldDescriptor idDesc = new FieldDescriptor("E9BB9DE27360A65F7520F3DAD7F42BB5", (byte)11, (short)1, CipherProvider.getInstance());
  public static final FieldDescriptor fontDesc = new FieldDescriptor("F42EE116D4487AD4A81A814746BB4226", (byte)11, (short)2, CipherProvider.getInstance());
  public static final FieldDescriptor colorDesc = new FieldDescriptor("7369596BEA8589B3BEB3845FAA03E54C", (byte)8, (short)3, CipherProvider.getInstance());
  public static final FieldDescriptor texturePathDesc = new FieldDescriptor("D123032AAAB3BCB0D1C76C5323F6207A", (byte)11, (short)4, CipherProvider.getInstance());
  public static final FieldDescriptor titleDesc = new FieldDescriptor("7A021704EFFF22CB14485DBE114A3AF2", (byte)11, (short)5, CipherProvider.getInstance());
  public static final FieldDescriptor noteDesc = new FieldDescriptor("19C7068B5098FCF97F7F76038D8774FA", (byte)11, (short)6, CipherProvider.getInstance());
  public static final FieldDescriptor filterDesc = new FieldDescriptor("8CD12B688A87ABA8A2621892D07A74C3", (byte)11, (short)7, CipherProvider.getInstance());
  public static final FieldDescriptor sizeDesc = new FieldDescriptor("CB58A6DCB43EB722F404EFCC4EF387E3", (byte)8, (short)8, CipherProvider.getInstance());
  public static final FieldDescriptor timeDesc = new FieldDescriptor("F0955304B6582995AD9A966EA1285406", (byte)10, (short)9, CipherProvider.getInstance());
  public static final FieldDescriptor textDesc = new FieldDescriptor("AEF2F16118A4A44E185123125E45121C", (byte)11, (short)10, CipherProvider.getInstance());
  public static final FieldDescriptor boldDesc = new FieldDescriptor("28B8123EE3E6A0DD20C4F9A8D8DD78A6", (byte)2, (short)11, CipherProvider.getInstance());
  public static final FieldDescriptor italicDesc = new FieldDescriptor("844985A8CB6AA344CC4AAEF840B761AC", (byte)2, (short)12, CipherProvider.getInstance());
  public static final FieldDescriptor styleIndexDesc = new FieldDescriptor("D223CECAC67276AAB5A2FE1DFBBB6F26", (byte)8, (short)13, CipherProvider.getInstance());
  public static final FieldDescriptor opacityDesc = new FieldDescriptor("E77FA7C5E4D964E6647185575BB221EA", (byte)8, (short)14, CipherProvider.getInstance());
  private int styleIndex;
  private int opacity;
  /**
   * Null marks a string field as absent. The has methods test for null, both writers skip null
   * strings, and equalsConfig counts two nulls as equal. The primitive fields have no absent
   * state.
   */
  private String fontName;
  private int color;
  private int size;
  private long timestamp;
  private String text;
  private String filterName;
  private String id;
  private String texturePath;
  private String noteText;
  private String title;
  /**
   * Slots are 0 color, 1 size, 2 timestamp, 3 bold, 4 italic, 5 styleIndex
   * and 6 opacity. Nothing in this class reads them back.
   */
  private boolean[] isSet = new boolean[7];
  private boolean bold = false;
  private boolean italic = false;

  public int getSize()
  {
    return this.size;
  }

  public boolean isBold()
  {
    return this.bold;
  }

  public boolean isItalic()
  {
    return this.italic;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void markStyleIndexSet(boolean value)
  {
    this.isSet[5] = value;
  }

  public String getText()
  {
    return this.text;
  }

  @Override
  public boolean equals(Object obj)
  {
    // A null argument or one that is not an EditConfig gives false. A subclass instance passes the
    // instanceof test, and equalsConfig then decides field by field.
    return (obj != null) && ((obj instanceof EditConfig)) ? equalsConfig((EditConfig)obj) : false;
  }

  public String getId()
  {
    return this.id;
  }

  @Override
  public void readFromJson(JSONObject json)
    throws SerializationException
  {
    clearSetFlags();
    try
    {
      // Each key is checked with has before it is read, so a missing key leaves that field's
      // current value in place. For example, JSON holding only the size key changes size and isSet
      // slot 1 and nothing else.
      if (json.has(idDesc.getName()))
        this.id = json.optString(idDesc.getName());
      if (json.has(fontDesc.getName()))
        this.fontName = json.optString(fontDesc.getName());
      if (json.has(colorDesc.getName()))
      {
        // optInt coerces a numeric string such as "12" to 12 and falls back to 0 for a value it
        // cannot convert, so a malformed colour becomes 0 instead of an error. optLong and optInt
        // behave the same way for the other numbers.
        this.color = json.optInt(colorDesc.getName());
        markColorSet(true);
      }
      if (json.has(texturePathDesc.getName()))
        this.texturePath = json.optString(texturePathDesc.getName());
      if (json.has(titleDesc.getName()))
        this.title = json.optString(titleDesc.getName());
      if (json.has(noteDesc.getName()))
        this.noteText = json.optString(noteDesc.getName());
      if (json.has(filterDesc.getName()))
        this.filterName = json.optString(filterDesc.getName());
      if (json.has(sizeDesc.getName()))
      {
        this.size = json.optInt(sizeDesc.getName());
        markSizeSet(true);
      }
      if (json.has(timeDesc.getName()))
      {
        this.timestamp = json.optLong(timeDesc.getName());
        markTimestampSet(true);
      }
      if (json.has(textDesc.getName()))
        this.text = json.optString(textDesc.getName());
      if (json.has(boldDesc.getName()))
      {
        // optBoolean also accepts the strings "true" and "false" and yields false for any other
        // non-boolean value.
        this.bold = json.optBoolean(boldDesc.getName());
        markBoldSet(true);
      }
      if (json.has(italicDesc.getName()))
      {
        this.italic = json.optBoolean(italicDesc.getName());
        markItalicSet(true);
      }
      if (json.has(styleIndexDesc.getName()))
      {
        this.styleIndex = json.optInt(styleIndexDesc.getName());
        markStyleIndexSet(true);
      }
      if (json.has(opacityDesc.getName()))
      {
        this.opacity = json.optInt(opacityDesc.getName());
        markOpacitySet(true);
      }
      return;
    }
    catch (Exception e)
    {
      // Any exception, runtime ones included, reaches callers only as SerializationException.
      // Fields assigned before the failure keep their new values, because nothing is rolled back.
      throw new SerializationException(e);
    }
  }

  // Fields with an unknown id or an unexpected type are skipped.
  @Override
  public void readFromStream(Protocol protocol)
    throws SerializationException
  {
    // Each pass reads one field header, then either reads the value or skips it, then calls
    // readFieldEnd. A header with type 0 ends the loop before readStructEnd.
    protocol.readStructBegin();
    while (true)
    {
      FieldDescriptor field = protocol.readFieldBegin();
      // Type 0 ends the field list, and the id of that header is not looked at.
      if (field.type == 0)
        break;
      switch (field.id)
      {
      case 1:
        // A known id is read only when its type matches the code in its descriptor, so a mismatch
        // leaves the field unchanged. For example, id 3 arriving with type 11 is skipped and color
        // keeps its old value.
        if (field.type == 11)
          this.id = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == 11)
          this.fontName = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 3:
        if (field.type == 8)
        {
          // The int, long and boolean cases also set their isSet slot once the value is read. The
          // string cases have no slot.
          this.color = protocol.readI32();
          markColorSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4:
        if (field.type == 11)
          this.texturePath = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 5:
        if (field.type == 11)
          this.title = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 6:
        if (field.type == 11)
          this.noteText = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 7:
        if (field.type == 11)
          this.filterName = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 8:
        if (field.type == 8)
        {
          this.size = protocol.readI32();
          markSizeSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 9:
        if (field.type == 10)
        {
          this.timestamp = protocol.readI64();
          markTimestampSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 10:
        if (field.type == 11)
          this.text = protocol.readString();
        else
          ProtocolUtil.skip(protocol, field.type);
        break;
      case 11:
        if (field.type == 2)
        {
          this.bold = protocol.readBool();
          markBoldSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 12:
        if (field.type == 2)
        {
          this.italic = protocol.readBool();
          markItalicSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 13:
        if (field.type == 8)
        {
          this.styleIndex = protocol.readI32();
          markStyleIndexSet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 14:
        if (field.type == 8)
        {
          this.opacity = protocol.readI32();
          markOpacitySet(true);
        }
        else
        {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      default:
        ProtocolUtil.skip(protocol, field.type);
        break;
      }
      // readFieldEnd runs after every field, whether its value was read or skipped, which keeps
      // the stream aligned for the next header.
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    clearSetFlags();
  }

  /**
   * Each mark method writes one isSet slot. setBold and setItalic call theirs after storing the
   * value, just as the readers do after reading it.
   */
  public void markColorSet(boolean value)
  {
    this.isSet[0] = value;
  }

  /**
   * Compares in id order and stops at the first difference. Strings match when both are null, or
   * both are non-null and equal, so null and an empty string differ. Primitives are compared with
   * ==.
   */
  public boolean equalsConfig(EditConfig other)
  {
    boolean equal = false;
    if (other != null)
    {
      boolean thisHasId = hasId();
      boolean otherHasId = other.hasId();
      if (((!thisHasId) && (!otherHasId)) || ((thisHasId) && (otherHasId) && (this.id.equals(other.id))))
      {
        boolean thisHasFontName = hasFontName();
        boolean otherHasFontName = other.hasFontName();
        if ((((!thisHasFontName) && (!otherHasFontName)) || ((thisHasFontName) && (otherHasFontName) && (this.fontName.equals(other.fontName)))) && (this.color == other.color))
        {
          boolean thisHasTexturePath = hasTexturePath();
          boolean otherHasTexturePath = other.hasTexturePath();
          if (((!thisHasTexturePath) && (!otherHasTexturePath)) || ((thisHasTexturePath) && (otherHasTexturePath) && (this.texturePath.equals(other.texturePath))))
          {
            boolean thisHasTitle = hasTitle();
            boolean otherHasTitle = other.hasTitle();
            if (((!thisHasTitle) && (!otherHasTitle)) || ((thisHasTitle) && (otherHasTitle) && (this.title.equals(other.title))))
            {
              boolean thisHasNoteText = hasNoteText();
              boolean otherHasNoteText = other.hasNoteText();
              if (((!thisHasNoteText) && (!otherHasNoteText)) || ((thisHasNoteText) && (otherHasNoteText) && (this.noteText.equals(other.noteText))))
              {
                boolean thisHasFilterName = hasFilterName();
                boolean otherHasFilterName = other.hasFilterName();
                // For example, two configs that are alike except for timestamps 5 and 6 pass every
                // string check up to filterName and fail here on the timestamp test.
                if ((((!thisHasFilterName) && (!otherHasFilterName)) || ((thisHasFilterName) && (otherHasFilterName) && (this.filterName.equals(other.filterName)))) && (this.size == other.size) && (this.timestamp == other.timestamp))
                {
                  boolean thisHasText = hasText();
                  boolean otherHasText = other.hasText();
                  if ((((!thisHasText) && (!otherHasText)) || ((thisHasText) && (otherHasText) && (this.text.equals(other.text)))) && (this.bold == other.bold) && (this.italic == other.italic) && (this.styleIndex == other.styleIndex) && (this.opacity == other.opacity))
                    equal = true;
                }
              }
            }
          }
        }
      }
    }
    return equal;
  }

  @Override
  public int hashCode()
  {
    // Every instance hashes to 0, so any two configs that equalsConfig treats as equal also share
    // a hash code.
    return 0;
  }

  public String getNoteText()
  {
    return this.noteText;
  }

  /**
   * Each has method reports whether its string field is non-null. equalsConfig uses them for its
   * null-aware string comparison.
   */
  public boolean hasNoteText()
  {
    return this.noteText != null;
  }

  public void markItalicSet(boolean value)
  {
    this.isSet[4] = value;
  }

  public boolean hasTexturePath()
  {
    return this.texturePath != null;
  }

  /**
   * Stores the value and marks slot 3, the same effect a bold field has when one of the readers
   * reads it.
   */
  public void setBold(boolean value)
  {
    this.bold = value;
    markBoldSet(true);
  }

  public boolean hasFontName()
  {
    return this.fontName != null;
  }

  public String getTexturePath()
  {
    return this.texturePath;
  }

  public void setItalic(boolean value)
  {
    this.italic = value;
    markItalicSet(true);
  }

  public void markOpacitySet(boolean value)
  {
    this.isSet[6] = value;
  }

  public boolean hasTitle()
  {
    return this.title != null;
  }

  public boolean hasFilterName()
  {
    return this.filterName != null;
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  public boolean hasText()
  {
    return this.text != null;
  }

  public int getStyleIndex()
  {
    return this.styleIndex;
  }

  @Override
  public void writeToJson(JSONObject json)
    throws SerializationException
  {
    clearSetFlags();
    try
    {
      // A null string produces no key at all rather than a JSON null, so reading the result back
      // leaves that field as it was in the reading object.
      if (this.id != null)
      {
        json.put(idDesc.getName(), this.id);
      }
      if (this.fontName != null)
      {
        json.put(fontDesc.getName(), this.fontName);
      }
      // Colour, size, timestamp, bold, italic, style index and opacity are always put, so values
      // that were never set go out as 0 or false.
      json.put(colorDesc.getName(), Integer.valueOf(this.color));
      if (this.texturePath != null)
      {
        json.put(texturePathDesc.getName(), this.texturePath);
      }
      if (this.title != null)
      {
        json.put(titleDesc.getName(), this.title);
      }
      if (this.noteText != null)
      {
        json.put(noteDesc.getName(), this.noteText);
      }
      if (this.filterName != null)
      {
        json.put(filterDesc.getName(), this.filterName);
      }
      json.put(sizeDesc.getName(), Integer.valueOf(this.size));
      json.put(timeDesc.getName(), Long.valueOf(this.timestamp));
      if (this.text != null)
      {
        json.put(textDesc.getName(), this.text);
      }
      json.put(boldDesc.getName(), Boolean.valueOf(this.bold));
      json.put(italicDesc.getName(), Boolean.valueOf(this.italic));
      json.put(styleIndexDesc.getName(), Integer.valueOf(this.styleIndex));
      json.put(opacityDesc.getName(), Integer.valueOf(this.opacity));
      return;
    }
    catch (Exception e)
    {
      // An exception from put leaves the keys already written in json and is rethrown wrapped in
      // SerializationException.
      throw new SerializationException(e);
    }
  }

  @Override
  public void writeToStream(Protocol protocol)
    throws SerializationException
  {
    clearSetFlags();
    // Fields go out in ascending id order, each framed by writeFieldBegin and writeFieldEnd. A
    // null string is left out entirely, so the reader sees no header for it.
    protocol.writeStructBegin(emptyStructDesc);
    if (this.id != null)
    {
      protocol.writeFieldBegin(idDesc);
      protocol.writeString(this.id);
      protocol.writeFieldEnd();
    }
    if (this.fontName != null)
    {
      protocol.writeFieldBegin(fontDesc);
      protocol.writeString(this.fontName);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(colorDesc);
    protocol.writeI32(this.color);
    protocol.writeFieldEnd();
    if (this.texturePath != null)
    {
      protocol.writeFieldBegin(texturePathDesc);
      protocol.writeString(this.texturePath);
      protocol.writeFieldEnd();
    }
    if (this.title != null)
    {
      protocol.writeFieldBegin(titleDesc);
      protocol.writeString(this.title);
      protocol.writeFieldEnd();
    }
    if (this.noteText != null)
    {
      protocol.writeFieldBegin(noteDesc);
      protocol.writeString(this.noteText);
      protocol.writeFieldEnd();
    }
    if (this.filterName != null)
    {
      protocol.writeFieldBegin(filterDesc);
      protocol.writeString(this.filterName);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(sizeDesc);
    protocol.writeI32(this.size);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(timeDesc);
    protocol.writeI64(this.timestamp);
    protocol.writeFieldEnd();
    if (this.text != null)
    {
      protocol.writeFieldBegin(textDesc);
      protocol.writeString(this.text);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(boldDesc);
    protocol.writeBool(this.bold);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(italicDesc);
    protocol.writeBool(this.italic);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(styleIndexDesc);
    protocol.writeI32(this.styleIndex);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(opacityDesc);
    protocol.writeI32(this.opacity);
    protocol.writeFieldEnd();
    // writeFieldStop closes the field list before writeStructEnd, mirroring readFromStream, which
    // ends its loop on a type 0 header before calling readStructEnd.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  public void markSizeSet(boolean value)
  {
    this.isSet[1] = value;
  }

  public boolean hasId()
  {
    return this.id != null;
  }

  public String getFontName()
  {
    return this.fontName;
  }

  public void markTimestampSet(boolean value)
  {
    this.isSet[2] = value;
  }

  public int getColor()
  {
    return this.color;
  }

  public void markBoldSet(boolean value)
  {
    this.isSet[3] = value;
  }

  public void clearSetFlags()
  {
  }

  // The font and poster download code's names for the text (key), id (folder), colour (file name)
  // and italic (downloaded) fields.
  public String getKey() { return getText(); }
  public String getDirectory() { return getId(); }
  public int getFileName() { return getColor(); }
  public boolean isDownloaded() { return isItalic(); }
  public void setDownloaded(boolean downloaded) { setItalic(downloaded); }
}
