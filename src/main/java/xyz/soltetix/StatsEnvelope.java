/*
 * Wraps an optional header record and an optional StatsReport, each stored as a nested structure
 * under field ids 1 and 10. A null reference means the part is absent: writeTo and toJson skip it,
 * and readFrom and fromJson create a fresh object only when the part appears. matches treats two
 * absent parts as equal.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class StatsEnvelope implements Codable {
	// Contained field names
	public static final FieldDescriptor headerField = new FieldDescriptor("8A69D370D07E10E39CCE0B3F7E2CF765", (byte) 12, (short) 1, SecureCipher.getInstance());
	public static final FieldDescriptor reportField = new FieldDescriptor("C83ABB5FFDD2D29DE404068943F3A206", (byte) 12, (short) 10, SecureCipher.getInstance());
	// Contained field prototypes
	private ContentRecord header;
	private StatsReport report;
	// Structure name
	private static final StructDescriptor structName = new StructDescriptor("");
	
	public StatsEnvelope() {
	}
	
	public StatsEnvelope(ContentRecord header, StatsReport report) {
		this();
		this.header = header;
		this.report = report;
	}
	
	public void clear() {
	}
	
	@Override
	public boolean equals(Object o) {
		boolean same = false;
		if((o != null) && (o instanceof StatsEnvelope))
			same = matches((StatsEnvelope) o);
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
		// The header goes through ContentRecord's writeFields, while the report uses the full
		// writeTo. readFrom mirrors this choice with readFields and readFrom, so the two sides
		// must change together.
		if(hasHeader()) {
			protocol.writeFieldBegin(headerField);
			header.writeFields(protocol);
			protocol.writeFieldEnd();
		}
		if(hasReport()) {
			protocol.writeFieldBegin(reportField);
			report.writeTo(protocol);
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
					if(field.type == 12) {
						// A new object is made for each occurrence, so a repeated id keeps the
						// last one read. A wrong type code leaves any earlier value in place.
						header = new ContentRecord();
						header.readFields(protocol);
					} else {
						ProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 10:
					if(field.type == 12) {
						report = new StatsReport();
						report.readFrom(protocol);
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
			if(hasHeader()) {
				JSONObject jo = new JSONObject();
				header.toJson(jo);
				json.put(headerField.getName(), jo);
			}
			if(hasReport()) {
				JSONObject jo = new JSONObject();
				report.toJson(jo);
				json.put(reportField.getName(), jo);
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	@Override
	public void fromJson(JSONObject json) throws SerializationException {
		clear();
		try {
			// Only parts whose names appear are replaced. An absent part keeps whatever value this
			// envelope already held.
			if(json.has(headerField.getName())) {
				header = new ContentRecord();
				header.fromJson(json.optJSONObject(headerField.getName()));
			}
			if(json.has(reportField.getName())) {
				report = new StatsReport();
				report.fromJson(json.optJSONObject(reportField.getName()));
			}
		} catch(Exception ex) {
			throw new SerializationException(ex);
		}
	}
	
	public boolean hasHeader() {
		return (header != null);
	}
	
	public boolean hasReport() {
		return (report != null);
	}
	
	public boolean matches(StatsEnvelope o) {
		boolean same = false;
		// Each part matches when both sides are null, or both are non-null and equal by isEqualTo
		// or matches respectively. For example, a null header against a present one fails at once.
		if((o != null) && ((((!hasHeader()) && (!o.hasHeader())) || ((hasHeader()) && (o.hasHeader()) && (header.isEqualTo(o.header))))) && ((((!hasReport()) && (!o.hasReport())) || ((hasReport()) && (o.hasReport()) && (report.matches(o.report))))  )) {
			same = true;
		}
		return same;
	}

}
