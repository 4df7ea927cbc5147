/*
 * Lets each record override only the read, write and JSON hooks it chooses, while callers may use
 * any of the names. The stream readers form one ring from read to readFrom and back to read. The
 * writers form another ring from write to writeTo. The JSON readers and the JSON writers form two
 * small rings. Each default only calls the next name. A class must override at least one method in
 * every ring it uses, or a call goes round forever and ends in StackOverflowError.
 */
package xyz.soltetix;

import org.json.JSONObject;

/**
 * A record that reads and writes itself through a Protocol (by field id) and through JSON (by
 * field name). The records name the same four acts differently and each overrides one name per
 * act; the defaults chain each group in a ring, so any name reaches the one a class wrote.
 */
public interface Codable {

    /**
     * ConfigList overrides mergeFrom, so read passes through fromStream, readFromStream and
     * readFields, then stops at mergeFrom.
     */
    default void read(Protocol protocol) throws SerializationException { fromStream(protocol); }

    default void fromStream(Protocol protocol) throws SerializationException { readFromStream(protocol); }

    default void readFromStream(Protocol protocol) throws SerializationException { readFields(protocol); }

    default void readFields(Protocol protocol) throws SerializationException { mergeFrom(protocol); }

    default void mergeFrom(Protocol protocol) throws SerializationException { readFrom(protocol); }

    default void readFrom(Protocol protocol) throws SerializationException { read(protocol); }

    default void write(Protocol protocol) throws SerializationException { toStream(protocol); }

    default void toStream(Protocol protocol) throws SerializationException { writeToStream(protocol); }

    default void writeToStream(Protocol protocol) throws SerializationException { writeFields(protocol); }

    default void writeFields(Protocol protocol) throws SerializationException { writeTo(protocol); }

    default void writeTo(Protocol protocol) throws SerializationException { write(protocol); }

    default void fromJson(JSONObject json) throws SerializationException { readFromJson(json); }

    default void readFromJson(JSONObject json) throws SerializationException { mergeFromJson(json); }

    default void mergeFromJson(JSONObject json) throws SerializationException { fromJson(json); }

    default void toJson(JSONObject json) throws SerializationException { writeToJson(json); }

    default void writeToJson(JSONObject json) throws SerializationException { toJson(json); }
}
