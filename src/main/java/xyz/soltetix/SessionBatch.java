/*
 * Bundles one optional ContentRecord with an optional list of Session objects and converts the
 * pair to and from a JSONObject and a Protocol struct. Each direction hands nested values to their
 * own methods: the record uses fromJson, toJson, readFields and writeFields, and each Session uses
 * fromJson, toJson, read and write. The sessions Vector is raw, so toJson and write cast each
 * element to Session and fail if one is anything else.
 */
package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionBatch implements Codable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor(
            "");

    /**
     * Type code 12 marks the single nested record and 15 the list, matching the type checks in
     * read's cases 1 and 10.
     */
    public static final FieldDescriptor SESSION_FIELD = new FieldDescriptor("8A69D370D07E10E39CCE0B3F7E2CF765",
            (byte) 12, (short) 1, SecureCipher.getInstance());
    public static final FieldDescriptor SESSIONS_FIELD = new FieldDescriptor("5DFB99420A88266D85FF87EE0C5A648F",
            (byte) 15, (short) 10, SecureCipher.getInstance());

    private ContentRecord session;
    /**
     * Raw Vector of Session objects; null means absent, while an empty Vector is present and is
     * written as an empty list.
     */
    private Vector sessions;

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof SessionBatch && matches((SessionBatch) object);
    }

    /**
     * Stores the caller's Vector itself, so later changes the caller makes to it show up in this
     * batch.
     */
    public void setSessions(Vector list) {
        sessions = list;
    }

    @Override
    public void fromJson(JSONObject inJSONObject) throws SerializationException {
        initialize();

        try {
            if (inJSONObject.has(SESSION_FIELD.getName())) {
                session = new ContentRecord();
                session.fromJson(inJSONObject.optJSONObject(SESSION_FIELD.getName()));
            }

            if (inJSONObject.has(SESSIONS_FIELD.getName())) {
                // optJSONArray gives null when the value is not an array, and the following length
                // call then throws; the catch turns that into a SerializationException.
                JSONArray jsonSessions = inJSONObject.optJSONArray(SESSIONS_FIELD.getName());
                sessions = new Vector(jsonSessions.length());

                for (int i = 0; i < jsonSessions.length(); i++) {
                    // Each element becomes a fresh Session filled by its own fromJson; a
                    // non-object element arrives as null, its fromJson fails, and the whole batch
                    // ends with a SerializationException.
                    Session entry = new Session();
                    entry.fromJson(jsonSessions.optJSONObject(i));
                    sessions.addElement(entry);
                }
            }

        } catch (Exception e) {
            throw new SerializationException(e);
        }

    }

    public void setSession(ContentRecord s) {
        session = s;
    }

    @Override
    public void read(Protocol inProtocol) throws SerializationException {
        inProtocol.readStructBegin();

        while (true) {
            FieldDescriptor field = inProtocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }

            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        // The nested record is read with readFields and written with writeFields,
                        // so those two must stay paired.
                        session = new ContentRecord();
                        session.readFields(inProtocol);
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 15) {
                        // The list header supplies the element count; each element is decoded as a
                        // full Session struct, and a size of 0 yields an empty, non-null Vector.
                        ListHeader listHeader = inProtocol.readListBegin();
                        sessions = new Vector();

                        for (int i = 0; i < listHeader.size; i++) {
                            Session entry = new Session();
                            entry.read(inProtocol);
                            sessions.addElement(entry);
                        }

                        inProtocol.readListEnd();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(inProtocol, field.type);
                    break;
            }

            inProtocol.readFieldEnd();
        }

        inProtocol.readStructEnd();
        initialize();
    }

    public boolean hasSession() {
        return session != null;
    }

    /**
     * Compares the record with ContentRecord.isEqualTo and the lists with Vector.equals, which
     * checks the sizes and then each pair of elements in order through Session.equals, that is
     * Session.matches. Example: lists [a, b] and [b, a] do not match, even though they hold the
     * same sessions.
     */
    public boolean matches(SessionBatch peer) {

        boolean isMatch = false;
        if (peer != null) {
            boolean thisHas = hasSession();
            boolean peerHas = peer.hasSession();
            if (!thisHas && !peerHas || thisHas && peerHas && session.isEqualTo(peer.session)) {
                thisHas = hasSessions();
                peerHas = peer.hasSessions();
                if (!thisHas && !peerHas || thisHas && peerHas && sessions.equals(peer.sessions)) {
                    isMatch = true;
                }
            }
        }

        return isMatch;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void toJson(JSONObject outJSONObject) throws SerializationException {
        initialize();

        try {
            if (session != null) {
                JSONObject sessionJson = new JSONObject();
                session.toJson(sessionJson);
                outJSONObject.put(SESSION_FIELD.getName(), sessionJson);
            }

            if (sessions != null) {
                JSONArray array = new JSONArray();
                // Each element is written into its own new JSONObject and appended, so the array
                // keeps the Vector's order.
                Enumeration e = sessions.elements();

                while (e.hasMoreElements()) {
                    Session entry = (Session) e.nextElement();
                    JSONObject entryJson = new JSONObject();
                    entry.toJson(entryJson);
                    array.put(entryJson);
                }

                outJSONObject.put(SESSIONS_FIELD.getName(), array);

            }

        } catch (Exception e) {
            throw new SerializationException(e);
        }

    }

    @Override
    public void write(Protocol outProtocol) throws SerializationException {
        initialize();

        outProtocol.writeStructBegin(STRUCT_DESC);

        if (session != null) {
            outProtocol.writeFieldBegin(SESSION_FIELD);
            session.writeFields(outProtocol);
            outProtocol.writeFieldEnd();
        }

        if (sessions != null) {
            outProtocol.writeFieldBegin(SESSIONS_FIELD);
            // The header declares element type 12 and the Vector's size, then each Session writes
            // itself as a complete struct, including its own stop marker.
            outProtocol.writeListBegin(new ListHeader((byte) 12, sessions.size()));

            Enumeration e = sessions.elements();
            while (e.hasMoreElements()) {
                Session entry = (Session) e.nextElement();
                entry.write(outProtocol);
            }

            outProtocol.writeListEnd();
            outProtocol.writeFieldEnd();
        }

        // The stop marker and struct end close the batch after the optional fields.
        outProtocol.writeFieldStop();
        outProtocol.writeStructEnd();
    }

    public boolean hasSessions() {
        return sessions != null;
    }

    public void initialize() {
    }
}
