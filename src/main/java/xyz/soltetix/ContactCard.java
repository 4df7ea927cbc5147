/*
 * Holds eight optional text fields of a contact card and converts them to and from two forms: a
 * JSON object and a field-tagged binary stream driven by a Protocol. Each field is described once
 * by a static FieldDescriptor that carries a key, a wire type and a numeric id. The JSON methods
 * use the descriptor's getName() as the key, and the stream methods use the descriptor for field
 * headers. A null field means absent: writers skip it, readers assign only what the input
 * contains, and the has-methods and sameAs test presence by null.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class ContactCard implements Codable {
	private static final StructDescriptor STRUCT_NAME = new StructDescriptor(
			"");

	// wire type code 11 = string
	public static final FieldDescriptor NAME_FIELD = new FieldDescriptor(
			"B437BE81C3E54DD39130183793BE297D", (byte) 11, (short) 1,
			CipherProvider.getInstance());

	/**
	 * Ids 1 through 8 in these descriptors must match the case labels in readFromStream; otherwise
	 * fields written by writeToStream are skipped as unknown when read back.
	 */
	public static final FieldDescriptor EMAIL_FIELD = new FieldDescriptor(
			"4876096659D1EAF43486AECF49A55DED", (byte) 11, (short) 2,
			CipherProvider.getInstance());

	public static final FieldDescriptor PHONE_FIELD = new FieldDescriptor(
			"293A1CF1BD12E832E5FEBB869D253050", (byte) 11, (short) 3,
			CipherProvider.getInstance());

	public static final FieldDescriptor ADDRESS_FIELD = new FieldDescriptor(
			"EC3318629CE8C0BBBDA5C1DC8D53010D", (byte) 11, (short) 4,
			CipherProvider.getInstance());

	public static final FieldDescriptor CITY_FIELD = new FieldDescriptor(
			"8D06C74B132A72F0632D7039C8B0D9D1", (byte) 11, (short) 5,
			CipherProvider.getInstance());

	public static final FieldDescriptor COUNTRY_FIELD = new FieldDescriptor(
			"0C63D96961E13B3DE0F715741C442922", (byte) 11, (short) 6,
			CipherProvider.getInstance());

	public static final FieldDescriptor ZIP_FIELD = new FieldDescriptor(
			"70B918D9F4EF8CFD17B253A690E52B9D", (byte) 11, (short) 7,
			CipherProvider.getInstance());

	public static final FieldDescriptor NOTE_FIELD = new FieldDescriptor(
			"B6C584BC60634796BAC36D12EE00C36A", (byte) 11, (short) 8,
			CipherProvider.getInstance());

	/**
	 * Each of these eight fields stays null until set by a read method, and null is the only
	 * absence marker, so an empty string counts as present.
	 */
	private String name;

	private String email;

	private String phone;

	private String address;

	private String city;

	private String country;

	private String zip;

	private String note;

	public ContactCard() {
	}

	public boolean hasNote() {
		return note != null;
	}

	@Override
	public boolean equals(Object obj) {
		// Any ContactCard, including a subclass instance, goes on to sameAs; any other object is
		// unequal.
		if (obj == null || !(obj instanceof ContactCard))
			return false;
		return sameAs((ContactCard) obj);
	}

	@Override
	public void readFromJson(JSONObject json) throws SerializationException {
		// reset() has an empty body here, so fields absent from the JSON keep whatever values the
		// card held before this call.
		reset();
		try {
			// has() gates each read so a missing key leaves the field untouched; optString turns a
			// non-string value into its text, so a number 12 becomes "12".
			if (json.has(NAME_FIELD.getName()))
				name = json.optString(NAME_FIELD.getName());
			if (json.has(EMAIL_FIELD.getName()))
				email = json.optString(EMAIL_FIELD.getName());
			if (json.has(PHONE_FIELD.getName()))
				phone = json.optString(PHONE_FIELD.getName());
			if (json.has(ADDRESS_FIELD.getName()))
				address = json.optString(ADDRESS_FIELD.getName());
			if (json.has(CITY_FIELD.getName()))
				city = json.optString(CITY_FIELD.getName());
			if (json.has(COUNTRY_FIELD.getName()))
				country = json.optString(COUNTRY_FIELD.getName());
			if (json.has(ZIP_FIELD.getName()))
				zip = json.optString(ZIP_FIELD.getName());
			if (json.has(NOTE_FIELD.getName()))
				note = json.optString(NOTE_FIELD.getName());
		} catch (Exception e) {
			// Any runtime failure from the JSON library is wrapped so callers handle a single
			// checked exception type.
			throw new SerializationException(e);
		}
	}

	@Override
	public void readFromStream(Protocol proto) throws SerializationException {
		proto.readStructBegin();
		// Reads field headers until the stop header, whose type is 0; writeToStream ends every
		// struct with writeFieldStop to produce it.
		for (;;) {
			FieldDescriptor field = proto.readFieldBegin();
			if (field.type == 0)
				break;
			// Dispatch is by field id, and a known id with the wrong wire type is skipped rather
			// than read, so a phone sent as an i32 under id 3 leaves phone unchanged.
			switch (field.id) {
			case 1:
				if (field.type == 11)
					name = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 2:
				if (field.type == 11)
					email = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 3:
				if (field.type == 11)
					phone = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 4:
				if (field.type == 11)
					address = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 5:
				if (field.type == 11)
					city = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 6:
				if (field.type == 11)
					country = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 7:
				if (field.type == 11)
					zip = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 8:
				if (field.type == 11)
					note = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			// Unknown ids are skipped, so a stream that carries extra fields still reads.
			default:
				ProtocolUtil.skip(proto, field.type);
			}
			// readFieldEnd runs after every field, whether read or skipped, to keep the protocol
			// in step.
			proto.readFieldEnd();
		}
		proto.readStructEnd();
		reset();
	}

	public boolean hasName() {
		return name != null;
	}

	/**
	 * Two values match when both are null, or both are non-null and equal by String.equals; for
	 * example null vs null passes and "a" vs null fails. Checks run in id order and stop at the
	 * first mismatch.
	 */
	public boolean sameAs(ContactCard peer) {
		if (peer == null)
			return false;
		boolean thisHas;
		boolean peerHas;
		thisHas = hasName();
		peerHas = peer.hasName();
		if (!(!thisHas && !peerHas || thisHas && peerHas && name.equals(peer.name)))
			return false;
		thisHas = hasEmail();
		peerHas = peer.hasEmail();
		if (!(!thisHas && !peerHas || thisHas && peerHas && email.equals(peer.email)))
			return false;
		thisHas = hasPhone();
		peerHas = peer.hasPhone();
		if (!(!thisHas && !peerHas || thisHas && peerHas && phone.equals(peer.phone)))
			return false;
		thisHas = hasAddress();
		peerHas = peer.hasAddress();
		if (!(!thisHas && !peerHas || thisHas && peerHas && address.equals(peer.address)))
			return false;
		thisHas = hasCity();
		peerHas = peer.hasCity();
		if (!(!thisHas && !peerHas || thisHas && peerHas && city.equals(peer.city)))
			return false;
		thisHas = hasCountry();
		peerHas = peer.hasCountry();
		if (!(!thisHas && !peerHas || thisHas && peerHas && country.equals(peer.country)))
			return false;
		thisHas = hasZip();
		peerHas = peer.hasZip();
		if (!(!thisHas && !peerHas || thisHas && peerHas && zip.equals(peer.zip)))
			return false;
		thisHas = hasNote();
		peerHas = peer.hasNote();
		if (!(!thisHas && !peerHas || thisHas && peerHas && note.equals(peer.note)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public boolean hasZip() {
		return zip != null;
	}

	public boolean hasAddress() {
		return address != null;
	}

	public boolean hasCountry() {
		return country != null;
	}

	public void reset() {
	}

	@Override
	public void writeToJson(JSONObject json) throws SerializationException {
		// Only non-null fields get a key, so a card whose only set field is note yields one key;
		// keys already in json that aren't written here remain.
		reset();
		try {
			if (name != null)
				json.put(NAME_FIELD.getName(), name);
			if (email != null)
				json.put(EMAIL_FIELD.getName(), email);
			if (phone != null)
				json.put(PHONE_FIELD.getName(), phone);
			if (address != null)
				json.put(ADDRESS_FIELD.getName(), address);
			if (city != null)
				json.put(CITY_FIELD.getName(), city);
			if (country != null)
				json.put(COUNTRY_FIELD.getName(), country);
			if (zip != null)
				json.put(ZIP_FIELD.getName(), zip);
			if (note != null)
				json.put(NOTE_FIELD.getName(), note);
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol proto) throws SerializationException {
		// Fields are written in id order, each framed by writeFieldBegin and writeFieldEnd, and
		// writeFieldStop closes the sequence so the loop in readFromStream can end.
		reset();
		proto.writeStructBegin(STRUCT_NAME);
		if (name != null) {
			proto.writeFieldBegin(NAME_FIELD);
			proto.writeString(name);
			proto.writeFieldEnd();
		}
		if (email != null) {
			proto.writeFieldBegin(EMAIL_FIELD);
			proto.writeString(email);
			proto.writeFieldEnd();
		}
		if (phone != null) {
			proto.writeFieldBegin(PHONE_FIELD);
			proto.writeString(phone);
			proto.writeFieldEnd();
		}
		if (address != null) {
			proto.writeFieldBegin(ADDRESS_FIELD);
			proto.writeString(address);
			proto.writeFieldEnd();
		}
		if (city != null) {
			proto.writeFieldBegin(CITY_FIELD);
			proto.writeString(city);
			proto.writeFieldEnd();
		}
		if (country != null) {
			proto.writeFieldBegin(COUNTRY_FIELD);
			proto.writeString(country);
			proto.writeFieldEnd();
		}
		if (zip != null) {
			proto.writeFieldBegin(ZIP_FIELD);
			proto.writeString(zip);
			proto.writeFieldEnd();
		}
		if (note != null) {
			proto.writeFieldBegin(NOTE_FIELD);
			proto.writeString(note);
			proto.writeFieldEnd();
		}
		proto.writeFieldStop();
		proto.writeStructEnd();
	}

	public boolean hasEmail() {
		return email != null;
	}

	public boolean hasPhone() {
		return phone != null;
	}

	public boolean hasCity() {
		return city != null;
	}

}
