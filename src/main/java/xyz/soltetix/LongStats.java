package xyz.soltetix;

import org.json.JSONObject;

/**
 * Same layout as IntervalStats, except that field 1 is a long total (type 10) instead of an int
 * count.
 */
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
	
	/**
	 * Every instance hashes to 0, which keeps equal objects hashing alike. This also holds when
	 * they sit as values in a StatsGroup table.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	@Override
	public void writeTo(Protocol p2) throws SerializationException {
		clear();
		// Fields are written regardless of the presence flags, so a default-built object still
		// emits four fields with zero values.
		p2.writeStructBegin(structName);
		p2.writeFieldBegin(totalField);
		p2.writeLong(total);
		p2.writeFieldEnd();
		p2.writeFieldBegin(startTimeField);
		p2.writeLong(startTime);
		p2.writeFieldEnd();
		p2.writeFieldBegin(endTimeField);
		p2.writeLong(endTime);
		p2.writeFieldEnd();
		p2.writeFieldBegin(errorsField);
		p2.writeInt(errors);
		p2.writeFieldEnd();
		p2.writeFieldStop();
		p2.writeStructEnd();
	}
	
	@Override
	public void readFrom(Protocol p2) throws SerializationException {
		p2.readStructBegin();
		while(true) {
			FieldDescriptor field = p2.readFieldBegin();
			// Type 0 comes from writeFieldStop and is the only way out of this loop.
			if(field.type == 0)
				break;
			switch(field.id) {
				case 1:
					// On a type mismatch the field is skipped, leaving total and its flag
					// untouched.
					if(field.type == 10) {
						total = p2.readLong();
						setTotalPresent(true);
					} else {
						ProtocolUtil.skip(p2, field.type);
					}
					break;
				case 2:
					if(field.type == 10) {
						startTime = p2.readLong();
						setStartTimePresent(true);
					} else {
						ProtocolUtil.skip(p2, field.type);
					}
					break;
				case 3:
					if(field.type == 10) {
						endTime = p2.readLong();
						setEndTimePresent(true);
					} else {
						ProtocolUtil.skip(p2, field.type);
					}
					break;
				case 4:
					if(field.type == 8) {
						errors = p2.readInt();
						setErrorsPresent(true);
					} else {
						ProtocolUtil.skip(p2, field.type);
					}
					break;
				// Ids other than 1 to 4 are skipped, so newer data with added fields still reads.
				default:
					ProtocolUtil.skip(p2, field.type);
			}
			p2.readFieldEnd();
		}
		p2.readStructEnd();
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
			// Absent keys keep the current value and flag. optLong gives 0 when the value is not
			// numeric.
			if(json.has(totalField.getName())) {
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
	public void setTotalPresent(boolean state) {
		presentFlags[0] = state;
	}
	
	public void setStartTimePresent(boolean state) {
		presentFlags[1] = state;
	}
	
	public void setEndTimePresent(boolean state) {
		presentFlags[2] = state;
	}
	
	public void setErrorsPresent(boolean state) {
		presentFlags[3] = state;
	}
	
	public boolean matches(LongStats o) {
		boolean same = false;
		// Compares values only, without presence flags. This is also the equality StatsGroup
		// relies on when it compares its tables.
		if((o != null) && (total == o.total) && (startTime == o.startTime) && (endTime == o.endTime) && (errors == o.errors)) {
			same = true;
		}
		return same;
	}

}
