/*
 * Holds one interval's four figures (a count, a start time, an end time and an error count) and
 * converts them to and from a field-tagged binary stream through Protocol, and to and from a
 * JSONObject. Each field has a static FieldDescriptor carrying its name, a type code and a numeric
 * id. writeTo and readFrom pair on those ids, while toJson and fromJson pair on the descriptor
 * names. Building with all four values, or decoding a field, sets the matching slot of
 * presentFlags, and equality looks only at the four values.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class IntervalStats implements Codable {
	// Contained field names
	public static final FieldDescriptor countField = new FieldDescriptor("43E3B04F6CA11DAD6F3D3C922290C58F", (byte) 8, (short) 1, SecureCipher.getInstance());
	public static final FieldDescriptor startTimeField = new FieldDescriptor("44F4ED7704BDBE5949609D5A6FEFBB68", (byte) 10, (short) 2, SecureCipher.getInstance());
	public static final FieldDescriptor endTimeField = new FieldDescriptor("68D3B4563C4496A550A4415BB70D5809", (byte) 10, (short) 3, SecureCipher.getInstance());
	public static final FieldDescriptor errorsField = new FieldDescriptor("AC8FF1EE8586F5C78ECDA1091CE2E7F9", (byte) 8, (short) 4, SecureCipher.getInstance());
	// Contained field prototypes
	private boolean[] presentFlags = new boolean[4];
	private int count;
	private long startTime;
	private long endTime;
	private int errors;
	// Structure name
	private static final StructDescriptor structName = new StructDescriptor("");
	
	public IntervalStats() {
	}
	
	public IntervalStats(int count, long startTime, long endTime, int errors) {
		this();
		this.count = count;
		setCountPresent(true);
		this.startTime = startTime;
		setStartTimePresent(true);
		this.endTime = endTime;
		setEndTimePresent(true);
		this.errors = errors;
		setErrorsPresent(true);
	}
	
	public void clear() {
	}
	
	@Override
	public boolean equals(Object o) {
		boolean same = false;
		if((o != null) && (o instanceof IntervalStats))
			same = matches((IntervalStats) o);
		return same;
	}
	
	@Override
	public int hashCode() {
		return 0;
	}
	
	@Override
	public void writeTo(Protocol protocol) throws SerializationException {
		clear();
		// All four fields are written whatever their flags say, each framed by writeFieldBegin and
		// writeFieldEnd. writeFieldStop ends the list, so the reader's loop sees type 0 and stops.
		protocol.writeStructBegin(structName);
		protocol.writeFieldBegin(countField);
		protocol.writeInt(count);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(startTimeField);
		protocol.writeLong(startTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(endTimeField);
		protocol.writeLong(endTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(errorsField);
		protocol.writeInt(errors);
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}
	
	@Override
	public void readFrom(Protocol protocol) throws SerializationException {
		protocol.readStructBegin();
		// Fields are read until one with type 0 arrives, and ids may come in any order. A field
		// missing from the input leaves its current value and flag untouched.
		while(true) {
			FieldDescriptor field = protocol.readFieldBegin();
			if(field.type == 0)
				break;
			switch(field.id) {
				case 1:
					if(field.type == 8) {
						count = protocol.readInt();
						setCountPresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 2:
					if(field.type == 10) {
						startTime = protocol.readLong();
						setStartTimePresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 3:
					if(field.type == 10) {
						endTime = protocol.readLong();
						setEndTimePresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 4:
					if(field.type == 8) {
						errors = protocol.readInt();
						setErrorsPresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				default:
					ProtocolUtil.skip(protocol, field.type);
			}
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();
		clear();
	}
	
	@Override
	public void toJson(JSONObject json) throws SerializationException {
		clear();
		try {
			json.put(countField.getName(), count);
			json.put(startTimeField.getName(), startTime);
			json.put(endTimeField.getName(), endTime);
			json.put(errorsField.getName(), errors);
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	@Override
	public void fromJson(JSONObject json) throws SerializationException {
		clear();
		try {
			// has is checked first because optInt alone returns 0 for a missing key, which would
			// set the flag for a field that was never sent. A key holding a non-numeric value
			// still passes has and yields optInt's default 0 with the flag set.
			if(json.has(countField.getName())) {
				count = json.optInt(countField.getName());
				setCountPresent(true);
			}
			if(json.has(startTimeField.getName())) {
				startTime = json.optLong(startTimeField.getName());
				setStartTimePresent(true);
			}
			if(json.has(endTimeField.getName())) {
				endTime = json.optLong(endTimeField.getName());
				setEndTimePresent(true);
			}
			if(json.has(errorsField.getName())) {
				errors = json.optInt(errorsField.getName());
				setErrorsPresent(true);
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	// Setters
	public void setCountPresent(boolean present) {
		presentFlags[0] = present;
	}
	
	public void setStartTimePresent(boolean present) {
		presentFlags[1] = present;
	}
	
	public void setEndTimePresent(boolean present) {
		presentFlags[2] = present;
	}
	
	public void setErrorsPresent(boolean present) {
		presentFlags[3] = present;
	}
	
	/**
	 * Only the four values are compared, so instances with equal values but different presentFlags
	 * match. The constant 0 from hashCode keeps equal instances hashing alike.
	 */
	public boolean matches(IntervalStats o) {
		boolean same = false;
		if((o != null) && (count == o.count) && (startTime == o.startTime) && (endTime == o.endTime) && (errors == o.errors)) {
			same = true;
		}
		return same;
	}

}
