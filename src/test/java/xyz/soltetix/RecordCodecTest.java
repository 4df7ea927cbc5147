/*
 * Round-trips Device2, Playlist, StatsGroup and EditConfig records through JsonUtil's JSON and
 * through BinaryProtocol, and checks value equality and the errors that bad input gives. written()
 * can put extra fields on the same protocol before the record's own writeTo, so the reader meets
 * them first; readBack always decodes into a fresh Device2. Every round trip is judged by equals,
 * so a field lost or changed by either codec makes assertEquals fail.
 */
package xyz.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.common.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordCodecTest {

    /** A filter item with a nested record, a list of records and a null string. */
    private static Device2 filterItem() {
        // Both Readings go in the list: the first with a label and count, the second left unset,
        // so default values travel too.
        Reading reading = new Reading();
        reading.setLabel("warm");
        reading.setCount(3);
        EditConfig detail = new EditConfig();
        detail.setBold(true);
        Device2 item = new Device2();
        item.setTitle("Sepia");
        item.setItems(new Vector(Arrays.asList(reading, new Reading())));
        item.setDetail(detail);
        item.setSize(2);
        item.setMode(5);
        return item;
    }

    private static byte[] written(Codable record, FieldDescriptor... extras) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BinaryProtocol out = new BinaryProtocol(bytes);
        // Each extra is a field header followed by one value of its declared type.
        for (FieldDescriptor extra : extras) {
            out.writeFieldBegin(extra);
            writeValue(out, extra.type);
        }
        record.writeTo(out);
        return bytes.toByteArray();
    }

    /**
     * Each type code is paired with the write call for that type. A code not listed writes no
     * value after its header.
     */
    private static void writeValue(Protocol out, byte type) throws Exception {
        switch (type) {
            case 2: out.writeBool(true); break;
            case 4: out.writeDouble(1.5); break;
            case 8: out.writeI32(7); break;
            case 10: out.writeI64(1L << 40); break;
            case 11: out.writeString("x"); break;
            case 12: new Reading().writeTo(out); break;
            // The header counts one entry, and exactly one string key and one Reading follow, so
            // the header and the body agree.
            case 13: out.writeMapBegin(new MapHeader((byte) 11, (byte) 12, 1)); out.writeString("k"); new Reading().writeTo(out); break;
            // Two strings follow a header that counts 2.
            case 15: out.writeListBegin(new ListHeader((byte) 11, 2)); out.writeString("a"); out.writeString("b"); break;
        }
    }

    private static Device2 readBack(byte[] bytes) throws Exception {
        Device2 back = new Device2();
        back.readFrom(new BinaryProtocol(new ByteArrayInputStream(bytes)));
        return back;
    }

    @Test
    public void j21a_recordToJsonAndBack() throws Exception {
        Device2 item = filterItem();
        String json = JsonUtil.toJson(item);
        // A field that was never set, here the one under NAME_FIELD, is left out of the JSON
        // instead of being written as null.
        assertFalse(new JSONObject(json).has(Device2.NAME_FIELD.getKey()));
        assertEquals(item, JsonUtil.fromJson(json, Device2.class));

        Playlist album = new Playlist();
        album.setTitle("Camera");
        album.setTracks(new Vector(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")));
        List<Playlist> albums = Arrays.asList(album, new Playlist());
        // A list holding a filled Playlist and an empty one comes back equal, item by item.
        assertEquals(albums, JsonUtil.parseList(JsonUtil.toJsonArray(albums), Playlist.class));
    }

    @Test
    public void j21b_binaryRoundTripByFieldId() throws Exception {
        Device2 item = filterItem();
        assertEquals(item, readBack(written(item)));

        // Built with a Hashtable and one LongStats entry under "day", so the binary form of a map
        // of records is checked too.
        StatsGroup group = new StatsGroup(1L, 2L, new java.util.Hashtable());
        group.putEntry("day", new LongStats(5L, 1L, 2L, 0));
        StatsGroup groupBack = new StatsGroup();
        groupBack.readFrom(new BinaryProtocol(new ByteArrayInputStream(written(group))));
        assertEquals(group, groupBack);
    }

    @Test
    public void j21b_unknownIdsOfEveryTypeAndMistypedIdsAreSkipped() throws Exception {
        List<FieldDescriptor> extras = new ArrayList<>();
        // One unknown field, id 99, for each of the eight type codes writeValue handles. Each must
        // be skipped whole, including the nested Reading, the map and the list.
        for (byte type : new byte[] {2, 4, 8, 10, 11, 12, 13, 15}) {
            extras.add(new FieldDescriptor("", type, (short) 99, null));
        }
        // id 1 is Device2's version, an i32; sent as a string it is skipped
        extras.add(new FieldDescriptor("", (byte) 11, (short) 1, null));
        Device2 item = filterItem();
        // This is equal to the plain item only if every extra was skipped and the reader stayed in
        // step for the record's own fields.
        assertEquals(item, readBack(written(item, extras.toArray(new FieldDescriptor[0]))));
    }

    @Test
    public void j21c_recordsCompareByValue() throws Exception {
        List<EditConfig> fonts = new ArrayList<>();
        fonts.add(new EditConfig());
        // The second entry is a JSON copy of filterItem's detail, whose only set field is bold.
        fonts.add(JsonUtil.fromJson(JsonUtil.toJson(filterItem().getDetail()), EditConfig.class));
        EditConfig bold = new EditConfig();
        bold.setBold(true);
        // indexOf and remove use equals, so a separately built bold EditConfig finds the copy at 1
        // and removes only that one.
        assertEquals(1, fonts.indexOf(bold));
        assertTrue(fonts.remove(bold));
        assertEquals(1, fonts.size());

        Reading empty = new Reading();
        empty.setLabel("");
        // An empty string differs from an unset label, and an empty Vector from unset items: unset
        // and empty are distinct values.
        assertFalse(new Reading().equals(empty));
        Device2 noItems = new Device2();
        noItems.setItems(new Vector());
        assertFalse(new Device2().equals(noItems));
    }

    @Test
    public void badInputGivesSerializationException() throws Exception {
        JSONObject notAList = new JSONObject().put(Device2.ITEMS_FIELD.getKey(), "not a list");
        try {
            // A string where ITEMS_FIELD expects a list makes the record's own fromJson throw
            // SerializationException.
            new Device2().fromJson(notAList);
            fail();
        } catch (SerializationException expected) {
        }
        // JsonUtil's helpers do not throw here. Malformed JSON gives null, and a list of numbers
        // where EditConfig objects are expected gives an empty list.
        assertNull(JsonUtil.fromJson("{not json", Device2.class));
        assertTrue(JsonUtil.parseList("[1, 2]", EditConfig.class).isEmpty());

        byte[] whole = written(filterItem());
        // The first input is the whole record cut at half its length, so reading stops in the
        // middle of the data.
        byte[][] bad = {Arrays.copyOf(whole, whole.length / 2), {7, 0, 9}, {15, 0, 5, 8, -1, -1, -1, -1}};
        for (byte[] bytes : bad) { // cut short, unknown type code 7, negative list size
            try {
                // Each input must end in SerializationException. A partial record fails at fail(),
                // and any other exception escapes and fails the test.
                readBack(bytes);
                fail();
            } catch (SerializationException expected) {
            }
        }
    }
}
