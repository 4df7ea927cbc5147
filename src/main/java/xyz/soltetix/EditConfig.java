package xyz.soltetix;

import org.json.JSONObject;

/**
 * Codable message holding fourteen numbered edit fields. It can be read and written as JSON or
 * through a Protocol stream.
 */
public class EditConfig
  implements Codable
{
  private static final StructDescriptor emptyStructDesc = new StructDescriptor("");
  /**
   * Each descriptor holds a key name resolved through CipherProvider, a wire type code and a field
   * id. The type codes match readFromStream: 11 is string, 8 is 32-bit int, 10 is 64-bit long and
   * 2 is boolean. Ids 1 to 14 must stay unique and stable, because readFromStream dispatches on
   * them.
   */
  public static final FieldDescriptor textDesc = new FieldDescriptor("E9BB9DE27360A65F7520F3DAD7F42BB5", (byte)11, (short)1, CipherProvider.getInstance());
  public static final FieldDescriptor fontDesc = new FieldDescriptor("F42EE116D4487AD4A81A814746BB4226", (byte)11, (short)2, CipherProvider.getInstance());
  public static final FieldDescriptor colorDesc = new FieldDescriptor("7369596BEA8589B3BEB3845FAA03E54C", (byte)8, (short)3, CipherProvider.getInstance());
  public static final FieldDescriptor alignDesc = new FieldDescriptor("D123032AAAB3BCB0D1C76C5323F6207A", (byte)11, (short)4, CipherProvider.getInstance());
  public static final FieldDescriptor titleDesc = new FieldDescriptor("7A021704EFFF22CB14485DBE114A3AF2", (byte)11, (short)5, CipherProvider.getInstance());
  public static final FieldDescriptor noteDesc = new FieldDescriptor("19C7068B5098FCF97F7F76038D8774FA", (byte)11, (short)6, CipherProvider.getInstance());
  public static final FieldDescriptor filterDesc = new FieldDescriptor("8CD12B688A87ABA8A2621892D07A74C3", (byte)11, (short)7, CipherProvider.getInstance());
  public static final FieldDescriptor sizeDesc = new FieldDescriptor("CB58A6DCB43EB722F404EFCC4EF387E3", (byte)8, (short)8, CipherProvider.getInstance());
  public static final FieldDescriptor timeDesc = new FieldDescriptor("F0955304B6582995AD9A966EA1285406", (byte)10, (short)9, CipherProvider.getInstance());
  public static final FieldDescriptor textValueDesc = new FieldDescriptor("AEF2F16118A4A44E185123125E45121C", (byte)11, (short)10, CipherProvider.getInstance());
  public static final FieldDescriptor boldDesc = new FieldDescriptor("28B8123EE3E6A0DD20C4F9A8D8DD78A6", (byte)2, (short)11, CipherProvider.getInstance());
  public static final FieldDescriptor italicDesc = new FieldDescriptor("844985A8CB6AA344CC4AAEF840B761AC", (byte)2, (short)12, CipherProvider.getInstance());
  public static final FieldDescriptor xDesc = new FieldDescriptor("D223CECAC67276AAB5A2FE1DFBBB6F26", (byte)8, (short)13, CipherProvider.getInstance());
  public static final FieldDescriptor yDesc = new FieldDescriptor("E77FA7C5E4D964E6647185575BB221EA", (byte)8, (short)14, CipherProvider.getInstance());
  /**
   * Primitive fields have no null state, so whether one was received is recorded in isSet. String
   * fields count as present when they are non-null.
   */
  private int styleIndex;
  private int opacity;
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
   * Slots are 0 color, 1 size, 2 timestamp, 3 bold, 4 italic, 5 styleIndex (through markTitleSet)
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

  /**
   * Slot 5 is set by both readers when styleIndex arrives, not when title arrives.
   */
  public void markTitleSet(boolean paramBoolean)
  {
    this.isSet[5] = paramBoolean;
  }

  public String getText()
  {
    return this.text;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    // Null and objects of other types compare unequal. All field comparison lives in equalsConfig.
    return (paramObject != null) && ((paramObject instanceof EditConfig)) ? equalsConfig((EditConfig)paramObject) : false;
  }

  public String getId()
  {
    return this.id;
  }

  /**
   * Descriptor names do not follow field names. textDesc fills id, alignDesc fills texturePath,
   * textValueDesc fills text, xDesc fills styleIndex and yDesc fills opacity. writeToJson uses the
   * same pairing, so change both together.
   */
  @Override
  public void readFromJson(JSONObject paramJSONObject)
    throws SerializationException
  {
    clearSetFlags();
    try
    {
      // A missing key leaves the current value in place, so reading into a reused instance keeps
      // older values for absent keys.
      if (paramJSONObject.has(textDesc.getName()))
        this.id = paramJSONObject.optString(textDesc.getName());
      if (paramJSONObject.has(fontDesc.getName()))
        this.fontName = paramJSONObject.optString(fontDesc.getName());
      if (paramJSONObject.has(colorDesc.getName()))
      {
        // optInt yields 0 instead of throwing when the value is not numeric.
        this.color = paramJSONObject.optInt(colorDesc.getName());
        markColorSet(true);
      }
      if (paramJSONObject.has(alignDesc.getName()))
        this.texturePath = paramJSONObject.optString(alignDesc.getName());
      if (paramJSONObject.has(titleDesc.getName()))
        this.title = paramJSONObject.optString(titleDesc.getName());
      if (paramJSONObject.has(noteDesc.getName()))
        this.noteText = paramJSONObject.optString(noteDesc.getName());
      if (paramJSONObject.has(filterDesc.getName()))
        this.filterName = paramJSONObject.optString(filterDesc.getName());
      if (paramJSONObject.has(sizeDesc.getName()))
      {
        this.size = paramJSONObject.optInt(sizeDesc.getName());
        markSizeSet(true);
      }
      if (paramJSONObject.has(timeDesc.getName()))
      {
        this.timestamp = paramJSONObject.optLong(timeDesc.getName());
        markTimestampSet(true);
      }
      if (paramJSONObject.has(textValueDesc.getName()))
        this.text = paramJSONObject.optString(textValueDesc.getName());
      if (paramJSONObject.has(boldDesc.getName()))
      {
        this.bold = paramJSONObject.optBoolean(boldDesc.getName());
        markBoldSet(true);
      }
      if (paramJSONObject.has(italicDesc.getName()))
      {
        this.italic = paramJSONObject.optBoolean(italicDesc.getName());
        markItalicSet(true);
      }
      if (paramJSONObject.has(xDesc.getName()))
      {
        this.styleIndex = paramJSONObject.optInt(xDesc.getName());
        markTitleSet(true);
      }
      if (paramJSONObject.has(yDesc.getName()))
      {
        this.opacity = paramJSONObject.optInt(yDesc.getName());
        markOpacitySet(true);
      }
      return;
    }
    catch (Exception localException)
    {
      // Any JSON failure surfaces as a SerializationException that wraps the original cause.
      throw new SerializationException(localException);
    }
  }

  // Fields with an unknown id or an unexpected type are skipped.
  @Override
  public void readFromStream(Protocol paramProtocol)
    throws SerializationException
  {
    // Uses the same id-to-field mapping as readFromJson. Fields absent from the stream keep their
    // prior values.
    paramProtocol.readStructBegin();
    while (true)
    {
      FieldDescriptor localFieldDescriptor = paramProtocol.readFieldBegin();
      // Type 0 is the stop marker that writeToStream emits through writeFieldStop.
      if (localFieldDescriptor.type == 0)
        break;
      switch (localFieldDescriptor.id)
      {
      case 1:
        if (localFieldDescriptor.type == 11)
          this.id = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 2:
        if (localFieldDescriptor.type == 11)
          this.fontName = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 3:
        if (localFieldDescriptor.type == 8)
        {
          this.color = paramProtocol.readI32();
          markColorSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 4:
        if (localFieldDescriptor.type == 11)
          this.texturePath = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 5:
        if (localFieldDescriptor.type == 11)
          this.title = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 6:
        if (localFieldDescriptor.type == 11)
          this.noteText = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 7:
        if (localFieldDescriptor.type == 11)
          this.filterName = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 8:
        if (localFieldDescriptor.type == 8)
        {
          this.size = paramProtocol.readI32();
          markSizeSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 9:
        if (localFieldDescriptor.type == 10)
        {
          this.timestamp = paramProtocol.readI64();
          markTimestampSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 10:
        if (localFieldDescriptor.type == 11)
          this.text = paramProtocol.readString();
        else
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      case 11:
        if (localFieldDescriptor.type == 2)
        {
          this.bold = paramProtocol.readBool();
          markBoldSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 12:
        if (localFieldDescriptor.type == 2)
        {
          this.italic = paramProtocol.readBool();
          markItalicSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 13:
        if (localFieldDescriptor.type == 8)
        {
          this.styleIndex = paramProtocol.readI32();
          markTitleSet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      case 14:
        if (localFieldDescriptor.type == 8)
        {
          this.opacity = paramProtocol.readI32();
          markOpacitySet(true);
        }
        else
        {
          ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        }
        break;
      default:
        ProtocolUtil.skip(paramProtocol, localFieldDescriptor.type);
        break;
      }
      // Every field, whether read or skipped, is closed the same way before the next
      // readFieldBegin.
      paramProtocol.readFieldEnd();
    }
    paramProtocol.readStructEnd();
    // Called after reading, as it is before each write. Its body is empty, so the isSet flags keep
    // what the reads set.
    clearSetFlags();
  }

  public void markColorSet(boolean paramBoolean)
  {
    this.isSet[0] = paramBoolean;
  }

  /**
   * Strings match when both are null, or both are non-null and equal. Primitives are compared
   * directly, defaults included. isSet flags play no part, so an unset color of 0 equals an
   * explicitly read 0.
   */
  public boolean equalsConfig(EditConfig paramEditConfig)
  {
    boolean bool = false;
    if (paramEditConfig != null)
    {
      boolean thisHasId = hasId();
      boolean otherHasId = paramEditConfig.hasId();
      if (((!thisHasId) && (!otherHasId)) || ((thisHasId) && (otherHasId) && (this.id.equals(paramEditConfig.id))))
      {
        boolean thisHasFontName = hasFontName();
        boolean otherHasFontName = paramEditConfig.hasFontName();
        if ((((!thisHasFontName) && (!otherHasFontName)) || ((thisHasFontName) && (otherHasFontName) && (this.fontName.equals(paramEditConfig.fontName)))) && (this.color == paramEditConfig.color))
        {
          boolean thisHasTexturePath = hasTexturePath();
          boolean otherHasTexturePath = paramEditConfig.hasTexturePath();
          if (((!thisHasTexturePath) && (!otherHasTexturePath)) || ((thisHasTexturePath) && (otherHasTexturePath) && (this.texturePath.equals(paramEditConfig.texturePath))))
          {
            boolean thisHasTitle = hasTitle();
            boolean otherHasTitle = paramEditConfig.hasTitle();
            if (((!thisHasTitle) && (!otherHasTitle)) || ((thisHasTitle) && (otherHasTitle) && (this.title.equals(paramEditConfig.title))))
            {
              boolean thisHasNoteText = hasNoteText();
              boolean otherHasNoteText = paramEditConfig.hasNoteText();
              if (((!thisHasNoteText) && (!otherHasNoteText)) || ((thisHasNoteText) && (otherHasNoteText) && (this.noteText.equals(paramEditConfig.noteText))))
              {
                boolean thisHasFilterName = hasFilterName();
                boolean otherHasFilterName = paramEditConfig.hasFilterName();
                if ((((!thisHasFilterName) && (!otherHasFilterName)) || ((thisHasFilterName) && (otherHasFilterName) && (this.filterName.equals(paramEditConfig.filterName)))) && (this.size == paramEditConfig.size) && (this.timestamp == paramEditConfig.timestamp))
                {
                  boolean thisHasText = hasText();
                  boolean otherHasText = paramEditConfig.hasText();
                  if ((((!thisHasText) && (!otherHasText)) || ((thisHasText) && (otherHasText) && (this.text.equals(paramEditConfig.text)))) && (this.bold == paramEditConfig.bold) && (this.italic == paramEditConfig.italic) && (this.styleIndex == paramEditConfig.styleIndex) && (this.opacity == paramEditConfig.opacity))
                    bool = true;
                }
              }
            }
          }
        }
      }
    }
    return bool;
  }

  @Override
  public int hashCode()
  {
    // A constant keeps equal configs at equal hashes, but every instance lands in the same hash
    // bucket.
    return 0;
  }

  public String getNoteText()
  {
    return this.noteText;
  }

  public boolean hasNoteText()
  {
    boolean bool = false;
    if (this.noteText != null)
      bool = true;
    return bool;
  }

  public void markItalicSet(boolean paramBoolean)
  {
    this.isSet[4] = paramBoolean;
  }

  public boolean hasTexturePath()
  {
    boolean bool = false;
    if (this.texturePath != null)
      bool = true;
    return bool;
  }

  /**
   * Also flags bold as present in slot 3. setItalic does the same with slot 4.
   */
  public void setBold(boolean paramBoolean)
  {
    this.bold = paramBoolean;
    markBoldSet(true);
  }

  public boolean hasFontName()
  {
    boolean bool = false;
    if (this.fontName != null)
      bool = true;
    return bool;
  }

  public String getTexturePath()
  {
    return this.texturePath;
  }

  public void setItalic(boolean paramBoolean)
  {
    this.italic = paramBoolean;
    markItalicSet(true);
  }

  public void markOpacitySet(boolean paramBoolean)
  {
    this.isSet[6] = paramBoolean;
  }

  public boolean hasTitle()
  {
    boolean bool = false;
    if (this.title != null)
      bool = true;
    return bool;
  }

  public boolean hasFilterName()
  {
    boolean bool = false;
    if (this.filterName != null)
      bool = true;
    return bool;
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  public boolean hasText()
  {
    boolean bool = false;
    if (this.text != null)
      bool = true;
    return bool;
  }

  public int getStyleIndex()
  {
    return this.styleIndex;
  }

  /**
   * Strings are written only when non-null. Every primitive is always written, even at its
   * default, so a reader of this JSON always receives color, size, timestamp, bold, italic,
   * styleIndex and opacity.
   */
  @Override
  public void writeToJson(JSONObject paramJSONObject)
    throws SerializationException
  {
    clearSetFlags();
    try
    {
      String str;
      if (this.id != null)
      {
        str = this.id;
        paramJSONObject.put(textDesc.getName(), str);
      }
      if (this.fontName != null)
      {
        str = this.fontName;
        paramJSONObject.put(fontDesc.getName(), str);
      }
      Integer localInteger1 = Integer.valueOf(this.color);
      paramJSONObject.put(colorDesc.getName(), localInteger1);
      if (this.texturePath != null)
      {
        str = this.texturePath;
        paramJSONObject.put(alignDesc.getName(), str);
      }
      if (this.title != null)
      {
        str = this.title;
        paramJSONObject.put(titleDesc.getName(), str);
      }
      if (this.noteText != null)
      {
        str = this.noteText;
        paramJSONObject.put(noteDesc.getName(), str);
      }
      if (this.filterName != null)
      {
        str = this.filterName;
        paramJSONObject.put(filterDesc.getName(), str);
      }
      Integer localInteger2 = Integer.valueOf(this.size);
      paramJSONObject.put(sizeDesc.getName(), localInteger2);
      Long localLong = Long.valueOf(this.timestamp);
      paramJSONObject.put(timeDesc.getName(), localLong);
      if (this.text != null)
      {
        str = this.text;
        paramJSONObject.put(textValueDesc.getName(), str);
      }
      Boolean localBoolean1 = Boolean.valueOf(this.bold);
      paramJSONObject.put(boldDesc.getName(), localBoolean1);
      Boolean localBoolean2 = Boolean.valueOf(this.italic);
      paramJSONObject.put(italicDesc.getName(), localBoolean2);
      Integer localInteger3 = Integer.valueOf(this.styleIndex);
      paramJSONObject.put(xDesc.getName(), localInteger3);
      Integer localInteger4 = Integer.valueOf(this.opacity);
      paramJSONObject.put(yDesc.getName(), localInteger4);
      return;
    }
    catch (Exception localException)
    {
      throw new SerializationException(localException);
    }
  }

  /**
   * Fields go out in id order 1 to 14, following the same null rule as writeToJson. writeFieldStop
   * ends the list, which is what stops the loop in readFromStream.
   */
  @Override
  public void writeToStream(Protocol paramProtocol)
    throws SerializationException
  {
    clearSetFlags();
    paramProtocol.writeStructBegin(emptyStructDesc);
    if (this.id != null)
    {
      paramProtocol.writeFieldBegin(textDesc);
      paramProtocol.writeString(this.id);
      paramProtocol.writeFieldEnd();
    }
    if (this.fontName != null)
    {
      paramProtocol.writeFieldBegin(fontDesc);
      paramProtocol.writeString(this.fontName);
      paramProtocol.writeFieldEnd();
    }
    paramProtocol.writeFieldBegin(colorDesc);
    paramProtocol.writeI32(this.color);
    paramProtocol.writeFieldEnd();
    if (this.texturePath != null)
    {
      paramProtocol.writeFieldBegin(alignDesc);
      paramProtocol.writeString(this.texturePath);
      paramProtocol.writeFieldEnd();
    }
    if (this.title != null)
    {
      paramProtocol.writeFieldBegin(titleDesc);
      paramProtocol.writeString(this.title);
      paramProtocol.writeFieldEnd();
    }
    if (this.noteText != null)
    {
      paramProtocol.writeFieldBegin(noteDesc);
      paramProtocol.writeString(this.noteText);
      paramProtocol.writeFieldEnd();
    }
    if (this.filterName != null)
    {
      paramProtocol.writeFieldBegin(filterDesc);
      paramProtocol.writeString(this.filterName);
      paramProtocol.writeFieldEnd();
    }
    paramProtocol.writeFieldBegin(sizeDesc);
    paramProtocol.writeI32(this.size);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(timeDesc);
    paramProtocol.writeI64(this.timestamp);
    paramProtocol.writeFieldEnd();
    if (this.text != null)
    {
      paramProtocol.writeFieldBegin(textValueDesc);
      paramProtocol.writeString(this.text);
      paramProtocol.writeFieldEnd();
    }
    paramProtocol.writeFieldBegin(boldDesc);
    paramProtocol.writeBool(this.bold);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(italicDesc);
    paramProtocol.writeBool(this.italic);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(xDesc);
    paramProtocol.writeI32(this.styleIndex);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldBegin(yDesc);
    paramProtocol.writeI32(this.opacity);
    paramProtocol.writeFieldEnd();
    paramProtocol.writeFieldStop();
    paramProtocol.writeStructEnd();
  }

  public void markSizeSet(boolean paramBoolean)
  {
    this.isSet[1] = paramBoolean;
  }

  public boolean hasId()
  {
    boolean bool = false;
    if (this.id != null)
      bool = true;
    return bool;
  }

  public String getFontName()
  {
    return this.fontName;
  }

  public void markTimestampSet(boolean paramBoolean)
  {
    this.isSet[2] = paramBoolean;
  }

  public int getColor()
  {
    return this.color;
  }

  public void markBoldSet(boolean paramBoolean)
  {
    this.isSet[3] = paramBoolean;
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
