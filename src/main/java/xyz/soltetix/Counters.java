/*
 * Carries four int values that travel either as a JSON object or as a field-tagged struct through
 * a Protocol. The four static FieldDescriptors supply both the JSON keys and the wire ids 1 to 4,
 * each with type code 8. Reading merges into the existing object: only fields found in the input
 * are overwritten and marked in setFlags, while writing always emits all four. Equality compares
 * the four values only.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class Counters implements Codable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor alphaField = new FieldDescriptor("27F8D7CAF258B8D843E2E07E344A9EF2", (byte) 8, (short) 1, CipherProvider2.getInstance());
    public static final FieldDescriptor betaField = new FieldDescriptor("70396340E757565F42658EBA8F3BB71A", (byte) 8, (short) 2, CipherProvider2.getInstance());
    public static final FieldDescriptor gammaField = new FieldDescriptor("3A7B5E7259CE7C5F41F17CB753BE07CA", (byte) 8, (short) 3, CipherProvider2.getInstance());
    public static final FieldDescriptor deltaField = new FieldDescriptor("5BCE2E7D7B0FB28D22FA800D98451E02", (byte) 8, (short) 4, CipherProvider2.getInstance());


    private int alpha;
    private int beta;
    private int gamma;
    private int delta;
    /**
     * Presence marks, indexed 0 to 3 for alpha to delta. The readers and the setXxxSet methods set
     * them, and equals, toJson and writeTo do not consult them.
     */
    private boolean[] setFlags = new boolean[4];

    /**
     * Empty, so every call from the read and write paths passes. Any check added here runs before
     * JSON reads and all writes, and after wire reads.
     */
    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (!(that instanceof Counters))
            return false;
        return sameAs((Counters) that);
    }


    public boolean sameAs(Counters other) {
        return (other != null) &&
                alpha == other.alpha
                && beta == other.beta
                && gamma == other.gamma
                && delta == other.delta;
    }


    /**
     * Returns 0 for every instance, so objects that are equal by sameAs always share a hash code,
     * and all instances land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }


    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        validate();

        // A missing key leaves the old value and flag untouched, and a present key whose value
        // optInt cannot read as a number yields 0. A null jo fails at the first has call, and that
        // exception, like any other here, is rethrown wrapped in SerializationException.
        try {
            if (jo.has(alphaField.getName())) {
                alpha = jo.optInt(alphaField.getName());
                setAlphaSet(true);
            }
            if (jo.has(betaField.getName())) {
                beta = jo.optInt(betaField.getName());
                setBetaSet(true);
            }
            if (jo.has(gammaField.getName())) {
                gamma = jo.optInt(gammaField.getName());
                setGammaSet(true);
            }
            if (jo.has(deltaField.getName())) {
                delta = jo.optInt(deltaField.getName());
                setDeltaSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Fields may arrive in any order; each is handled by its id, and a repeated id simply
        // overwrites the earlier value.
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            // A known id with an unexpected type, and any unknown id, is passed to
            // ProtocolUtil.skip so the stream stays aligned on the next field header.
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        alpha = iprot.readInt();
                        setAlphaSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        beta = iprot.readInt();
                        setBetaSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        gamma = iprot.readInt();
                        setGammaSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 8) {
                        delta = iprot.readInt();
                        setDeltaSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Runs after every field, whether it was read or skipped, before the next
            // readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    public void setAlphaSet(boolean toIndicate) {
        setFlags[0] = toIndicate;
    }

    public void setBetaSet(boolean toIndicate) {
        setFlags[1] = toIndicate;
    }

    public void setGammaSet(boolean toIndicate) {
        setFlags[2] = toIndicate;
    }

    public void setDeltaSet(boolean toIndicate) {
        setFlags[3] = toIndicate;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws SerializationException {
        validate();

        try {
            // All four values are written even when never set, so unset fields appear as 0.
            jsonObject.put(alphaField.getName(), alpha);
            jsonObject.put(betaField.getName(), beta);
            jsonObject.put(gammaField.getName(), gamma);
            jsonObject.put(deltaField.getName(), delta);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeTo(Protocol oprot) throws SerializationException {
        validate();
        // Each descriptor carries the same id and type code 8 that mergeFrom dispatches on, so a
        // writeTo followed by mergeFrom restores all four values.
        oprot.writeStructBegin(structDesc);
        oprot.writeFieldBegin(alphaField);
        oprot.writeInt(alpha);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(betaField);
        oprot.writeInt(beta);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(gammaField);
        oprot.writeInt(gamma);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(deltaField);
        oprot.writeInt(delta);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

}
