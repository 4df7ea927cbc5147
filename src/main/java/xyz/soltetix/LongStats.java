/*
 * Holds a long total alongside a start time, an end time and an int error count, with the same
 * binary and JSON round trip as the other stats records here. writeTo emits fields 1 to 4 in id
 * order followed by a stop marker, and readFrom fills whatever ids it finds. toJson and fromJson
 * key each value by its descriptor's name. StatsGroup keeps instances of this class as the values
 * of its entries table.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class LongStats implements Codable {
	// Contained field names
	public static final FieldDescriptor totalField = new FieldDescriptor("1BEFEFA9160AE4A0001D4A971625BFF9", (byte) 10, (short) 1, SecureCipher.getInstance());
	public static final FieldDescriptor startTimeField = new FieldDescriptor("460E6C24F717A3D33DA6D9DFA27DFC9B", (byte) 10, (short) 2, SecureCipher.getInstance());
	public static final FieldDescriptor endTimeField = new FieldDescriptor("37297DF030A4DB2A556FDF85E8DB9793", (byte) 10, (short) 3, SecureCipher.getInstance());
	public static final FieldDescriptor errorsField = new FieldDescriptor("77EFD68BA6072F05090DA10265B86B90", (byte) 8, (short) 4, SecureCipher.getInstance());
	// Contained field prototypes
	private boolean[] presentFlags = new boolean[4];
	private long total;
	private long startTime;
	private long endTime;
	private int errors;
	// Structure name
	private static final StructDescriptor structName = new StructDescriptor("");
	
	public LongStats() {
	}
	
	public LongStats(long total, long startTime, long endTime, int errors) {
		this();
		this.total = total;
		setTotalPresent(true);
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
		if((o != null) && (o instanceof LongStats))
			same = matches((LongStats) o);
		return same;
	}
	
	@Override
	public int hashCode() {
		return 0;
	}
	
	@Override
	public void writeTo(Protocol protocol) throws SerializationException {
		clear();
		protocol.writeStructBegin(structName);
		protocol.writeFieldBegin(totalField);
		protocol.writeLong(total);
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
		while(true) {
			FieldDescriptor field = protocol.readFieldBegin();
			if(field.type == 0)
				break;
			switch(field.id) {
				case 1:
					// An id that arrives with a different type code, say id 1 sent as type 8, is
					// skipped by ProtocolUtil.skip, and total keeps its prior value.
					if(field.type == 10) {
						total = protocol.readLong();
						setTotalPresent(true);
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
				// Ids outside 1 to 4 are skipped as well, so input carrying extra fields still
				// decodes.
				default:
					ProtocolUtil.skip(protocol, field.type);
			}
			// readFieldEnd runs after each field, whether it was read or skipped.
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();
		clear();
	}
	
	@Override
	public void toJson(JSONObject json) throws SerializationException {
		clear();
		try {
			json.put(totalField.getName(), total);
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
			if(json.has(totalField.getName())) {
				// optLong converts numeric JSON values. A present key whose value cannot be read
				// as a number gives optLong's default 0 and still marks total present.
				total = json.optLong(totalField.getName());
				setTotalPresent(true);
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
	public void setTotalPresent(boolean present) {
		// Flag slots are the field id minus one: 0 for total, 1 for startTime, 2 for endTime and 3
		// for errors.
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
	 * errors is compared as an int and the other three as longs. The presence flags take no part.
	 */
	public boolean matches(LongStats o) {
		boolean same = false;
		if((o != null) && (total == o.total) && (startTime == o.startTime) && (endTime == o.endTime) && (errors == o.errors)) {
			same = true;
		}
		return same;
	}

}
