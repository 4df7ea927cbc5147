/*
 * Holds an optional table of IntervalStats keyed by string and an optional StatsGroup. For
 * Protocol these are encoded as a map field with id 1 and a struct field with id 2, and for JSON
 * as two nested objects. Each part is written only when non-null, and decoding builds a part anew
 * only when its field or name is present. putEntry and setStats fill the parts, getEntries and
 * getStats hand them out, and size reports the table's entry count.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class StatsReport implements Codable {
	// Contained field names
	public static final FieldDescriptor entriesField = new FieldDescriptor("C83ABB5FFDD2D29DE404068943F3A206", (byte) 13, (short) 1, SecureCipher.getInstance());
	public static final FieldDescriptor statsField = new FieldDescriptor("1D2203E2D3C9B9A961DDBC34A3B02EFE", (byte) 12, (short) 2, SecureCipher.getInstance());
	// Contained field prototypes
	private Hashtable entries;
	private StatsGroup stats;
	// Structure name
	private static final StructDescriptor structName = new StructDescriptor("");
	
	public StatsReport() {
	}
	
	public void clear() {
	}
	
	@Override
	public boolean equals(Object o) {
		boolean same = false;
		if((o != null) && (o instanceof StatsReport))
			same = matches((StatsReport) o);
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
		if(hasEntries()) {
			protocol.writeFieldBegin(entriesField);
			// Keys are sent as strings and values as full IntervalStats structures, so the count
			// in this header must match the loop below. Any value that is not an IntervalStats
			// fails the cast with ClassCastException.
			protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, entries.size()));
			String key;
			Enumeration e = entries.keys();
			while(e.hasMoreElements()) {
				key = (String)e.nextElement();
				protocol.writeString(key);
				((IntervalStats) entries.get(key)).writeTo(protocol);
			}
			protocol.writeMapEnd();
			protocol.writeFieldEnd();
		}
		if(hasStats()) {
			protocol.writeFieldBegin(statsField);
			stats.writeTo(protocol);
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
					if(field.type == 13) {
						MapHeader map = protocol.readMapBegin();
						// A negative size throws before any entry is read. A size of 0 still
						// installs an empty table, making hasEntries true while size returns 0.
						if(map.size < 0)
							throw new SerializationException(new IllegalArgumentException("Negative map size: " + map.size));
						entries = new Hashtable();
						IntervalStats value;
						for(int i = 0; i < map.size; i++) {
							String key = protocol.readString();
							value = new IntervalStats();
							value.readFrom(protocol);
							entries.put(key, value);
						}
						protocol.readMapEnd();
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 2:
					if(field.type == 12) {
						// StatsGroup.readFrom consumes the nested structure up to and including
						// its own stop marker and struct end.
						stats = new StatsGroup();
						stats.readFrom(protocol);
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
			if(hasEntries()) {
				JSONObject entryObjs = new JSONObject();
				String key;
				IntervalStats value;
				Enumeration e = entries.keys();
				while(e.hasMoreElements()) {
					key = (String)e.nextElement();
					value = (IntervalStats) entries.get(key);
					JSONObject jo = new JSONObject();
					value.toJson(jo);
					entryObjs.put(key, jo);
				}
				json.put(entriesField.getName(), entryObjs);
			}
			if(hasStats()) {
				JSONObject jo = new JSONObject();
				stats.toJson(jo);
				json.put(statsField.getName(), jo);
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	@Override
	public void fromJson(JSONObject json) throws SerializationException {
		clear();
		try {
			if(json.has(entriesField.getName())) {
				JSONObject entryObjs = json.optJSONObject(entriesField.getName());
				String key;
				IntervalStats value;
				// Each key of the nested object becomes one IntervalStats filled by fromJson. The
				// table starts at twice the key count, so 3 keys give capacity 6.
				entries = new Hashtable(entryObjs.length() * 2);
				Iterator<String> i = entryObjs.keys();
				while(i.hasNext()) {
					key = i.next();
					value = new IntervalStats();
					value.fromJson(entryObjs.optJSONObject(key));
					entries.put(key, value);
				}
			}
			if(json.has(statsField.getName())) {
				stats = new StatsGroup();
				stats.fromJson(json.optJSONObject(statsField.getName()));
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	// Getters & setters
	public boolean hasEntries() {
		return (entries != null);
	}
	
	/**
	 * Returns the stored table itself, so puts through it change this report. It is null until
	 * entries are put or decoded.
	 */
	public Hashtable getEntries() {
		return entries;
	}
	
	public void putEntry(String key, IntervalStats value) {
		if(entries == null)
			entries = new Hashtable();
		entries.put(key, value);
	}
	
	public boolean hasStats() {
		return (stats != null);
	}
	
	public void setStats(StatsGroup stats) {
		this.stats = stats;
	}
	
	public StatsGroup getStats() {
		return stats;
	}
	
	public boolean matches(StatsReport o) {
		boolean same = false;
		// Entries compare through Hashtable.equals, which reaches IntervalStats.matches for each
		// value, and the group compares through StatsGroup.matches. A null part matches only a
		// null part.
		if((o != null) && ((((!hasEntries()) && (!o.hasEntries())) || ((hasEntries()) && (o.hasEntries()) && (entries.equals(o.entries)))))  && ((((!hasStats()) && (!o.hasStats())) || ((hasStats()) && (o.hasStats()) && (stats.matches(o.stats))))  )) {
			same = true;
		}
		return same;
	}
	
	/**
	 * Returns 0 when there is no table, so callers need not check hasEntries first.
	 */
	public int size() {
		return (entries == null) ? 0 : entries.size();
	}

}
