/*
 * Holds four optional string values and converts them to and from a JSONObject and a field-tagged
 * Protocol stream, so the same object can travel in either format. A null field means absent:
 * toJson and write skip it, fromJson and read set only the fields present in their input, and
 * matches treats two nulls as equal. Each field's JSON key, wire id and type code come from one
 * static FieldDescriptor, so fromJson, toJson, read and write must stay in step with those
 * descriptors.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Device implements Codable {
    /**
     * The struct descriptor carries an empty name; write hands it to writeStructBegin, and read
     * does not use it.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor(
            "");

    /**
     * Each descriptor pairs a name string, used as the JSON key through getName, with type code 11
     * and a field id; read switches on the same ids 1, 2, 10 and 20, so changing an id here also
     * needs the matching case in read changed.
     */
    public static final FieldDescriptor DEVICE_ID_FIELD = new FieldDescriptor("710239A6C072248FB28BD960521B1BB6",
            (byte) 11, (short) 1, SecureCipher.getInstance());
    public static final FieldDescriptor APP_VERSION_FIELD = new FieldDescriptor("0924CEBF7849CF4D09F3B755FB1C1F6F",
            (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final FieldDescriptor PLATFORM_FIELD = new FieldDescriptor("2457BEB3ADB3596EBED16A2B883832AA",
            (byte) 11, (short) 10, SecureCipher.getInstance());
    public static final FieldDescriptor PUSH_TOKEN_FIELD = new FieldDescriptor("708AC68B47C076852CF688FAAD3AE2D4",
            (byte) 11, (short) 20, SecureCipher.getInstance());

    /**
     * All four fields start as null, which the has methods, toJson and write all treat as absent.
     */
    private String platform;
    private String appVersion;
    private String deviceId;
    private String pushToken;

    public boolean hasPushToken() {
        return pushToken != null;
    }

    /**
     * Delegates to matches after the type check, so two devices are equal exactly when each field
     * is null in both or equal in both.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Device && matches((Device) object);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String s) {
        deviceId = s;
    }

    @Override
    public void fromJson(JSONObject inJSONObject) throws SerializationException {
        // initialize has an empty body, so nothing is reset first; fields whose keys are missing
        // from the JSON keep whatever values they already held.
        initialize();

        try {
            // The has check comes before each read, so a missing key leaves its field untouched
            // instead of overwriting it with optString's empty-string default.
            if (inJSONObject.has(DEVICE_ID_FIELD.getName())) {
                deviceId = inJSONObject.optString(DEVICE_ID_FIELD.getName());
            }

            if (inJSONObject.has(APP_VERSION_FIELD.getName())) {
                appVersion = inJSONObject.optString(APP_VERSION_FIELD.getName());
            }

            if (inJSONObject.has(PLATFORM_FIELD.getName())) {
                platform = inJSONObject.optString(PLATFORM_FIELD.getName());
            }

            if (inJSONObject.has(PUSH_TOKEN_FIELD.getName())) {
                pushToken = inJSONObject.optString(PUSH_TOKEN_FIELD.getName());
            }

        } catch (Exception e) {
            // Any runtime failure in the JSON calls, such as a null inJSONObject failing at the
            // first has, is wrapped, so callers deal only with SerializationException.
            throw new SerializationException(e);
        }

    }

    @Override
    public void read(Protocol inProtocol) throws SerializationException {
        // Fields are handled as they arrive, in any order, until readFieldBegin returns a
        // descriptor of type 0.
        inProtocol.readStructBegin();

        while (true) {
            FieldDescriptor field = inProtocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }

            switch (field.id) {
                case 1:
                    // A known id with an unexpected type code is skipped rather than read; for
                    // example, id 1 arriving with type 10 leaves deviceId unchanged and keeps the
                    // stream aligned for the next field.
                    if (field.type == 11) {
                        deviceId = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        appVersion = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        platform = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                case 20:
                    if (field.type == 11) {
                        pushToken = inProtocol.readString();
                    } else {
                        ProtocolUtil.skip(inProtocol, field.type);
                    }
                    break;
                // Unknown ids are skipped by their type, so this reader accepts streams carrying
                // fields it has no case for.
                default:
                    ProtocolUtil.skip(inProtocol, field.type);
                    break;
            }

            // Runs for every field, read or skipped, so each readFieldBegin is paired with an end.
            inProtocol.readFieldEnd();
        }

        inProtocol.readStructEnd();
        // Unlike fromJson, read runs initialize after reading rather than before; its body is
        // empty either way.
        initialize();
    }

    /**
     * Walks the fields in id order and stops at the first difference; each field must be null in
     * both or non-null and String.equals in both. Example: deviceId "a" against "a" passes, then
     * appVersion null against "1" fails, so the result is false without looking at platform or
     * pushToken. A null peer also gives false.
     */
    public boolean matches(Device peer) {

        boolean isMatch = false;
        if (peer != null) {
            boolean thisHas = hasDeviceId();
            boolean peerHas = peer.hasDeviceId();
            if (!thisHas && !peerHas || thisHas && peerHas && this.deviceId.equals(peer.deviceId)) {
                thisHas = hasAppVersion();
                peerHas = peer.hasAppVersion();
                if (!thisHas && !peerHas || thisHas && peerHas && this.appVersion.equals(peer.appVersion)) {
                    thisHas = hasPlatform();
                    peerHas = peer.hasPlatform();
                    if (!thisHas && !peerHas || thisHas && peerHas && this.platform.equals(peer.platform)) {
                        thisHas = hasPushToken();
                        peerHas = peer.hasPushToken();
                        if (!thisHas && !peerHas || thisHas && peerHas && this.pushToken.equals(peer.pushToken)) {
                            isMatch = true;
                        }
                    }
                }
            }
        }

        return isMatch;
    }

    /**
     * Returns a constant, so equal devices always share a hash code, as equals requires.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String s) {
        pushToken = s;
    }

    public boolean hasAppVersion() {
        return appVersion != null;
    }

    public boolean hasPlatform() {
        return platform != null;
    }

    /**
     * Empty hook called at the start of fromJson, toJson and write, and at the end of read.
     */
    public void initialize() {
    }

    public void setAppVersion(String s) {
        appVersion = s;
    }

    /**
     * Puts only non-null fields, so an all-null device adds no keys, and fromJson on that output
     * leaves the target device's fields as they were.
     */
    @Override
    public void toJson(JSONObject outJSONObject) throws SerializationException {
        initialize();

        try {
            if (deviceId != null) {
                outJSONObject.put(DEVICE_ID_FIELD.getName(), deviceId);
            }

            if (appVersion != null) {
                outJSONObject.put(APP_VERSION_FIELD.getName(), appVersion);
            }

            if (platform != null) {
                outJSONObject.put(PLATFORM_FIELD.getName(), platform);
            }

            if (pushToken != null) {
                outJSONObject.put(PUSH_TOKEN_FIELD.getName(), pushToken);
            }

        } catch (Exception e) {
            throw new SerializationException(e);
        }

    }

    /**
     * Emits the struct header, then each non-null field as field begin, string and field end in id
     * order 1, 2, 10, 20, then writeFieldStop and writeStructEnd, the framing read's loop
     * consumes.
     */
    @Override
    public void write(Protocol outProtocol) throws SerializationException {
        initialize();

        outProtocol.writeStructBegin(STRUCT_DESC);

        if (deviceId != null) {
            outProtocol.writeFieldBegin(DEVICE_ID_FIELD);
            outProtocol.writeString(deviceId);
            outProtocol.writeFieldEnd();
        }

        if (appVersion != null) {
            outProtocol.writeFieldBegin(APP_VERSION_FIELD);
            outProtocol.writeString(appVersion);
            outProtocol.writeFieldEnd();
        }

        if (platform != null) {
            outProtocol.writeFieldBegin(PLATFORM_FIELD);
            outProtocol.writeString(platform);
            outProtocol.writeFieldEnd();
        }

        if (pushToken != null) {
            outProtocol.writeFieldBegin(PUSH_TOKEN_FIELD);
            outProtocol.writeString(pushToken);
            outProtocol.writeFieldEnd();
        }

        outProtocol.writeFieldStop();
        outProtocol.writeStructEnd();
    }

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public void setPlatform(String s) {
        platform = s;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatform() {
        return platform;
    }
}
