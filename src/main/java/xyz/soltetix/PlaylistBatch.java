/*
 * Wraps an optional list of EditConfig objects and converts it to and from JSON and a Protocol
 * stream, handing each element's encoding to EditConfig's own read and write methods. The list is
 * absent when null: writers then emit no items field, and readers leave it untouched unless the
 * input has one.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaylistBatch implements Codable {
	private static final StructDescriptor STRUCT_NAME = new StructDescriptor(
			"");

	// wire type codes: 12 = struct, 15 = list
	public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor(
			"309DA07D81A09B08E432C8A36043485A2097675C4E81D6E4D3C2365C4F5575DD", (byte) 15,
			(short) 1, CipherProvider.getInstance());

	/**
	 * Elements must be EditConfig instances, since both write methods cast each one and fail
	 * otherwise.
	 */
	private Vector items;

	public PlaylistBatch() {
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof PlaylistBatch))
			return false;
		return sameAs((PlaylistBatch) obj);
	}

	public Vector getItems() {
		return items;
	}

	@Override
	public void readFromJson(JSONObject json) throws SerializationException {
		reset();
		try {
			if (json.has(ITEMS_FIELD.getName())) {
				// optJSONArray returns null for a non-array value, and the length() call then
				// fails and surfaces as SerializationException.
				JSONArray array = json.optJSONArray(ITEMS_FIELD.getName());
				items = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					// Each array entry gets a fresh EditConfig filled from its JSON object, in
					// input order.
					EditConfig elem = new EditConfig();
					elem.readFromJson(array.optJSONObject(i));
					items.addElement(elem);
				}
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
				if (field.type == 15) {
					// Reads header.size nested structs in order, each consumed by
					// EditConfig.readFromStream, before readListEnd.
					ListHeader header = protocol.readListBegin();
					items = new Vector();
					for (int i = 0; i < header.size; i++) {
						EditConfig elem = new EditConfig();
						elem.readFromStream(protocol);
						items.addElement(elem);
					}
					protocol.readListEnd();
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

	public boolean sameAs(PlaylistBatch other) {
		if (other == null)
			return false;
		boolean thisHas = hasItems();
		boolean otherHas = other.hasItems();
		// Vector.equals compares element by element, in order, using EditConfig.equals.
		if (!(!thisHas && !otherHas || thisHas && otherHas && items.equals(other.items)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public void writeToJson(JSONObject json) throws SerializationException {
		reset();
		try {
			if (items != null) {
				JSONArray array = new JSONArray();
				// A ClassCastException from an element that isn't an EditConfig is caught below
				// and rethrown as SerializationException.
				for (Enumeration e = items.elements(); e.hasMoreElements();) {
					EditConfig elem = (EditConfig) e.nextElement();
					JSONObject elemJson = new JSONObject();
					// The array is put into json only after the loop. If any element fails, json
					// gets no items key.
					elem.writeToJson(elemJson);
					array.put(elemJson);
				}
				json.put(ITEMS_FIELD.getName(), array);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol protocol) throws SerializationException {
		reset();
		protocol.writeStructBegin(STRUCT_NAME);
		if (items != null) {
			protocol.writeFieldBegin(ITEMS_FIELD);
			// Type 12 marks the elements as structs, and each EditConfig then encodes itself
			// through the same protocol.
			protocol.writeListBegin(new ListHeader((byte) 12, items.size()));
			for (Enumeration e = items.elements(); e.hasMoreElements();) {
				EditConfig elem = (EditConfig) e.nextElement();
				elem.writeToStream(protocol);
			}
			protocol.writeListEnd();
			protocol.writeFieldEnd();
		}
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	public boolean hasItems() {
		return items != null;
	}

	public void reset() {
	}

}
