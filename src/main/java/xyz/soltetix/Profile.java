/*
 * Carries eleven optional string attributes and maps them to a JSONObject and to a Protocol struct
 * stream in both directions. fromJson and read fill only the fields present in their input; toJson
 * and write emit only non-null fields, in ascending id order. The static FieldDescriptors are the
 * single source of each JSON key, wire id and type code, and the switch in read repeats those ids
 * by hand. matches, and through it equals, compares every field, with null meaning absent.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Profile implements Codable {
    /**
     * Struct descriptor with an empty name, passed to writeStructBegin by write; read does not
     * consult it.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor(
            "");

    /**
     * Ids 1 to 4 are contiguous, and after them the numbering jumps (10, 12, 13, 15, 17, 18, 20).
     * Every descriptor uses type code 11, the code read pairs with readString.
     */
    public static final FieldDescriptor ID_FIELD = new FieldDescriptor("F068DB11CBB170532011C70A7C07572B", (byte) 11,
            (short) 1, SecureCipher.getInstance());
    public static final FieldDescriptor DISPLAY_NAME_FIELD = new FieldDescriptor("39A066CF7A35275D4AD06C365DD0F318",
            (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final FieldDescriptor EMAIL_FIELD = new FieldDescriptor("B08DB67C65FEDB759F0D419D6EF61441", (byte) 11,
            (short) 3, SecureCipher.getInstance());
    public static final FieldDescriptor NICKNAME_FIELD = new FieldDescriptor("F0DC51AD04448086E54160EE03812BB7",
            (byte) 11, (short) 4, SecureCipher.getInstance());
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("708AC68B47C076852CF688FAAD3AE2D4", (byte) 11,
            (short) 10, SecureCipher.getInstance());
    public static final FieldDescriptor AVATAR_URL_FIELD = new FieldDescriptor("CA77E28E61B9A95A9CE4EC16CDD793BC",
            (byte) 11, (short) 12, SecureCipher.getInstance());
    public static final FieldDescriptor WEBSITE_FIELD = new FieldDescriptor("C621FF0B225C6EFFC5E78F0C008884F6",
            (byte) 11, (short) 13, SecureCipher.getInstance());
    public static final FieldDescriptor ADDRESS_FIELD = new FieldDescriptor("1D430D6CD8679863053318F6458635DA",
            (byte) 11, (short) 15, SecureCipher.getInstance());
    public static final FieldDescriptor BIO_FIELD = new FieldDescriptor("55CBB981FBC7E9F0E871C58003ADE774", (byte) 11,
            (short) 17, SecureCipher.getInstance());
    public static final FieldDescriptor PHONE_FIELD = new FieldDescriptor("40141DBBD7C5A77C04BCA228DBE30615", (byte) 11,
            (short) 18, SecureCipher.getInstance());
    /**
     * Id 20 is the largest in use; a wire field numbered above it, or in one of the gaps, reaches
     * read's default branch and is skipped.
     */
    public static final FieldDescriptor LOCALE_FIELD = new FieldDescriptor("554C2451CD0C5D498B6D147A2066F26F", (byte) 11,
            (short) 20, SecureCipher.getInstance());

    /**
     * Every field is a nullable String with no default value; null is the absent state checked by
     * the has methods, matches, toJson and write.
     */
    private String id;
    private String title;
    private String avatarUrl;
    private String email;
    private String locale;
    private String phone;
    private String displayName;
    private String nickname;
    private String website;
    private String bio;
    private String address;

    /**
     * Setters store the reference as given, null included; passing null makes the field absent
     * again, so toJson and write then omit it.
     */
    public void setBio(String s) {
        bio = s;
    }

    public boolean hasAddress() {
        return address != null;
    }

    /**
     * Equality is field by field through matches, and it is symmetric because matches applies the
     * same rule from either side.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Profile && matches((Profile) object);
    }

    public void setId(String s) {
        id = s;
    }

    /**
     * Nothing is cleared first, so reusing one Profile for several fromJson calls merges the
     * inputs: JSON with the id and email keys, followed by JSON with only the email key, leaves
     * the first id and the second email.
     */
    @Override
    public void fromJson(JSONObject inJSONObject) throws SerializationException {
        initialize();

        try {
            // The has guard separates a missing key from a present one; without it, optString
            // would write its empty-string default into the field.
            if (inJSONObject.has(ID_FIELD.getName())) {
                id = inJSONObject.optString(ID_FIELD.getName());
            }

            if (inJSONObject.has(DISPLAY_NAME_FIELD.getName())) {
                displayName = inJSONObject.optString(DISPLAY_NAME_FIELD.getName());
            }

            if (inJSONObject.has(EMAIL_FIELD.getName())) {
                email = inJSONObject.optString(EMAIL_FIELD.getName());
            }

            if (inJSONObject.has(NICKNAME_FIELD.getName())) {
                nickname = inJSONObject.optString(NICKNAME_FIELD.getName());
            }

            if (inJSONObject.has(TITLE_FIELD.getName())) {
                title = inJSONObject.optString(TITLE_FIELD.getName());
            }

            if (inJSONObject.has(AVATAR_URL_FIELD.getName())) {
                avatarUrl = inJSONObject.optString(AVATAR_URL_FIELD.getName());
            }

            if (inJSONObject.has(WEBSITE_FIELD.getName())) {
                website = inJSONObject.optString(WEBSITE_FIELD.getName());
            }

            if (inJSONObject.has(ADDRESS_FIELD.getName())) {
                address = inJSONObject.optString(ADDRESS_FIELD.getName());
            }

            if (inJSONObject.has(BIO_FIELD.getName())) {
                bio = inJSONObject.optString(BIO_FIELD.getName());
            }

            if (inJSONObject.has(PHONE_FIELD.getName())) {
                phone = inJSONObject.optString(PHONE_FIELD.getName());
            }

            if (inJSONObject.has(LOCALE_FIELD.getName())) {
                locale = inJSONObject.optString(LOCALE_FIELD.getName());
            }

        } catch (Exception e) {
            // A failure such as a null inJSONObject surfaces as a SerializationException wrapping
            // the cause; fields assigned before the failure keep their new values, so the object
            // can be left partly updated.
            throw new SerializationException(e);
        }

    }

    /**
     * Consumes one struct: a loop of field headers dispatched by id, each value read only when its
     * type code is 11, and the loop ended by a header of type 0.
     */
    @Override
    public void read(Protocol inProtocol) throws SerializationException {
        inProtocol.readStructBegin();

        while (true) {
            FieldDescriptor field = inProtocol.readFieldBegin();
            // Type 0 is the loop's only exit; the struct end is read after it.
            if (field.type == 0) {
                break;
            }

            // Ids map to fields exactly as the descriptors declare them; a repeated id overwrites
            // the earlier value, so the last occurrence in the stream wins.
            switch (field.id) {
                case 1:
                    // Checking the type per id keeps a field that arrives with a different type
                    // from being read as a string; skip advances past it according to its own
                    // type.
                    if (field.type == 11) {
                        id = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        displayName = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        email = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        nickname = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        title = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 12:
                    if (field.type == 11) {
                        avatarUrl = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 11) {
                        website = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 15:
                    if (field.type == 11) {
                        address = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 17:
                    if (field.type == 11) {
                        bio = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 18:
                    if (field.type == 11) {
                        phone = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 20:
                    if (field.type == 11) {
                        locale = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                // Ids outside the eleven known ones, such as 5 or 11, are skipped whole.
                default:
                    ProtocolUtil.skip(inProtocol, field.type);
                    break;
            }

            // Called after every field, including skipped ones, to close the header opened by
            // readFieldBegin.
            inProtocol.readFieldEnd();
        }

        inProtocol.readStructEnd();
        // Runs the empty initialize hook only after the struct end has been consumed.
        initialize();
    }

    public boolean hasId() {
        return id != null;
    }

    /**
     * Compares fields in the order id, displayName, email, nickname, title, avatarUrl, website,
     * address, bio, phone, locale, each nested test running only if the earlier ones passed.
     * Example: both ids "7", this displayName "Ann" and the peer's null; the second test fails and
     * false is returned without checking the other nine.
     */
    public boolean matches(Profile peer) {

        boolean isMatch = false;
        if (peer != null) {
            boolean thisHas = hasId();
            boolean peerHas = peer.hasId();
            // && binds tighter than ||, so each condition reads as both absent, or both present
            // and equal; a value on one side only fails.
            if (!thisHas && !peerHas || thisHas && peerHas && this.id.equals(peer.id)) {
                thisHas = hasDisplayName();
                peerHas = peer.hasDisplayName();
                if (!thisHas && !peerHas || thisHas && peerHas && this.displayName.equals(peer.displayName)) {
                    thisHas = hasEmail();
                    peerHas = peer.hasEmail();
                    if (!thisHas && !peerHas || thisHas && peerHas && this.email.equals(peer.email)) {
                        thisHas = hasNickname();
                        peerHas = peer.hasNickname();
                        if (!thisHas && !peerHas || thisHas && peerHas && this.nickname.equals(peer.nickname)) {
                            thisHas = hasTitle();
                            peerHas = peer.hasTitle();
                            if (!thisHas && !peerHas || thisHas && peerHas && this.title.equals(peer.title)) {
                                thisHas = hasAvatarUrl();
                                peerHas = peer.hasAvatarUrl();
                                if (!thisHas && !peerHas || thisHas && peerHas && this.avatarUrl.equals(peer.avatarUrl)) {
                                    thisHas = hasWebsite();
                                    peerHas = peer.hasWebsite();
                                    if (!thisHas && !peerHas || thisHas && peerHas && this.website.equals(peer.website)) {
                                        thisHas = hasAddress();
                                        peerHas = peer.hasAddress();
                                        if (!thisHas && !peerHas || thisHas && peerHas && this.address.equals(peer.address)) {
                                            thisHas = hasBio();
                                            peerHas = peer.hasBio();
                                            if (!thisHas && !peerHas || thisHas && peerHas && this.bio.equals(peer.bio)) {
                                                thisHas = hasPhone();
                                                peerHas = peer.hasPhone();
                                                if (!thisHas && !peerHas || thisHas && peerHas && this.phone.equals(peer.phone)) {
                                                    thisHas = hasLocale();
                                                    peerHas = peer.hasLocale();
                                                    if (!thisHas && !peerHas || thisHas && peerHas && this.locale.equals(peer.locale)) {
                                                        // Reached only when all eleven comparisons have
                                                        // passed.
                                                        isMatch = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isMatch;
    }

    /**
     * Every profile gets the same value, so equal profiles always hash alike, though the hash
     * never tells two profiles apart.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setLocale(String s) {
        locale = s;
    }

    public boolean hasPhone() {
        return phone != null;
    }

    public boolean hasLocale() {
        return locale != null;
    }

    public void setAddress(String s) {
        address = s;
    }

    public boolean hasWebsite() {
        return website != null;
    }

    public void setTitle(String s) {
        title = s;
    }

    public boolean hasNickname() {
        return nickname != null;
    }

    public void setWebsite(String s) {
        website = s;
    }

    public boolean hasAvatarUrl() {
        return avatarUrl != null;
    }

    public void setPhone(String s) {
        phone = s;
    }

    public boolean hasBio() {
        return bio != null;
    }

    /**
     * Empty hook; fromJson, toJson and write call it first, and read calls it last.
     */
    public void initialize() {
    }

    public void setEmail(String s) {
        email = s;
    }

    /**
     * Adds one key per non-null field under its descriptor's name; other keys already in
     * outJSONObject stay, and a key with the same name is replaced by put.
     */
    @Override
    public void toJson(JSONObject outJSONObject) throws SerializationException {
        initialize();

        try {
            if (id != null) {
                outJSONObject.put(ID_FIELD.getName(), id);
            }

            if (displayName != null) {
                outJSONObject.put(DISPLAY_NAME_FIELD.getName(), displayName);
            }

            if (email != null) {
                outJSONObject.put(EMAIL_FIELD.getName(), email);
            }

            if (nickname != null) {
                outJSONObject.put(NICKNAME_FIELD.getName(), nickname);
            }

            if (title != null) {
                outJSONObject.put(TITLE_FIELD.getName(), title);
            }

            if (avatarUrl != null) {
                outJSONObject.put(AVATAR_URL_FIELD.getName(), avatarUrl);
            }

            if (website != null) {
                outJSONObject.put(WEBSITE_FIELD.getName(), website);
            }

            if (address != null) {
                outJSONObject.put(ADDRESS_FIELD.getName(), address);
            }

            if (bio != null) {
                outJSONObject.put(BIO_FIELD.getName(), bio);
            }

            if (phone != null) {
                outJSONObject.put(PHONE_FIELD.getName(), phone);
            }

            if (locale != null) {
                outJSONObject.put(LOCALE_FIELD.getName(), locale);
            }

        } catch (Exception e) {
            // Errors from put are wrapped in SerializationException; keys added before the error
            // remain in outJSONObject.
            throw new SerializationException(e);
        }

    }

    /**
     * Frames the struct with the empty-named descriptor, then writes each present field as header,
     * string value and field end.
     */
    @Override
    public void write(Protocol outProtocol) throws SerializationException {
        initialize();

        outProtocol.writeStructBegin(STRUCT_DESC);

        // A null field produces nothing in the stream, so on reading, the matching field of the
        // target keeps its prior value.
        if (id != null) {
            outProtocol.writeFieldBegin(ID_FIELD);
            outProtocol.writeString(id);
            outProtocol.writeFieldEnd();
        }

        if (displayName != null) {
            outProtocol.writeFieldBegin(DISPLAY_NAME_FIELD);
            outProtocol.writeString(displayName);
            outProtocol.writeFieldEnd();
        }

        if (email != null) {
            outProtocol.writeFieldBegin(EMAIL_FIELD);
            outProtocol.writeString(email);
            outProtocol.writeFieldEnd();
        }

        if (nickname != null) {
            outProtocol.writeFieldBegin(NICKNAME_FIELD);
            outProtocol.writeString(nickname);
            outProtocol.writeFieldEnd();
        }

        if (title != null) {
            outProtocol.writeFieldBegin(TITLE_FIELD);
            outProtocol.writeString(title);
            outProtocol.writeFieldEnd();
        }

        if (avatarUrl != null) {
            outProtocol.writeFieldBegin(AVATAR_URL_FIELD);
            outProtocol.writeString(avatarUrl);
            outProtocol.writeFieldEnd();
        }

        if (website != null) {
            outProtocol.writeFieldBegin(WEBSITE_FIELD);
            outProtocol.writeString(website);
            outProtocol.writeFieldEnd();
        }

        if (address != null) {
            outProtocol.writeFieldBegin(ADDRESS_FIELD);
            outProtocol.writeString(address);
            outProtocol.writeFieldEnd();
        }

        if (bio != null) {
            outProtocol.writeFieldBegin(BIO_FIELD);
            outProtocol.writeString(bio);
            outProtocol.writeFieldEnd();
        }

        if (phone != null) {
            outProtocol.writeFieldBegin(PHONE_FIELD);
            outProtocol.writeString(phone);
            outProtocol.writeFieldEnd();
        }

        if (locale != null) {
            outProtocol.writeFieldBegin(LOCALE_FIELD);
            outProtocol.writeString(locale);
            outProtocol.writeFieldEnd();
        }

        // The stop marker closes the field list before the struct end, matching read, whose loop
        // ends on a field header and not on the struct end.
        outProtocol.writeFieldStop();
        outProtocol.writeStructEnd();
    }

    /**
     * Presence checks used by matches; a non-null empty string counts as present.
     */
    public boolean hasDisplayName() {
        return displayName != null;
    }

    public void setNickname(String s) {
        nickname = s;
    }

    public boolean hasEmail() {
        return email != null;
    }

    public void setAvatarUrl(String s) {
        avatarUrl = s;
    }

    public boolean hasTitle() {
        return title != null;
    }
}
