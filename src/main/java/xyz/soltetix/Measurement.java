package xyz.soltetix;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wire struct with four ints (fields 1–4), a list of Counters (field 5) and a long (field
 * 6).
 */
public class Measurement implements Codable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor startValueField = new FieldDescriptor("50F9718335D6B5FCFA7D71E93017A35C", (byte) 8, (short) 1, CipherProvider2.getInstance());
    public static final FieldDescriptor endValueField = new FieldDescriptor("EC0AA407D62A8B0DBD252A5B166A1915", (byte) 8, (short) 2, CipherProvider2.getInstance());
    public static final FieldDescriptor stepValueField = new FieldDescriptor("E6F70C269D6230BDEA8F7A432D2ABD63", (byte) 8, (short) 3, CipherProvider2.getInstance());
    public static final FieldDescriptor scaleField = new FieldDescriptor("F752E863C833E4E82DFC09AE089ACD36", (byte) 8, (short) 4, CipherProvider2.getInstance());
    public static final FieldDescriptor samplesField = new FieldDescriptor("AD166AE58F4EE4D03B3DE76F84B9EDAE", (byte) 15, (short) 5, CipherProvider2.getInstance());
    public static final FieldDescriptor timestampField = new FieldDescriptor("E41FFC08C9BF8EE9337154F99E001AE7", (byte) 10, (short) 6, CipherProvider2.getInstance());

    private int startValue;
    private int endValue;
    private int stepValue;
    /**
     * When input lacks field 4, this default of 1 is kept and is what toJson and writeTo emit, not
     * 0.
     */
    private int scale = 1;
    private long timestamp;
    private Vector samples;
    private boolean[] setFlags = new boolean[5];

    public int getStartValue() {
        return startValue;
    }

    public int getEndValue() {
        return endValue;
    }

    public void setEndValue(int toSet) {
        endValue = toSet;
        setEndValueSet(true);
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int toSet) {
        stepValue = toSet;
        setStepValueSet(true);
    }

    public int getScale() {
        return scale;
    }

    public Vector getSamples() {
        return samples;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setStartValueSet(boolean toIndicate) {
        setFlags[0] = toIndicate;
    }

    public void setEndValueSet(boolean toIndicate) {
        setFlags[1] = toIndicate;
    }

    public void setStepValueSet(boolean toIndicate) {
        setFlags[2] = toIndicate;
    }

    public void setScaleSet(boolean toIndicate) {
        setFlags[3] = toIndicate;
    }


    public void setSamplesSet(boolean toIndicate) {
        setFlags[4] = toIndicate;
    }

    public void validate() {
    }


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (!(that instanceof Measurement))
            return false;
        return sameAs((Measurement) that);
    }


    public boolean hasSamples() {
        return samples != null;
    }


    /**
     * All six values must match. For samples, null and empty lists are unequal. Set flags are not
     * compared, so an unset 0 equals an explicitly read 0.
     */
    public boolean sameAs(Measurement other) {
        return (other != null) &&
                startValue == other.startValue
                && endValue == other.endValue
                && stepValue == other.stepValue
                && scale == other.scale
                && (!(hasSamples() || other.hasSamples()) || (hasSamples() && other.hasSamples() && samples.equals(other.samples)))
                && timestamp == other.timestamp;
    }


    /**
     * A constant hash stays consistent with equals for any two equal instances.
     */
    @Override
    public int hashCode() {
        return 0;
    }


    @Override
    public void mergeFromJson(JSONObject jo) throws SerializationException {
        validate();

        try {
            if (jo.has(startValueField.getName())) {
                // optInt yields 0 for a value it cannot read as a number, so a malformed entry
                // becomes 0 rather than an error.
                startValue = jo.optInt(startValueField.getName());
                setStartValueSet(true);
            }
            if (jo.has(endValueField.getName())) {
                endValue = jo.optInt(endValueField.getName());
                setEndValueSet(true);
            }
            if (jo.has(stepValueField.getName())) {
                stepValue = jo.optInt(stepValueField.getName());
                setStepValueSet(true);
            }
            if (jo.has(scaleField.getName())) {
                scale = jo.optInt(scaleField.getName());
                setScaleSet(true);
            }
            if (jo.has(samplesField.getName())) {
                // A non-array value makes this null. length() then throws, wrapped as
                // SerializationException.
                JSONArray samples__Array = jo.optJSONArray(samplesField.getName());
                samples = new Vector(samples__Array.length());
                for (int i = 0; i < samples__Array.length(); i++) {
                    Counters samples_ = new Counters();
                    JSONObject samples__Entry = samples__Array.optJSONObject(i);
                    samples_.mergeFromJson(samples__Entry);
                    samples.addElement(samples_);
                }
            }
            if (jo.has(timestampField.getName())) {
                // optLong keeps the full 64-bit range, for example 1234567890123 survives
                // unchanged, where optInt would not.
                timestamp = jo.optLong(timestampField.getName());
                setSamplesSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void mergeFrom(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == 8) {
                        startValue = iprot.readInt();
                        setStartValueSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 8) {
                        endValue = iprot.readInt();
                        setEndValueSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == 8) {
                        stepValue = iprot.readInt();
                        setStepValueSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if (schemeField.type == 8) {
                        scale = iprot.readInt();
                        setScaleSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5:
                    if (schemeField.type == 15) {
                        ListHeader _list3 = iprot.readListBegin();
                        // A zero-length list still sets samples to a non-null Vector, so
                        // hasSamples becomes true.
                        samples = new Vector(_list3.size);
                        for (int _i4 = 0; _i4 < _list3.size; ++_i4) {
                            Counters _elem5;
                            _elem5 = new Counters();
                            _elem5.mergeFrom(iprot);
                            samples.addElement(_elem5);
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6:
                    // Type 10 is the code paired with readLong. A field 6 sent with the int type 8
                    // is skipped, not widened.
                    if (schemeField.type == 10) {
                        timestamp = iprot.readLong();
                        setSamplesSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }


    @Override
    public void toJson(JSONObject jsonObject) throws SerializationException {
        validate();

        try {
            jsonObject.put(startValueField.getName(), (int) startValue);
            jsonObject.put(endValueField.getName(), (int) endValue);
            jsonObject.put(stepValueField.getName(), (int) stepValue);
            jsonObject.put(scaleField.getName(), (int) scale);
            if (samples != null) {
                JSONArray samples__Array = new JSONArray();
                Enumeration samples__Enum = samples.elements();
                while (samples__Enum.hasMoreElements()) {
                    Counters samples_Entry = (Counters) samples__Enum.nextElement();
                    JSONObject samples_Value = new JSONObject();
                    samples_Entry.toJson(samples_Value);
                    samples__Array.put(samples_Value);
                }
                jsonObject.put(samplesField.getName(), samples__Array);
            }
            // The long cast keeps JSON output as a long, matching optLong on the way back in.
            jsonObject.put(timestampField.getName(), (long) timestamp);

        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeTo(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        oprot.writeFieldBegin(startValueField);
        oprot.writeInt(startValue);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(endValueField);
        oprot.writeInt(endValue);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(stepValueField);
        oprot.writeInt(stepValue);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(scaleField);
        oprot.writeInt(scale);
        oprot.writeFieldEnd();
        if (samples != null) {
            oprot.writeFieldBegin(samplesField);
            // 12 is the element type for nested structs. The size must match the writeTo calls
            // that follow.
            oprot.writeListBegin(new ListHeader((byte) 12, samples.size()));
            Enumeration samplesElements = samples.elements();
            while (samplesElements.hasMoreElements()) {
                Counters samples_element = (Counters) samplesElements.nextElement();
                samples_element.writeTo(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(timestampField);
        oprot.writeLong(timestamp);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
