/*
 * Holds a label string, a boolean and an int, and converts them to and from JSON and a Protocol
 * stream through three static FieldDescriptors. Label is absent when null. Enabled and count are
 * primitives that are always written, with flags[0] and flags[1] recording whether a reader, or
 * setCount for count, supplied them.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Reading implements Codable {
	private static final StructDescriptor STRUCT_NAME = new StructDescriptor("");
	// wire type codes: 2 = bool, 8 = i32, 11 = string
	public static final FieldDescriptor LABEL_FIELD = new FieldDescriptor("087568D593E7B36F787720FCE3EAEBA0",
			(byte) 11, (short) 1, CipherProvider.getInstance());
	public static final FieldDescriptor ENABLED_FIELD = new FieldDescriptor("4C26679FA599B236A0F81C051269DFF8",
			(byte) 2, (short) 2, CipherProvider.getInstance());
	public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("E9BB9DE27360A65F7520F3DAD7F42BB5",
			(byte) 8, (short) 3, CipherProvider.getInstance());
	private String label;
	private boolean enabled;
	private int count;
	/**
	 * flags[0] tracks enabled and flags[1] tracks count; equality ignores both.
	 */
	private boolean[] flags = new boolean[2];
	public Reading() {
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Reading))
			return false;
		return sameAs((Reading) obj);
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Also marks count as set; setLabel needs no flag because null already means absent.
	 */
	public void setCount(int count) {
		this.count = count;
		setCountSet(true);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public void readFromJson(JSONObject obj) throws SerializationException {
		reset();
		try {
			if (obj.has(LABEL_FIELD.getName()))
				label = obj.optString(LABEL_FIELD.getName());
			if (obj.has(ENABLED_FIELD.getName())) {
				// optBoolean gives false for a value it can't read as a boolean, while the flag is
				// still set to true.
				enabled = obj.optBoolean(ENABLED_FIELD.getName());
				setEnabledSet(true);
			}
			if (obj.has(COUNT_FIELD.getName())) {
				count = obj.optInt(COUNT_FIELD.getName());
				setCountSet(true);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void readFromStream(Protocol proto) throws SerializationException {
		proto.readStructBegin();
		for (;;) {
			FieldDescriptor field = proto.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 11)
					label = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 2:
				// A bool or i32 field with a mismatched wire type is skipped and leaves both the
				// value and its flag unchanged.
				if (field.type == 2) {
					enabled = proto.readBool();
					setEnabledSet(true);
				} else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 3:
				if (field.type == 8) {
					count = proto.readI32();
					setCountSet(true);
				} else
					ProtocolUtil.skip(proto, field.type);
				break;
			default:
				ProtocolUtil.skip(proto, field.type);
			}
			proto.readFieldEnd();
		}
		proto.readStructEnd();
		reset();
	}

	public void setEnabledSet(boolean value) {
		flags[0] = value;
	}

	public boolean sameAs(Reading obj) {
		if (obj == null)
			return false;
		boolean thisHas = hasLabel();
		boolean peerHas = obj.hasLabel();
		if (!(!thisHas && !peerHas || thisHas && peerHas && label.equals(obj.label)))
			return false;
		// Enabled and count are compared by value alone, so a fresh Reading equals one read with
		// enabled false and count 0.
		if (!(enabled == obj.enabled))
			return false;
		if (!(count == obj.count))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void reset() {
	}

	@Override
	public void writeToJson(JSONObject obj) throws SerializationException {
		reset();
		try {
			if (label != null)
				obj.put(LABEL_FIELD.getName(), label);
			// Enabled and count are always emitted, so a fresh Reading gives false and 0 instead
			// of omitting them.
			obj.put(ENABLED_FIELD.getName(), (Boolean) enabled);
			obj.put(COUNT_FIELD.getName(), (Integer) count);
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol proto) throws SerializationException {
		reset();
		proto.writeStructBegin(STRUCT_NAME);
		if (label != null) {
			proto.writeFieldBegin(LABEL_FIELD);
			proto.writeString(label);
			proto.writeFieldEnd();
		}
		// Both primitive fields get a header on every write, after the optional label, which keeps
		// the ids in order 1, 2, 3.
		proto.writeFieldBegin(ENABLED_FIELD);
		proto.writeBool(enabled);
		proto.writeFieldEnd();
		proto.writeFieldBegin(COUNT_FIELD);
		proto.writeI32(count);
		proto.writeFieldEnd();
		proto.writeFieldStop();
		proto.writeStructEnd();
	}

	public void setCountSet(boolean value) {
		flags[1] = value;
	}

	public boolean hasLabel() {
		return label != null;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
