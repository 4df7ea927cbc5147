/*
 * Holds a name string and a flagged boolean and moves them between a JSONObject and a Protocol
 * stream in both directions. fromJson and read fill the fields, and toJson and write emit them.
 * name is emitted only when non-null, so a null name round-trips as absent, while flagged is
 * emitted in every case. equals delegates to isSameAs, which compares name by presence and then by
 * content, and compares flagged by value.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Attachment implements Codable {

	private static final StructDescriptor structDesc = new StructDescriptor(
			"");

	// Type: String
	public static final FieldDescriptor nameField = new FieldDescriptor(
			"BF5FF3C92E91D519F2BA2DB1B3B526ED", (byte) 11,
			(short) 1,
			CipherProvider.getInstance());

	// Type: boolean
	public static final FieldDescriptor flaggedField = new FieldDescriptor(
			"4C26679FA599B236A0F81C051269DFF8", (byte) 2,
			(short) 2,
			CipherProvider.getInstance());

	// Type: String
	private String name;

	// boolean false initialized fields
	private boolean flagged;

	/**
	 * Slot 0 records that flagged was assigned, raised by setFlaggedSet from setFlagged, fromJson
	 * or read.
	 */
	private boolean[] setBits = new boolean[1];

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Attachment))
			return false;
		return isSameAs((Attachment) o);
	}

	public String getName() {
		return name;
	}

	@Override
	public void fromJson(JSONObject jObj)
			throws xyz.soltetix.SerializationException {

		reset();
		try {

			// Keys absent from jObj leave the matching field as it was. A key holding JSON null
			// comes back from org.json's optString as an empty string, not null, so hasName then
			// reports true.
			if (jObj.has(nameField.getName())) {
				this.name = jObj.optString(nameField.getName());
			}

			if (jObj.has(flaggedField.getName())) {
				// optBoolean gives false for a value it cannot read as a boolean, and the set bit
				// is raised anyway.
				this.flagged = jObj.optBoolean(flaggedField.getName());
				setFlaggedSet(true);
			}
		} catch (Exception e) {
			throw new xyz.soltetix.SerializationException(e);
		}
	}

	@Override
	public void read(
			Protocol prot) throws xyz.soltetix.SerializationException {
		prot.readStructBegin();
		while (true) {
			FieldDescriptor field = prot.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0)
				break;
			// Fields are matched by id, not by position, so they may arrive in any order. An id
			// arriving with a code other than its descriptor's is skipped and the field keeps its
			// value; for example, id 2 tagged 11 is skipped.
			switch (field.id) {
				case 1 :
					if (field.type == 11) {
						this.name = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 2 :
					if (field.type == 2) {
						this.flagged = prot.readBool();
						setFlaggedSet(true);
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

	public void setFlagged(boolean val) {
		flagged = val;
		setFlaggedSet(true);
	}

	public boolean isSameAs(Attachment that) {
		if (that == null)
			return false;
		// can't be equal if only one is null
		boolean thisHasName = hasName();
		boolean thatHasName = that.hasName();
		// Both null passes, one null fails, and both set compares with String.equals. For example,
		// null vs "a" fails and "a" vs "a" passes. The && short-circuit keeps this.name.equals
		// from running on a null name.
		if (!(
				(thisHasName == false && thatHasName == false) || 
				(thisHasName == true && thatHasName == true && this.name.equals(that.name)))) {
			return false;
		}
		// primitive field
		if (this.flagged != that.flagged) {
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

	@Override
	public void toJson(JSONObject jObj) throws SerializationException {
		reset();
		try {
			// serializing a primitive field
			if (this.name != null) {
				jObj.put(nameField.getName(), this.name);
			}
			// serializing a primitive field
			jObj.put(flaggedField.getName(), flagged);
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
		if (name != null) {
			prot.writeFieldBegin(nameField);
			prot.writeString(name);
			prot.writeFieldEnd();
		}
		// Primitive field
		prot.writeFieldBegin(flaggedField);
		prot.writeBool(flagged);
		prot.writeFieldEnd();
		prot.writeFieldStop();
		prot.writeStructEnd();
	}

	public void setFlaggedSet(boolean val) {
		setBits[0] = val;
	}

	public boolean hasName() {
		return name != null;
	}

	public boolean isFlagged() {
		return flagged;
	}
}
