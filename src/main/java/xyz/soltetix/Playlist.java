/*
 * Holds a playlist with a title, an owner, a list of track strings and an integer revision, and
 * converts it to and from JSON and a Protocol stream using four static FieldDescriptors. Title,
 * owner and tracks are absent when null and are skipped on write. Revision is a primitive that is
 * always written, and flags[0] records whether a read method found it in the input. Reads assign
 * only what the input holds. Equality compares the three reference fields by presence and value,
 * and compares revision by value.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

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

	/**
	 * Each element is expected to be a String, since both write methods cast every element to
	 * String.
	 */
	private Vector tracks;

	private int revision;

	/**
	 * flags[0] is set through setRevisionSet when a reader finds the revision field.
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

	/**
	 * Returns the held Vector itself, so changes made by the caller show up in later writes and
	 * comparisons; setTracks likewise keeps the caller's reference.
	 */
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
	public void readFromJson(JSONObject json) throws SerializationException {
		reset();
		try {
			if (json.has(TITLE_FIELD.getName()))
				title = json.optString(TITLE_FIELD.getName());
			if (json.has(OWNER_FIELD.getName()))
				owner = json.optString(OWNER_FIELD.getName());
			if (json.has(TRACKS_FIELD.getName())) {
				// optJSONArray gives null when the value isn't an array, and the following
				// length() call then fails and surfaces as SerializationException.
				JSONArray array = json.optJSONArray(TRACKS_FIELD.getName());
				tracks = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					// optString converts each element to text, so [1, "a"] becomes the strings "1"
					// and "a".
					String elem = array.optString(i);
					tracks.addElement(elem);
				}
			}
			if (json.has(REVISION_FIELD.getName())) {
				// optInt yields 0 when the value can't be read as a number, yet the presence flag
				// is still set.
				revision = json.optInt(REVISION_FIELD.getName());
				setRevisionSet(true);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void readFromStream(Protocol protocol) throws SerializationException {
		protocol.readStructBegin();
		for (;;) {
			FieldDescriptor field = protocol.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 11)
					title = protocol.readString();
				else
					ProtocolUtil.skip(protocol, field.type);
				break;
			case 2:
				if (field.type == 11)
					owner = protocol.readString();
				else
					ProtocolUtil.skip(protocol, field.type);
				break;
			case 3:
				// The list header gives the element count; each element is read as a string, and
				// readListEnd must follow the last one.
				if (field.type == 15) {
					ListHeader header = protocol.readListBegin();
					// A new Vector replaces any earlier tracks instead of appending to them.
					tracks = new Vector();
					for (int i = 0; i < header.size; i++) {
						String elem = protocol.readString();
						tracks.addElement(elem);
					}
					protocol.readListEnd();
				} else
					ProtocolUtil.skip(protocol, field.type);
				break;
			case 4:
				if (field.type == 8) {
					revision = protocol.readI32();
					setRevisionSet(true);
				} else
					ProtocolUtil.skip(protocol, field.type);
				break;
			default:
				ProtocolUtil.skip(protocol, field.type);
			}
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();
		reset();
	}

	public void setRevisionSet(boolean present) {
		flags[0] = present;
	}

	public boolean sameAs(Playlist other) {
		if (other == null)
			return false;
		boolean thisHas = hasTitle();
		boolean otherHas = other.hasTitle();
		if (!(!thisHas && !otherHas || thisHas && otherHas && title.equals(other.title)))
			return false;
		thisHas = hasOwner();
		otherHas = other.hasOwner();
		if (!(!thisHas && !otherHas || thisHas && otherHas && owner.equals(other.owner)))
			return false;
		thisHas = hasTracks();
		otherHas = other.hasTracks();
		// Vector.equals compares elements in order, so the same tracks in a different order are
		// unequal.
		if (!(!thisHas && !otherHas || thisHas && otherHas && tracks.equals(other.tracks)))
			return false;
		// Revision is compared even when neither side read it, so an unset revision matches a read
		// revision of 0.
		if (!(revision == other.revision))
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
	public void writeToJson(JSONObject json) throws SerializationException {
		reset();
		try {
			if (title != null)
				json.put(TITLE_FIELD.getName(), title);
			if (owner != null)
				json.put(OWNER_FIELD.getName(), owner);
			if (tracks != null) {
				JSONArray array = new JSONArray();
				for (Enumeration e = tracks.elements(); e.hasMoreElements();)
					array.put((String) e.nextElement());
				json.put(TRACKS_FIELD.getName(), array);
			}
			// Revision is written even when it was never set, as 0 for a new playlist.
			json.put(REVISION_FIELD.getName(), (Integer) revision);
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol protocol) throws SerializationException {
		reset();
		protocol.writeStructBegin(STRUCT_NAME);
		if (title != null) {
			protocol.writeFieldBegin(TITLE_FIELD);
			protocol.writeString(title);
			protocol.writeFieldEnd();
		}
		if (owner != null) {
			protocol.writeFieldBegin(OWNER_FIELD);
			protocol.writeString(owner);
			protocol.writeFieldEnd();
		}
		if (tracks != null) {
			protocol.writeFieldBegin(TRACKS_FIELD);
			// The header declares element type 11 and the count before any element is written; the
			// count is the value of size() at this point.
			protocol.writeListBegin(new ListHeader((byte) 11, tracks.size()));
			for (Enumeration e = tracks.elements(); e.hasMoreElements();) {
				protocol.writeString((String) e.nextElement());
			}
			protocol.writeListEnd();
			protocol.writeFieldEnd();
		}
		// Unlike the other fields, revision always gets a header, so a stream written here always
		// sets the revision flag when read back.
		protocol.writeFieldBegin(REVISION_FIELD);
		protocol.writeI32(revision);
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();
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
