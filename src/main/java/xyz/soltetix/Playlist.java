package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds an optional title, owner and track list, plus a revision that is always written. It
 * encodes either to JSON or to a tagged field stream through Protocol.
 */
public class Playlist implements Codable {
	private static final StructDescriptor STRUCT_NAME = new StructDescriptor(
			"");

	// wire type codes: 8 = i32, 11 = string, 15 = list
	public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor(
			"D5EC2DC9147E57593CF0474721788937", (byte) 11, (short) 1,
			CipherProvider.getInstance());

	public static final FieldDescriptor OWNER_FIELD = new FieldDescriptor(
			"7508745EEF5144E646DA68AE263213A6", (byte) 11, (short) 2,
			CipherProvider.getInstance());

	public static final FieldDescriptor TRACKS_FIELD = new FieldDescriptor(
			"0504DA1F88E8508A54994A7A93D5ED49", (byte) 15,
			(short) 3, CipherProvider.getInstance());

	public static final FieldDescriptor REVISION_FIELD = new FieldDescriptor(
			"AB2B2F4B6D1E55A9270A712707C9032E", (byte) 8, (short) 4,
			CipherProvider.getInstance());

	private String title;

	private String owner;

	private Vector tracks;

	private int revision;

	/**
	 * flags[0] records whether revision was set. Nothing here reads it: sameAs and both writers
	 * ignore it.
	 */
	private boolean[] flags = new boolean[1];

	public Playlist() {
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Playlist))
			return false;
		return sameAs((Playlist) obj);
	}

	public String getTitle() {
		return title;
	}

	public Vector getTracks() {
		return tracks;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setTracks(Vector tracks) {
		this.tracks = tracks;
	}

	@Override
	public void readFromJson(JSONObject obj) throws SerializationException {
		// reset has an empty body, so any field missing from the input keeps whatever this
		// instance held before.
		reset();
		try {
			if (obj.has(TITLE_FIELD.getName()))
				title = obj.optString(TITLE_FIELD.getName());
			if (obj.has(OWNER_FIELD.getName()))
				owner = obj.optString(OWNER_FIELD.getName());
			if (obj.has(TRACKS_FIELD.getName())) {
				// If the tracks value is not an array, this gives null. The length call below then
				// fails inside the try, which surfaces as SerializationException.
				JSONArray array = obj.optJSONArray(TRACKS_FIELD.getName());
				tracks = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					String elem;
					// An element that is not a string is stored as its text form.
					elem = array.optString(i);
					tracks.addElement(elem);
				}
			}
			if (obj.has(REVISION_FIELD.getName())) {
				revision = obj.optInt(REVISION_FIELD.getName());
				setRevisionSet(true);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void readFromStream(Protocol proto) throws SerializationException {
		proto.readStructBegin();
		// Reads fields until the stop marker (type 0). Unknown ids, and known ids with the wrong
		// wire type, are skipped so the stream stays aligned.
		for (;;) {
			FieldDescriptor field;
			field = proto.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 11)
					title = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 2:
				if (field.type == 11)
					owner = proto.readString();
				else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 3:
				if (field.type == 15) {
					ListHeader header = proto.readListBegin();
					tracks = new Vector();
					for (int i = 0; i < header.size; i++) {
						String elem;
						elem = proto.readString();
						tracks.addElement(elem);
					}
					proto.readListEnd();
				} else
					ProtocolUtil.skip(proto, field.type);
				break;
			case 4:
				if (field.type == 8) {
					revision = proto.readI32();
					setRevisionSet(true);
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

	public void setRevisionSet(boolean value) {
		flags[0] = value;
	}

	public boolean sameAs(Playlist obj) {
		if (obj == null)
			return false;
		boolean b1;
		boolean b2;
		b1 = hasTitle();
		b2 = obj.hasTitle();
		// Two fields match when both are null, or both are non-null and equal. Tracks compare
		// element by element, in order.
		if (!(!b1 && !b2 || b1 && b2 && title.equals(obj.title)))
			return false;
		b1 = hasOwner();
		b2 = obj.hasOwner();
		if (!(!b1 && !b2 || b1 && b2 && owner.equals(obj.owner)))
			return false;
		b1 = hasTracks();
		b2 = obj.hasTracks();
		if (!(!b1 && !b2 || b1 && b2 && tracks.equals(obj.tracks)))
			return false;
		// revision compares by value alone, so a never-set revision equals an explicit 0.
		if (!(revision == obj.revision))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equals and hashCode consistent for any field values, but every
		// instance lands in one hash bucket.
		return 0;
	}

	public void reset() {
	}

	@Override
	public void writeToJson(JSONObject obj) throws SerializationException {
		reset();
		try {
			if (title != null)
				obj.put(TITLE_FIELD.getName(), (String) title);
			if (owner != null)
				obj.put(OWNER_FIELD.getName(), (String) owner);
			if (tracks != null) {
				JSONArray array = new JSONArray();
				for (Enumeration e = tracks.elements(); e.hasMoreElements();)
					array.put((String) e.nextElement());
				;
				obj.put(TRACKS_FIELD.getName(), (JSONArray) array);
			}
			// revision is written even when never set, so a decode of this output always has it,
			// defaulting to 0.
			obj.put(REVISION_FIELD.getName(), (Integer) revision);
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol proto) throws SerializationException {
		reset();
		proto.writeStructBegin(STRUCT_NAME);
		if (title != null) {
			proto.writeFieldBegin(TITLE_FIELD);
			proto.writeString(title);
			proto.writeFieldEnd();
		}
		if (owner != null) {
			proto.writeFieldBegin(OWNER_FIELD);
			proto.writeString(owner);
			proto.writeFieldEnd();
		}
		if (tracks != null) {
			proto.writeFieldBegin(TRACKS_FIELD);
			// The size goes out before the elements, so tracks must not change during the write.
			// Every element must be a String, or the cast throws after the header is already
			// written.
			proto.writeListBegin(new ListHeader((byte) 11, tracks.size()));
			for (Enumeration e = tracks.elements(); e.hasMoreElements();) {
				proto.writeString((String) e.nextElement());
			}
			;
			proto.writeListEnd();
			proto.writeFieldEnd();
		}
		proto.writeFieldBegin(REVISION_FIELD);
		proto.writeI32(revision);
		proto.writeFieldEnd();
		// This stop marker is what ends the read loop in readFromStream.
		proto.writeFieldStop();
		proto.writeStructEnd();
	}

	public boolean hasTitle() {
		return title != null;
	}

	public boolean hasOwner() {
		return owner != null;
	}

	public boolean hasTracks() {
		return tracks != null;
	}

}
