/*
 * Pairs a start and end time with an optional table of LongStats keyed by string. It is encoded
 * for Protocol as two long fields and a map field, and for JSON as two numbers and a nested
 * object. The times are always written, but the entries field appears only when the table is
 * non-null. putEntry creates the table on first use, and matches compares both times and the
 * tables entry by entry.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class StatsGroup implements Codable {
	// Contained field names
	public static final FieldDescriptor startTimeField = new FieldDescriptor("1BEFEFA9160AE4A0001D4A971625BFF9", (byte) 10, (short) 1, SecureCipher.getInstance());
	public static final FieldDescriptor endTimeField = new FieldDescriptor("460E6C24F717A3D33DA6D9DFA27DFC9B", (byte) 10, (short) 2, SecureCipher.getInstance());
	/**
	 * Type 13 marks a map field. Its header in writeTo gives key code 11, written with
	 * writeString, and value code 12, a nested structure.
	 */
	public static final FieldDescriptor entriesField = new FieldDescriptor("1D2203E2D3C9B9A961DDBC34A3B02EFE", (byte) 13, (short) 3, SecureCipher.getInstance());
	// Contained field prototypes
	private boolean[] presentFlags = new boolean[2];
	private long startTime;
	private long endTime;
	/**
	 * entries is a raw Hashtable, and writeTo and toJson cast each value to LongStats. A table
	 * passed to the constructor that holds other value types therefore fails with
	 * ClassCastException when encoded.
	 */
	private Hashtable entries;
	// Structure name
	private static final StructDescriptor structName = new StructDescriptor("");
	
	public StatsGroup() {
	}
	
	public StatsGroup(long startTime, long endTime, Hashtable entries) {
		this();
		this.startTime = startTime;
		setStartTimePresent(true);
		this.endTime = endTime;
		setEndTimePresent(true);
		this.entries = entries;
	}
	
	public void clear() {
	}
	
	@Override
	public boolean equals(Object o) {
		boolean same = false;
		if((o != null) && (o instanceof StatsGroup))
			same = matches((StatsGroup) o);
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
		protocol.writeFieldBegin(startTimeField);
		protocol.writeLong(startTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(endTimeField);
		protocol.writeLong(endTime);
		protocol.writeFieldEnd();
		if(hasEntries()) {
			protocol.writeFieldBegin(entriesField);
			// The header size must equal the number of pairs that follow, because the reader loops
			// exactly that many times. With two entries the stream holds the header, then key,
			// struct, key, struct. Hashtable enumeration order is unspecified, and the reader does
			// not rely on it.
			protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, entries.size()));
			String key;
			Enumeration e = entries.keys();
			while(e.hasMoreElements()) {
				key = (String)e.nextElement();
				protocol.writeString(key);
				((LongStats) entries.get(key)).writeTo(protocol);
			}
			protocol.writeMapEnd();
			protocol.writeFieldEnd();
		}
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
					if(field.type == 10) {
						startTime = protocol.readLong();
						setStartTimePresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 2:
					if(field.type == 10) {
						endTime = protocol.readLong();
						setEndTimePresent(true);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 3:
					if(field.type == 13) {
						MapHeader map = protocol.readMapBegin();
						// A negative count from the stream is rejected before the table is
						// allocated. A count of 0 yields an empty, non-null table, so hasEntries
						// is then true.
						if(map.size < 0)
							throw new SerializationException(new IllegalArgumentException("Negative map size: " + map.size));
						entries = new Hashtable();
						LongStats value;
						for(int i = 0; i < map.size; i++) {
							String key = protocol.readString();
							value = new LongStats();
							value.readFrom(protocol);
							entries.put(key, value);
						}
						protocol.readMapEnd();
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
			json.put(startTimeField.getName(), startTime);
			json.put(endTimeField.getName(), endTime);
			if(hasEntries()) {
				JSONObject entryObjs = new JSONObject();
				String key;
				LongStats value;
				Enumeration e = entries.keys();
				while(e.hasMoreElements()) {
					key = (String)e.nextElement();
					value = (LongStats) entries.get(key);
					JSONObject jo = new JSONObject();
					value.toJson(jo);
					entryObjs.put(key, jo);
				}
				json.put(entriesField.getName(), entryObjs);
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	@Override
	public void fromJson(JSONObject json) throws SerializationException {
		clear();
		try {
			if(json.has(startTimeField.getName())) {
				startTime = json.optLong(startTimeField.getName());
				setStartTimePresent(true);
			}
			if(json.has(endTimeField.getName())) {
				endTime = json.optLong(endTimeField.getName());
				setEndTimePresent(true);
			}
			if(json.has(entriesField.getName())) {
				JSONObject entryObjs = json.optJSONObject(entriesField.getName());
				String key;
				LongStats value;
				// Capacity is twice the key count, for example 5 keys give 10 slots, which stays
				// under the 0.75 load-factor threshold of 7 and avoids a rehash. If the value
				// under this name is not a JSON object, optJSONObject returns null and length
				// throws, which the catch rethrows as SerializationException.
				entries = new Hashtable(entryObjs.length() * 2);
				Iterator<String> i = entryObjs.keys();
				while(i.hasNext()) {
					key = i.next();
					value = new LongStats();
					value.fromJson(entryObjs.optJSONObject(key));
					entries.put(key, value);
				}
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	// Getters & setters
	public void setStartTimePresent(boolean state) {
		presentFlags[0] = state;
	}
	
	public void setEndTimePresent(boolean state) {
		presentFlags[1] = state;
	}
	
	public boolean hasEntries() {
		return (entries != null);
	}
	
	/**
	 * Hashtable refuses null keys and null values, so a null key or value throws NullPointerException.
	 */
	public void putEntry(String key, LongStats value) {
		// The table is created on the first put, so hasEntries stays true afterwards.
		if(entries == null)
			entries = new Hashtable();
		entries.put(key, value);
	}
	
	public boolean matches(StatsGroup o) {
		boolean same = false;
		// Hashtable.equals compares values with LongStats.equals, which delegates to matches. Two
		// groups therefore match only when every key maps to value-equal stats.
		if((o != null) && (startTime == o.startTime) && (endTime == o.endTime) && (((!hasEntries()) && (!o.hasEntries())) || ((hasEntries()) && (o.hasEntries()) && (entries.equals(o.entries))))) {
			same = true;
		}
		return same;
	}

}
