/*
 * Carries a single optional text string between a JSONObject, a Protocol stream and other Comment
 * objects. text is written to either form only when non-null, and both readers leave it untouched
 * when the field is missing, so absence round-trips. Two Comments are equal when both texts are
 * null or both are equal strings.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Comment implements Codable {

	private static final StructDescriptor structDesc = new StructDescriptor(
			"");

	// Type: String
	public static final FieldDescriptor textField = new FieldDescriptor(
			"6051E6978D14E1238DDE27F46C7A1591", (byte) 11,
			(short) 1,
			CipherProvider.getInstance());

	// Type: String
	private String text;

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Comment))
			return false;
		return isSameAs((Comment) o);
	}

	@Override
	public void fromJson(JSONObject jObj)
			throws xyz.soltetix.SerializationException {

		reset();
		try {

			if (jObj.has(textField.getName())) {
				// A JSON null under the key comes back from optString as an empty string, so the
				// Comment then counts as having text.
				this.text = jObj.optString(textField.getName());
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
			// Only id 1 with code 11 is read. Any other id, or id 1 with another code, is passed
			// to ProtocolUtil.skip and leaves text unchanged.
			switch (field.id) {
				case 1 :
					if (field.type == 11) {
						this.text = prot.readString();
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

	public boolean hasText() {
		return text != null;
	}

	public boolean isSameAs(Comment that) {
		if (that == null)
			return false;
		// can't be equal if only one is null
		boolean thisHasText = hasText();
		boolean thatHasText = that.hasText();
		// For example, null vs null passes, null vs "hi" fails, and "hi" vs "hi" passes. The &&
		// keeps equals from running on a null text.
		if (!(
				(thisHasText == false && thatHasText == false) || 
				(thisHasText == true && thatHasText == true && this.text.equals(that.text)))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void reset() {
	}

	@Override
	public void toJson(JSONObject jObj) throws SerializationException {
		reset();
		try {
			// serializing a primitive field
			if (this.text != null) {
				jObj.put(textField.getName(), this.text);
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
		if (text != null) {
			prot.writeFieldBegin(textField);
			prot.writeString(text);
			prot.writeFieldEnd();
		}
		prot.writeFieldStop();
		prot.writeStructEnd();
	}
}
