/*
 * Wraps one boolean, enabled, which defaults to false, and moves it between a JSONObject, a
 * Protocol stream and other Settings2 objects. Both writers emit enabled in every case, so reading
 * their output raises the set bit. Report nests one of these as its options field.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Settings2 implements Codable {

	private static final StructDescriptor structDesc = new StructDescriptor(
			"");

	// Type: boolean
	public static final FieldDescriptor enabledField = new FieldDescriptor(
			"2D3B8D13ECFD2067A9F6EB5AAE084851", (byte) 2,
			(short) 1,
			CipherProvider.getInstance());

	/**
	 * Slot 0 records that enabled was assigned by fromJson or read, through setEnabledSet.
	 */
	private boolean[] setBits = new boolean[1];

	// boolean false initialized fields
	private boolean enabled = false;

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Settings2))
			return false;
		return isSameAs((Settings2) o);
	}

	@Override
	public void fromJson(JSONObject jObj)
			throws SerializationException {

		reset();
		try {

			if (jObj.has(enabledField.getName())) {
				// optBoolean yields false for a value it cannot read as a boolean, yet the set bit
				// is raised.
				this.enabled = jObj.optBoolean(enabledField.getName());
				setEnabledSet(true);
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
			switch (field.id) {
				case 1 :
					if (field.type == 2) {
						// A field 1 with any code other than 2 is skipped, and enabled keeps its
						// current value.
						this.enabled = prot.readBool();
						setEnabledSet(true);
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

	public void setEnabledSet(boolean val) {
		setBits[0] = val;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Only enabled is compared and the set bit plays no part, so an instance never filled equals
	 * one that read false.
	 */
	public boolean isSameAs(Settings2 that) {
		if (that == null)
			return false;
		// primitive field
		if (this.enabled != that.enabled) {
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
			Boolean rawenabled = enabled;
			jObj.put(enabledField.getName(), rawenabled);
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
		prot.writeFieldBegin(enabledField);
		prot.writeBool(enabled);
		prot.writeFieldEnd();
		prot.writeFieldStop();
		prot.writeStructEnd();
	}
}
