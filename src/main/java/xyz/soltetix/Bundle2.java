/*
 * Aggregates a title, a count, a version, an archived flag, a note and two Vectors, one of
 * Attachment and one of Comment objects, and converts the whole tree to and from JSON and a
 * Protocol stream. Each direction recurses: fromJson and read build a fresh Attachment or Comment
 * for each element and call its own fromJson or read, while toJson and write call each element's
 * toJson or write. Strings and Vectors are emitted only when non-null, and count, version and
 * archived are emitted unconditionally. isSameAs, reached through equals, checks all seven fields
 * and compares the Vectors element by element.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bundle2 implements Codable {

	private static final StructDescriptor structDesc = new StructDescriptor(
			"");

	// Type: String
	public static final FieldDescriptor titleField = new FieldDescriptor(
			"367C5936BC5ABD138DAA4D97AA70A530", (byte) 11,
			(short) 1,
			CipherProvider.getInstance());

	// Type: int
	public static final FieldDescriptor countField = new FieldDescriptor(
			"D223CECAC67276AAB5A2FE1DFBBB6F26", (byte) 8,
			(short) 2,
			CipherProvider.getInstance());

	// Type: java.util.Vector
	public static final FieldDescriptor attachmentsField = new FieldDescriptor(
			"6383D15A1EDB8C1142F1DC5DA2F45A30", (byte) 15,
			(short) 3,
			CipherProvider.getInstance());

	// Type: java.util.Vector
	public static final FieldDescriptor commentsField = new FieldDescriptor(
			"603CCB9CB918FDDA294A932F635B38C8", (byte) 15,
			(short) 4,
			CipherProvider.getInstance());

	// Type: int
	public static final FieldDescriptor versionField = new FieldDescriptor(
			"7369596BEA8589B3BEB3845FAA03E54C", (byte) 8,
			(short) 5,
			CipherProvider.getInstance());

	// Type: boolean
	public static final FieldDescriptor archivedField = new FieldDescriptor(
			"4C26679FA599B236A0F81C051269DFF8", (byte) 2,
			(short) 6,
			CipherProvider.getInstance());

	// Type: String
	public static final FieldDescriptor noteField = new FieldDescriptor(
			"F42EE116D4487AD4A81A814746BB4226", (byte) 11,
			(short) 7,
			CipherProvider.getInstance());

	// primitive int initialized fields
	private int version;

	// Type: String
	private String note;

	// primitive int initialized fields
	private int count;

	// java.util.Vector
	private Vector attachments;

	// Type: String
	private String title;

	// java.util.Vector
	private Vector comments;

	// boolean false initialized fields
	private boolean archived;

	/**
	 * Slots 0, 1 and 2 record that count, version and archived were assigned, through setCountSet,
	 * setVersionSet and setArchivedSet.
	 */
	private boolean[] setBits = new boolean[3];

	public int getVersion() {
		return version;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Bundle2))
			return false;
		return isSameAs((Bundle2) o);
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void fromJson(JSONObject jObj)
			throws xyz.soltetix.SerializationException {

		reset();
		try {

			if (jObj.has(titleField.getName())) {
				this.title = jObj.optString(titleField.getName());
			}

			// optInt yields 0 for a value it cannot read as a number, so a present but non-numeric
			// count becomes 0 with its set bit raised.
			if (jObj.has(countField.getName())) {
				this.count = jObj.optInt(countField.getName());
				setCountSet(true);
			}

			if (jObj.has(attachmentsField.getName())) {
				// optJSONArray gives null when the value is not an array, and array.length() then
				// throws. The catch below wraps that as a SerializationException.
				JSONArray array = jObj.optJSONArray(attachmentsField.getName());
				// The Vector is created anew on each call, replacing any earlier list instead of
				// appending to it. An element that is not a JSON object reaches
				// Attachment.fromJson as null. Its has call then fails, Attachment wraps that
				// failure, and the catch below wraps it again.
				this.attachments = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					Attachment attachment = new Attachment();
					attachment.fromJson(array.optJSONObject(i));
					attachments.addElement(attachment);
				}
			}

			if (jObj.has(commentsField.getName())) {
				// Same shape as the attachments branch, but it builds Comment objects. A key
				// holding a non-array value fails on array.length() and is wrapped below.
				JSONArray array = jObj.optJSONArray(commentsField.getName());
				this.comments = new Vector(array.length());
				for (int i = 0; i < array.length(); i++) {
					Comment comment = new Comment();
					comment.fromJson(array.optJSONObject(i));
					comments.addElement(comment);
				}
			}

			if (jObj.has(versionField.getName())) {
				this.version = jObj.optInt(versionField.getName());
				setVersionSet(true);
			}

			if (jObj.has(archivedField.getName())) {
				this.archived = jObj.optBoolean(archivedField.getName());
				setArchivedSet(true);
			}

			if (jObj.has(noteField.getName())) {
				this.note = jObj.optString(noteField.getName());
			}
		} catch (Exception e) {
			throw new xyz.soltetix.SerializationException(e);
		}
	}

	@Override
	public void read(
			Protocol prot) throws xyz.soltetix.SerializationException {
		prot.readStructBegin();
		while (true) {
			FieldDescriptor field = prot.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0)
				break;
			// Ids 1 to 7 match the descriptors above. Each case reads only when the code equals
			// its descriptor's (11 for strings, 8 for ints, 15 for lists, 2 for the boolean), and
			// otherwise skips the value and leaves the field unchanged.
			switch (field.id) {
				case 1 :
					if (field.type == 11) {
						this.title = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 2 :
					if (field.type == 8) {
						this.count = prot.readI32();
						setCountSet(true);
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 3 :
					if (field.type == 15) {
						// list.size elements are read, each as an Attachment struct. A size of 0
						// still leaves a non-null empty Vector.
						ListHeader list = prot.readListBegin();
						attachments = new Vector();
						// Element structs are read back to back. Each Attachment.read consumes its
						// own fields through its end marker, so the next read starts at the
						// following element. For example, a header with size 2 gives two
						// Attachment reads and then readListEnd.
						for (int i = 0; i < list.size; i++) {
							Attachment attachment = new Attachment();
							attachment.read(prot);
							attachments.addElement(attachment);
						}
						prot.readListEnd();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 4 :
					if (field.type == 15) {
						ListHeader list = prot.readListBegin();
						comments = new Vector();
						for (int i = 0; i < list.size; i++) {
							Comment comment = new Comment();
							comment.read(prot);
							comments.addElement(comment);
						}
						prot.readListEnd();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 5 :
					if (field.type == 8) {
						this.version = prot.readI32();
						setVersionSet(true);
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 6 :
					if (field.type == 2) {
						this.archived = prot.readBool();
						setArchivedSet(true);
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				case 7 :
					if (field.type == 11) {
						this.note = prot.readString();
					} else {
						ProtocolUtil.skip(prot, field.type);
					}
					break;
				default :
					ProtocolUtil.skip(prot, field.type);
					break;
			}
			prot.readFieldEnd();
		}
		prot.readStructEnd();
		reset();
	}

	public void setCountSet(boolean val) {
		setBits[0] = val;
	}

	public boolean hasTitle() {
		return title != null;
	}

	public boolean isSameAs(Bundle2 that) {
		if (that == null)
			return false;
		// can't be equal if only one is null
		boolean thisHasTitle = hasTitle();
		boolean thatHasTitle = that.hasTitle();
		// Both titles null passes, one null fails, and both set compares with String.equals; for
		// example, "x" vs "x" passes.
		if (!(
				(thisHasTitle == false && thatHasTitle == false) || 
				(thisHasTitle == true && thatHasTitle == true && this.title.equals(that.title)))) {
			return false;
		}
		// primitive field
		if (this.count != that.count) {
			return false;
		}
		// can't be equal if only one is null
		boolean thisHasAttachments = hasAttachments();
		boolean thatHasAttachments = that.hasAttachments();
		// Vector.equals compares sizes and then each pair of elements with equals, which lands in
		// Attachment.isSameAs. An empty Vector and a null one differ, since hasAttachments is true
		// for any non-null Vector.
		if (!(
				(thisHasAttachments == false && thatHasAttachments == false) || 
				(thisHasAttachments == true && thatHasAttachments == true && this.attachments.equals(that.attachments)))) {
			return false;
		}
		// can't be equal if only one is null
		boolean thisHasComments = hasComments();
		boolean thatHasComments = that.hasComments();
		// Same rule for comments; each pair of elements goes to Comment.isSameAs.
		if (!(
				(thisHasComments == false && thatHasComments == false) || 
				(thisHasComments == true && thatHasComments == true && this.comments.equals(that.comments)))) {
			return false;
		}
		// primitive field
		if (this.version != that.version) {
			return false;
		}
		// primitive field
		if (this.archived != that.archived) {
			return false;
		}
		// can't be equal if only one is null
		boolean thisHasNote = hasNote();
		boolean thatHasNote = that.hasNote();
		if (!(
				(thisHasNote == false && thatHasNote == false) || 
				(thisHasNote == true && thatHasNote == true && this.note.equals(that.note)))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public boolean hasNote() {
		return note != null;
	}

	public void reset() {
	}

	public boolean hasComments() {
		return comments != null;
	}

	public java.util.Vector getAttachments() {
		return attachments;
	}

	public java.util.Vector getComments() {
		return comments;
	}

	public String getNote() {
		return note;
	}

	@Override
	public void toJson(JSONObject jObj) throws SerializationException {
		reset();
		try {
			// serializing a primitive field
			if (this.title != null) {
				jObj.put(titleField.getName(), this.title);
			}
			// serializing a primitive field
			// count, version and archived have no absent state and are always emitted. Values
			// never assigned appear as 0 or false.
			jObj.put(countField.getName(), count);
			// Elements are converted in Vector order, each into its own fresh JSONObject. An
			// element that is not an Attachment makes the cast throw ClassCastException, which the
			// catch wraps.
			if (this.attachments != null) {
				JSONArray array = new JSONArray();
				Enumeration elements = attachments.elements();
				while (elements.hasMoreElements()) {
					Attachment attachment = (Attachment)elements.nextElement();
					JSONObject item = new JSONObject();
					attachment.toJson(item);
					array.put(item);
				}
				jObj.put(attachmentsField.getName(), array);
			}
			if (this.comments != null) {
				JSONArray array = new JSONArray();
				Enumeration elements = comments.elements();
				while (elements.hasMoreElements()) {
					Comment comment = (Comment)elements.nextElement();
					JSONObject item = new JSONObject();
					comment.toJson(item);
					array.put(item);
				}
				jObj.put(commentsField.getName(), array);
			}
			// serializing a primitive field
			jObj.put(versionField.getName(), version);
			// serializing a primitive field
			jObj.put(archivedField.getName(), archived);
			// serializing a primitive field
			if (this.note != null) {
				jObj.put(noteField.getName(), this.note);
			}
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void write(
			Protocol prot) throws SerializationException {
		reset();
		prot.writeStructBegin(structDesc);
		// Primitive field
		if (title != null) {
			prot.writeFieldBegin(titleField);
			prot.writeString(title);
			prot.writeFieldEnd();
		}
		// Primitive field
		prot.writeFieldBegin(countField);
		prot.writeI32(count);
		prot.writeFieldEnd();
		// list type
		if (attachments != null) {
			prot.writeFieldBegin(attachmentsField);
			// The header carries element type 12, the code Report's optionsField declares for a
			// nested struct, along with the current size. The loop then writes exactly that many
			// structs, so the Vector must not change between size() and the enumeration.
			prot.writeListBegin(new ListHeader((byte) 12, attachments.size()));
			Enumeration elements = attachments.elements();
			while (elements.hasMoreElements()) {
				Attachment attachment;
				// write has no catch, so a non-Attachment element's ClassCastException propagates
				// as is, unlike in toJson.
				attachment = (Attachment)elements.nextElement();
				attachment.write(prot);
			}
			prot.writeListEnd();
			prot.writeFieldEnd();
		}
		// list type
		if (comments != null) {
			prot.writeFieldBegin(commentsField);
			prot.writeListBegin(new ListHeader((byte) 12, comments.size()));
			Enumeration elements = comments.elements();
			while (elements.hasMoreElements()) {
				Comment comment = (Comment)elements.nextElement();
				comment.write(prot);
			}
			prot.writeListEnd();
			prot.writeFieldEnd();
		}
		// Primitive field
		prot.writeFieldBegin(versionField);
		prot.writeI32(version);
		prot.writeFieldEnd();
		// Primitive field
		prot.writeFieldBegin(archivedField);
		prot.writeBool(archived);
		prot.writeFieldEnd();
		// Primitive field
		if (note != null) {
			prot.writeFieldBegin(noteField);
			prot.writeString(note);
			prot.writeFieldEnd();
		}
		// Ends the field list, which read's loop consumes until it meets the end marker.
		prot.writeFieldStop();
		prot.writeStructEnd();
	}

	public void setVersionSet(boolean val) {
		setBits[1] = val;
	}

	public boolean hasAttachments() {
		return attachments != null;
	}

	public int getCount() {
		return count;
	}

	public void setArchivedSet(boolean val) {
		setBits[2] = val;
	}
}
