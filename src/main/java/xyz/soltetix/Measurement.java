/*
 * Holds four int settings, an optional list of Counters and a long timestamp, and converts them to
 * and from JSON and a Protocol stream. Each read path merges into the current object, so absent
 * fields keep their prior values. Nested Counters are handled by delegating to their own
 * mergeFromJson, mergeFrom, toJson and writeTo. The samples list is emitted only when non-null and
 * every other field always; equality compares every value and compares the list element by
 * element.
 */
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
     * Defaults to 1 rather than 0, so a struct never given a scale reports 1 and the writers send
     * 1.
     */
    private int scale = 1;
    private long timestamp;
    /**
     * Holds Counters elements. Null means no list at all, which differs from an empty list in both
     * equality and output.
     */
    private Vector samples;
    /**
     * Presence marks written by the setXxxSet methods; equality and the writers do not consult
     * them.
     */
    private boolean[] setFlags = new boolean[5];

    public int getStartValue() {
        return startValue;
    }

    public int getEndValue() {
        return endValue;
    }

    /**
     * Sets the value and marks it present, the same way a read does.
     */
    public void setEndValue(int value) {
        endValue = value;
        setEndValueSet(true);
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int value) {
        stepValue = value;
        setStepValueSet(true);
    }

    public int getScale() {
        return scale;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this object's state and
     * its output.
     */
    public Vector getSamples() {
        return samples;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setStartValueSet(boolean present) {
        setFlags[0] = present;
    }

    public void setEndValueSet(boolean present) {
        setFlags[1] = present;
    }

    public void setStepValueSet(boolean present) {
        setFlags[2] = present;
    }

    public void setScaleSet(boolean present) {
        setFlags[3] = present;
    }


    public void setSamplesSet(boolean present) {
        setFlags[4] = present;
    }

    public void validate() {
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof Measurement))
            return false;
        return sameAs((Measurement) obj);
    }


    public boolean hasSamples() {
        return samples != null;
    }


    /**
     * Samples match when both are null, or when both are non-null and Vector.equals finds the same
     * size and equal Counters in the same order, each compared by Counters.sameAs. For example, an
     * empty list compared with null is unequal.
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


    @Override
    public int hashCode() {
        // Constant 0 for every instance, so equal objects always share a hash code.
        return 0;
    }


    @Override
    public void mergeFromJson(JSONObject json) throws SerializationException {
        validate();

        try {
            // Only keys present in json overwrite fields, and a non-numeric value read with optInt
            // or optLong becomes 0.
            if (json.has(startValueField.getName())) {
                startValue = json.optInt(startValueField.getName());
                setStartValueSet(true);
            }
            if (json.has(endValueField.getName())) {
                endValue = json.optInt(endValueField.getName());
                setEndValueSet(true);
            }
            if (json.has(stepValueField.getName())) {
                stepValue = json.optInt(stepValueField.getName());
                setStepValueSet(true);
            }
            if (json.has(scaleField.getName())) {
                scale = json.optInt(scaleField.getName());
                setScaleSet(true);
            }
            // A present samples key replaces the whole list rather than appending to it. If the
            // value is not an array, optJSONArray returns null and the length call throws, and a
            // null or failing element makes the nested Counters read throw. Either way the catch
            // wraps the error in SerializationException, and samples may already hold a partly
            // filled list.
            if (json.has(samplesField.getName())) {
                JSONArray samplesArray = json.optJSONArray(samplesField.getName());
                samples = new Vector(samplesArray.length());
                for (int i = 0; i < samplesArray.length(); i++) {
                    Counters sample = new Counters();
                    sample.mergeFromJson(samplesArray.optJSONObject(i));
                    samples.addElement(sample);
                }
            }
            if (json.has(timestampField.getName())) {
                timestamp = json.optLong(timestampField.getName());
                setSamplesSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void mergeFrom(Protocol protocol) throws SerializationException {
        protocol.readStructBegin();
        while (true) {
            // Reads field headers until one has type 0. Each field is handled by its id in any
            // order and a repeated id overwrites; a known id with the wrong type, or an unknown
            // id, is skipped so the stream stays aligned.
            FieldDescriptor field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        startValue = protocol.readInt();
                        setStartValueSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        endValue = protocol.readInt();
                        setEndValueSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        stepValue = protocol.readInt();
                        setStepValueSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 8) {
                        scale = protocol.readInt();
                        setScaleSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 15) {
                        // The header size gives the element count, and each iteration lets
                        // Counters.mergeFrom consume one whole nested struct. A negative size
                        // makes the Vector constructor throw IllegalArgumentException, which
                        // propagates unwrapped because this method has no catch.
                        ListHeader header = protocol.readListBegin();
                        samples = new Vector(header.size);
                        for (int i = 0; i < header.size; ++i) {
                            Counters sample = new Counters();
                            sample.mergeFrom(protocol);
                            samples.addElement(sample);
                        }
                        protocol.readListEnd();
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 10) {
                        timestamp = protocol.readLong();
                        setSamplesSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // Called after every field, handled or skipped, before the next header is read.
            protocol.readFieldEnd();
        }
    }


    @Override
    public void toJson(JSONObject json) throws SerializationException {
        validate();

        try {
            json.put(startValueField.getName(), startValue);
            json.put(endValueField.getName(), endValue);
            json.put(stepValueField.getName(), stepValue);
            json.put(scaleField.getName(), scale);
            // A null list is omitted, so merging this JSON into an existing object leaves that
            // object's samples as they were.
            if (samples != null) {
                JSONArray samplesArray = new JSONArray();
                Enumeration elements = samples.elements();
                while (elements.hasMoreElements()) {
                    Counters sample = (Counters) elements.nextElement();
                    JSONObject sampleJson = new JSONObject();
                    sample.toJson(sampleJson);
                    samplesArray.put(sampleJson);
                }
                json.put(samplesField.getName(), samplesArray);
            }
            // timestamp goes out as a long, matching optLong on the way back in.
            json.put(timestampField.getName(), timestamp);

        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }


    @Override
    public void writeTo(Protocol protocol) throws SerializationException {
        validate();
        // Each descriptor carries the id and type code that mergeFrom dispatches on: 8 for ids 1
        // to 4, 15 for the list at 5, and 10 for the long at 6.
        protocol.writeStructBegin(structDesc);
        protocol.writeFieldBegin(startValueField);
        protocol.writeInt(startValue);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(endValueField);
        protocol.writeInt(endValue);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(stepValueField);
        protocol.writeInt(stepValue);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(scaleField);
        protocol.writeInt(scale);
        protocol.writeFieldEnd();
        if (samples != null) {
            protocol.writeFieldBegin(samplesField);
            // The header declares element type code 12 and the list's size, followed by that many
            // nested Counters structs, which mergeFrom reads back one per counted iteration.
            protocol.writeListBegin(new ListHeader((byte) 12, samples.size()));
            Enumeration elements = samples.elements();
            while (elements.hasMoreElements()) {
                Counters sample = (Counters) elements.nextElement();
                sample.writeTo(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(timestampField);
        protocol.writeLong(timestamp);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
