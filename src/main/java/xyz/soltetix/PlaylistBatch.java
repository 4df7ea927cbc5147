package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a list of EditConfig, which may be null (absent), empty or filled.
 */
public class PlaylistBatch implements Codable {
	private static final StructDescriptor STRUCT_NAME = new StructDescriptor(
			"");

	// wire type codes: 12 = struct, 15 = list
	public static final FieldDescriptor ITEMS_FIELD = new FieldDescriptor(
			"309DA07D81A09B08E432C8A36043485A2097675C4E81D6E4D3C2365C4F5575DD", (byte) 15,
			(short) 1, CipherProvider.getInstance());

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
	public void readFromJson(JSONObject obj) throws SerializationException {
		reset();
		try {
			if (obj.has(ITEMS_FIELD.getName())) {
				// If the value is not an array, this gives null. The length call then fails inside
				// the try, raising SerializationException.
				JSONArray array = obj.optJSONArray(ITEMS_FIELD.getName());
				items = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					EditConfig elem;
					elem = new EditConfig();
					JSONObject jobj = array.optJSONObject(i);
					elem.readFromJson(jobj);
					items.addElement(elem);
				}
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void readFromStream(Protocol proto) throws SerializationException {
		proto.readStructBegin();
		for (;;) {
			FieldDescriptor field;
			field = proto.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 15) {
					ListHeader header = proto.readListBegin();
					// Capacity is not taken from header.size, so the count from the stream only
					// bounds the loop. Each element reads its own nested struct through
					// EditConfig.readFromStream.
					items = new Vector();
					for (int i = 0; i < header.size; i++) {
						EditConfig elem;
						elem = new EditConfig();
						elem.readFromStream(proto);
						items.addElement(elem);
					}
					proto.readListEnd();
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

	public boolean sameAs(PlaylistBatch obj) {
		if (obj == null)
			return false;
		boolean b1;
		boolean b2;
		b1 = hasItems();
		b2 = obj.hasItems();
		// Lists compare element by element, in order, using EditConfig.equals.
		if (!(!b1 && !b2 || b1 && b2 && items.equals(obj.items)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public void writeToJson(JSONObject obj) throws SerializationException {
		reset();
		try {
			if (items != null) {
				JSONArray array = new JSONArray();
				for (Enumeration e = items.elements(); e.hasMoreElements();) {
					EditConfig elem;
					elem = (EditConfig) e.nextElement();
					JSONObject jobj = new JSONObject();
					// The array is put into obj only after the loop. If any element fails, obj
					// gets no items key.
					elem.writeToJson(jobj);
					array.put(jobj);
				}
				;
				obj.put(ITEMS_FIELD.getName(), (JSONArray) array);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void writeToStream(Protocol proto) throws SerializationException {
		reset();
		proto.writeStructBegin(STRUCT_NAME);
		if (items != null) {
			proto.writeFieldBegin(ITEMS_FIELD);
			// Element type 12 marks nested structs. The size is written first, so items must hold
			// only EditConfig and must not change during the write.
			proto.writeListBegin(new ListHeader((byte) 12, items.size()));
			for (Enumeration e = items.elements(); e.hasMoreElements();) {
				EditConfig elem;
				elem = (EditConfig) e.nextElement();
				elem.writeToStream(proto);
			}
			;
			proto.writeListEnd();
			proto.writeFieldEnd();
		}
		proto.writeFieldStop();
		proto.writeStructEnd();
	}

	public boolean hasItems() {
		return items != null;
	}

	public void reset() {
	}

}
