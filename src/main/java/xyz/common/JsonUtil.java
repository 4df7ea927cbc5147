/*
 * Every public method catches any exception, prints it, and returns null, or an empty list for
 * parseList, so callers must check results rather than catch. Reading creates the record by
 * reflection through a no-argument constructor that must be accessible. The type must implement
 * Codable, or the cast fails and the caller gets the empty result.
 */
package xyz.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.Codable;
import xyz.soltetix.SerializationException;

/**
 * JSON text for the app's records (albums, store items, fonts), through each record's own toJson
 * and fromJson, so the keys are the records' field names.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** The record as JSON text, or null when it cannot be written. */
    public static String toJson(Codable record) {
        try {
            return toJsonObject(record).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The records (each a Codable) as a JSON array text, or null when one cannot be written. */
    public static String toJsonArray(List<?> records) {
        try {
            JSONArray array = new JSONArray();
            for (Object record : records) {
                // An element that is not Codable throws ClassCastException, which makes the whole
                // call return null.
                array.put(toJsonObject((Codable) record));
            }
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A new record of the given Codable type read from the JSON text, or null when it does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return fromJsonObject(new JSONObject(json), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The records in a JSON array text, or an empty list when it does not parse. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = new ArrayList<T>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonObject(array.getJSONObject(i), type));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure drops earlier successes too: if the third of five elements fails, the
            // result is empty, not two records.
            list.clear();
        }
        return list;
    }

    private static JSONObject toJsonObject(Codable record) throws SerializationException {
        JSONObject json = new JSONObject();
        record.toJson(json);
        return json;
    }

    private static <T> T fromJsonObject(JSONObject json, Class<T> type) throws Exception {
        // The instance starts empty and fromJson then fills its fields from the object.
        T record = type.getDeclaredConstructor().newInstance();
        ((Codable) record).fromJson(json);
        return record;
    }
}
