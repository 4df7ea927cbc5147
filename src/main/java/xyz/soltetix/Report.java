/*
 * Holds four optional strings, a timestamp and an optional nested Settings2, and converts them to
 * and from a JSONObject and a Protocol stream. The nested options go through Settings2's own
 * fromJson, read, toJson and write, so both formats carry the settings as a sub-object or
 * sub-struct. Strings and options are emitted only when non-null, while timestamp is emitted in
 * every case, as 0 when never assigned. isSameAs, used by equals, compares the strings and options
 * by presence and then by content, and compares timestamp by value.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Report implements Codable {

	private static final StructDescriptor structDesc = new StructDescriptor(
			"");

	// Type: String
	public static final FieldDescriptor labelField = new FieldDescriptor(
			"2330B9506EB49885530ED0BB4A654531", (byte) 11,
			(short) 1,
			CipherProvider.getInstance());

	// Type: String
	public static final FieldDescriptor summaryField = new FieldDescriptor(
			"9E20A5F45EAB48E8BD16F520B33910CD", (byte) 11,
			(short) 2,
			CipherProvider.getInstance());

	// Type: String
	public static final FieldDescriptor descriptionField = new FieldDescriptor(
			"173F549331627BC667D849F0946A31C0", (byte) 11,
			(short) 3,
			CipherProvider.getInstance());

	// Type: long
	public static final FieldDescriptor timestampField = new FieldDescriptor(
			"9BA32667175976118C78833D99F5AF6B", (byte) 10,
			(short) 4,
			CipherProvider.getInstance());

	// Type: String
	public static final FieldDescriptor sourceField = new FieldDescriptor(
			"C389E3EF09A8725896B6DF3A1426772B", (byte) 11,
			(short) 5,
			CipherProvider.getInstance());

	// Type: xyz.soltetix.Settings2
	public static final FieldDescriptor optionsField = new FieldDescriptor(
			"C056F48949ADBF2C95DE8D09644505AE", (byte) 12,
			(short) 6,
			CipherProvider.getInstance());

	private String label;

	private String summary;

	private String description;

	private long timestamp;

	private String source;

	private Settings2 options;

	/**
	 * Slot 0 records that timestamp was assigned, raised by setTimestampSet from fromJson or read.
	 */
	private boolean[] setBits = new boolean[1];

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Report))
			return false;
		return isSameAs((Report) o);
	}

	@Override
	public void fromJson(JSONObject jObj)
			throws SerializationException {

		reset();
		try {

			// Keys absent from jObj leave the matching field as it was, and a JSON null string
			// value is read back as an empty string.
			if (jObj.has(labelField.getName())) {
				this.label = jObj.optString(labelField.getName());
			}

			if (jObj.has(summaryField.getName())) {
				this.summary = jObj.optString(summaryField.getName());
			}

			if (jObj.has(descriptionField.getName())) {
				this.description = jObj.optString(descriptionField.getName());
			}

			if (jObj.has(timestampField.getName())) {
				// optLong gives 0 for a value it cannot read as a number, and the set bit is
				// raised anyway.
				this.timestamp = jObj.optLong(timestampField.getName());
				setTimestampSet(true);
			}

			if (jObj.has(sourceField.getName())) {
				this.source = jObj.optString(sourceField.getName());
			}

			if (jObj.has(optionsField.getName())) {
				// options is replaced by a fresh Settings2 before parsing, so any earlier settings
				// are dropped. If the value is not a JSON object, optJSONObject returns null and
				// Settings2.fromJson throws. options then holds the fresh default instance, and
				// the fields set above stay set.
				this.options = new Settings2();
				options.fromJson(jObj.optJSONObject(optionsField.getName()));
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void read(
			Protocol prot) throws SerializationException {
		prot.readStructBegin();
		while (true) {
			FieldDescriptor field = prot.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0)
				break;
			// Ids 1 to 6 match the descriptors. Each is read only under its declared code (11 for
			// strings, 10 for the long timestamp, 12 for the Settings2 struct), and any other code
			// is skipped.
			switch (field.id) {
				case 1 :
					if (field.type == 11) {
						this.label = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 2 :
					if (field.type == 11) {
						this.summary = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 3 :
					if (field.type == 11) {
						this.description = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 4 :
					if (field.type == 10) {
						this.timestamp = prot.readI64();
						setTimestampSet(true);
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 5 :
					if (field.type == 11) {
						this.source = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 6 :
					if (field.type == 12) {
						// Settings2.read consumes the nested struct through its own end marker, so
						// the loop resumes at this struct's next field header.
						this.options = new Settings2();
						options.read(prot);
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				default :
					ProtocolUtil.skip(prot, field.type);
					break;
			}
			prot.readFieldEnd();
		}
		prot.readStructEnd();
		reset();
	}

	public void setTimestampSet(boolean val) {
		setBits[0] = val;
	}

	public boolean hasLabel() {
		return label != null;
	}

	public boolean isSameAs(Report that) {
		if (that == null)
			return false;
		// can't be equal if only one is null
		boolean thisLabel = hasLabel();
		boolean thatLabel = that.hasLabel();
		if (!(
				(thisLabel == false && thatLabel == false) || 
				(thisLabel == true && thatLabel == true && this.label.equals(that.label)))) {
			return false;
		}
		boolean thisSummary = hasSummary();
		boolean thatSummary = that.hasSummary();
		if (!(
				(thisSummary == false && thatSummary == false) || 
				(thisSummary == true && thatSummary == true && this.summary.equals(that.summary)))) {
			return false;
		}
		boolean thisDescription = hasDescription();
		boolean thatDescription = that.hasDescription();
		if (!(
				(thisDescription == false && thatDescription == false) || 
				(thisDescription == true && thatDescription == true && this.description.equals(that.description)))) {
			return false;
		}
		// timestamp is compared by value only, so a timestamp never assigned equals one read as 0.
		if (this.timestamp != that.timestamp)
			return false;
		boolean thisSource = hasSource();
		boolean thatSource = that.hasSource();
		if (!(
				(thisSource == false && thatSource == false) || 
				(thisSource == true && thatSource == true && this.source.equals(that.source)))) {
			return false;
		}
		boolean thisOptions = hasOptions();
		boolean thatOptions = that.hasOptions();
		if (!(
				(thisOptions == false && thatOptions == false) || 
				(thisOptions == true && thatOptions == true && this.options.isSameAs(that.options)))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void reset() {
	}

	public boolean hasSource() {
		return source != null;
	}

	public boolean hasOptions() {
		return options != null;
	}

	@Override
	public void toJson(JSONObject jObj) throws SerializationException {
		reset();
		try {
			// serializing a primitive field
			if (this.label != null) {
				jObj.put(labelField.getName(), this.label);
			}
			// serializing a primitive field
			if (this.summary != null) {
				jObj.put(summaryField.getName(), this.summary);
			}
			// serializing a primitive field
			if (this.description != null) {
				jObj.put(descriptionField.getName(), this.description);
			}
			// serializing a primitive field
			Long rawtimestamp = timestamp;
			jObj.put(timestampField.getName(), rawtimestamp);
			// serializing a primitive field
			if (this.source != null) {
				jObj.put(sourceField.getName(), this.source);
			}
			if (this.options != null) {
				// The nested object is filled first and then attached under the options key.
				JSONObject optionsJson = new JSONObject();
				this.options.toJson(optionsJson);
				jObj.put(optionsField.getName(), optionsJson);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void write(
			Protocol prot) throws SerializationException {
		reset();
		prot.writeStructBegin(structDesc);
		// Primitive field
		if (label != null) {
			prot.writeFieldBegin(labelField);
			prot.writeString(label);
			prot.writeFieldEnd();
		}
		// Primitive field
		if (summary != null) {
			prot.writeFieldBegin(summaryField);
			prot.writeString(summary);
			prot.writeFieldEnd();
		}
		// Primitive field
		if (description != null) {
			prot.writeFieldBegin(descriptionField);
			prot.writeString(description);
			prot.writeFieldEnd();
		}
		// Primitive field
		prot.writeFieldBegin(timestampField);
		prot.writeI64(timestamp);
		prot.writeFieldEnd();
		// Primitive field
		if (source != null) {
			prot.writeFieldBegin(sourceField);
			prot.writeString(source);
			prot.writeFieldEnd();
		}
		// Struct field
		if (options != null) {
			prot.writeFieldBegin(optionsField);
			// The nested struct writes its own fields and stop marker between this field's begin
			// and end calls.
			options.write(prot);
			prot.writeFieldEnd();
		}
		prot.writeFieldStop();
		prot.writeStructEnd();
	}

	public boolean hasSummary() {
		return summary != null;
	}

	public boolean hasDescription() {
		return description != null;
	}

	public Settings2 getOptions() {
		return options;
	}
}
