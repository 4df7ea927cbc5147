/*
 * Holds one flat record of string, int, long and double values and converts it both ways: to and
 * from a JSONObject keyed by each FieldDescriptor's getName(), and to and from a Protocol stream
 * of fields tagged with the same descriptors' ids and type codes. A string counts as present when
 * it is non-null. Each numeric value has a slot in setFlags, which its setter and both readers set
 * to true. Both writers emit every numeric field whether or not it was set, except score, which
 * goes out only when its flag is set; they skip null strings. Both readers assign only what the
 * input holds, so reading into a used instance merges rather than replaces.
 */
package xyz.soltetix;

import org.json.JSONObject;

public class ContentRecord implements Codable {
    /**
     * Descriptor built from a name only, with no id or type. writeFields passes it to
     * writeStructBegin to frame the whole record, not any single field.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Each descriptor holds three things: the name that toJson and fromJson use as the JSON key
     * through getName(), a type code (11 string, 8 int, 10 long, 4 double, following the list in
     * readFields) and a field id. writeFields passes the descriptor itself to writeFieldBegin. The
     * case labels in readFields must repeat the same id and type, or a field written here would be
     * skipped when read back.
     */
    public static final FieldDescriptor TITLE_KEY = new FieldDescriptor("590A2922986ED004C1D78ED5CD6E8DA0", (byte) 11, (short) 1, SecureCipher.getInstance());
    public static final FieldDescriptor DESCRIPTION_KEY = new FieldDescriptor("708AC68B47C076852CF688FAAD3AE2D4", (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final FieldDescriptor URL_KEY = new FieldDescriptor("9B964A2246600410CAF1735E81F9B280", (byte) 11, (short) 3, SecureCipher.getInstance());
    public static final FieldDescriptor SEQUENCE_KEY = new FieldDescriptor("189020DAE334A21C8C3939F02A47D72F", (byte) 8, (short) 4, SecureCipher.getInstance());
    public static final FieldDescriptor MEDIA_TYPE_KEY = new FieldDescriptor("B55024AF4310A52E3567956D70DB33E3", (byte) 11, (short) 5, SecureCipher.getInstance());
    public static final FieldDescriptor TOTAL_KEY = new FieldDescriptor("A0568B904EF3FF0634630240827823FA", (byte) 8, (short) 6, SecureCipher.getInstance());
    public static final FieldDescriptor PATH_KEY = new FieldDescriptor("1D12A08B3DE4CE6E491EBE14933AB089", (byte) 11, (short) 7, SecureCipher.getInstance());
    /**
     * Type 10 marks a long. createdAt, updatedAt, expiresAt and timestampMs are the values written
     * with writeI64 and read back with readI64 or optLong.
     */
    public static final FieldDescriptor CREATED_AT_KEY = new FieldDescriptor("9669F8A1DB7FD2E8E4436BCE2DBF9092", (byte) 10, (short) 8, SecureCipher.getInstance());
    public static final FieldDescriptor UPDATED_AT_KEY = new FieldDescriptor("CB5A4C2AE38AE66F76EFFC22F2C1895F", (byte) 10, (short) 9, SecureCipher.getInstance());
    public static final FieldDescriptor BODY_KEY = new FieldDescriptor("9779FA4634DF379A4A78A424AF1E6208", (byte) 11, (short) 10, SecureCipher.getInstance());
    /**
     * Ids are not contiguous: no descriptor uses 11, so status takes 12 right after body's 10.
     * readFields has no case for an unused id and sends such input to its default branch.
     */
    public static final FieldDescriptor STATUS_KEY = new FieldDescriptor("D3BA40BF4FA3B9D8502D0CF9AF1F9CF1", (byte) 8, (short) 12, SecureCipher.getInstance());
    public static final FieldDescriptor REASON_KEY = new FieldDescriptor("90959435B43619F382D0B99A5F49A33C3C6B7F93B94B8DA14E9DD56AC85EC7AF", (byte) 11, (short) 13, SecureCipher.getInstance());
    public static final FieldDescriptor EXPIRES_AT_KEY = new FieldDescriptor("9FAC0C727DE897AB0E6227FB3EF9B467", (byte) 10, (short) 14, SecureCipher.getInstance());
    public static final FieldDescriptor TIMESTAMP_KEY = new FieldDescriptor("35EA33A1BA24E5DD8A1E56C8C9D5EC3E", (byte) 10, (short) 15, SecureCipher.getInstance());
    /**
     * Ids jump from 15 to 20 here. Any incoming field with an id in that gap is skipped by
     * readFields and never stored.
     */
    public static final FieldDescriptor LABEL_KEY = new FieldDescriptor("F068DB11CBB170532011C70A7C07572B", (byte) 11, (short) 20, SecureCipher.getInstance());
    public static final FieldDescriptor DETAIL_KEY = new FieldDescriptor("39A066CF7A35275D4AD06C365DD0F318", (byte) 11, (short) 21, SecureCipher.getInstance());
    public static final FieldDescriptor SUMMARY_KEY = new FieldDescriptor("61AD057EC6911C9DF229C0B6200A6B15", (byte) 11, (short) 22, SecureCipher.getInstance());
    public static final FieldDescriptor NOTE_KEY = new FieldDescriptor("DA38D4BACCA0CD2575B58672C57A41B8", (byte) 11, (short) 23, SecureCipher.getInstance());
    public static final FieldDescriptor TAG_LINE_KEY = new FieldDescriptor("B08DB67C65FEDB759F0D419D6EF61441", (byte) 11, (short) 24, SecureCipher.getInstance());
    public static final FieldDescriptor CAPTION_KEY = new FieldDescriptor("95AC4BA44909AF4C453570BD46957EA3", (byte) 11, (short) 25, SecureCipher.getInstance());
    public static final FieldDescriptor PRIORITY_KEY = new FieldDescriptor("1D5AA58F79F5AFC95B5435D2DAD2EAA7", (byte) 8, (short) 26, SecureCipher.getInstance());
    public static final FieldDescriptor REGION_KEY = new FieldDescriptor("10EE22C1569A5D44EA747294414B2683", (byte) 11, (short) 27, SecureCipher.getInstance());
    public static final FieldDescriptor ZONE_KEY = new FieldDescriptor("CDAA7C8D2F9E714B2B3F2A821EC15399", (byte) 11, (short) 28, SecureCipher.getInstance());
    public static final FieldDescriptor TAG_KEY = new FieldDescriptor("240ED4E79BDEED17220B6C29DED32810", (byte) 11, (short) 29, SecureCipher.getInstance());
    public static final FieldDescriptor OWNER_KEY = new FieldDescriptor("45A334AC6432FECC16D7573716CAB7B9", (byte) 11, (short) 30, SecureCipher.getInstance());
    public static final FieldDescriptor RANK_KEY = new FieldDescriptor("A2B86AD782A880EBDA37E3F4581C48F3", (byte) 8, (short) 31, SecureCipher.getInstance());
    public static final FieldDescriptor LEVEL_KEY = new FieldDescriptor("856E95C4002ED1F5E51CDC396AF5F83B", (byte) 8, (short) 32, SecureCipher.getInstance());
    public static final FieldDescriptor CODE_KEY = new FieldDescriptor("4BD7D3FC874B27173B09935E3E452AC3", (byte) 11, (short) 33, SecureCipher.getInstance());
    /**
     * No descriptor uses id 34, between CODE_KEY and TOKEN_KEY. Input tagged 34 is skipped like
     * any other unknown id.
     */
    public static final FieldDescriptor TOKEN_KEY = new FieldDescriptor("3EDC438308C9E711D26CFEE6989FBF0C", (byte) 11, (short) 35, SecureCipher.getInstance());
    public static final FieldDescriptor HINT_KEY = new FieldDescriptor("0A92FA09097A6B776877312436D547E8", (byte) 11, (short) 36, SecureCipher.getInstance());
    public static final FieldDescriptor BADGE_KEY = new FieldDescriptor("ED836893B8B4C565EBA974045E976D95", (byte) 11, (short) 37, SecureCipher.getInstance());
    public static final FieldDescriptor ICON_KEY = new FieldDescriptor("E4DE21587131C4E296FC6129404F1A76", (byte) 11, (short) 38, SecureCipher.getInstance());
    public static final FieldDescriptor COLOR_KEY = new FieldDescriptor("9A7792E1CC6A88E0225DC70DDC386DE1", (byte) 11, (short) 39, SecureCipher.getInstance());
    /**
     * These three are declared before ids 40 to 47, but writeFields emits fields in rising id
     * order. So extra, score and signature go out after editor (82) and before version (100).
     * isEqualTo and the field list follow declaration order instead and compare these three right
     * after color.
     */
    public static final FieldDescriptor EXTRA_KEY = new FieldDescriptor("C80C613EDE61655B445F650F91D55BBF", (byte) 11, (short) 90, SecureCipher.getInstance());
    /**
     * The one numeric descriptor whose field is optional on output: toJson and writeFields emit it
     * only when isScoreSet() returns true.
     */
    public static final FieldDescriptor SCORE_KEY = new FieldDescriptor("33E5E669038DD444A2DB0F1FB40163D1", (byte) 8, (short) 91, SecureCipher.getInstance());
    public static final FieldDescriptor SIGNATURE_KEY = new FieldDescriptor("65F5B989D79C0F3F28FA8DBE54F4E3FF", (byte) 11, (short) 92, SecureCipher.getInstance());
    public static final FieldDescriptor PAGE_URL_KEY = new FieldDescriptor("8C228510BBC280A077881EBE71074ABC", (byte) 11, (short) 40, SecureCipher.getInstance());
    public static final FieldDescriptor THUMB_URL_KEY = new FieldDescriptor("04808C139900F767E34F09824AB89740", (byte) 11, (short) 41, SecureCipher.getInstance());
    public static final FieldDescriptor SHARE_URL_KEY = new FieldDescriptor("D2BBD492D5315603C39B55613360FE10", (byte) 11, (short) 42, SecureCipher.getInstance());
    public static final FieldDescriptor LINK_URL_KEY = new FieldDescriptor("A75FDC7B2824B5D629D0A166B5942441", (byte) 11, (short) 43, SecureCipher.getInstance());
    public static final FieldDescriptor FOOTER_KEY = new FieldDescriptor("C64E5DED8FC0A833B6B7012A1E3513C5", (byte) 11, (short) 44, SecureCipher.getInstance());
    /**
     * Type 4 is a double. ratio and weight use writeDouble, readDouble and optDouble, and
     * isEqualTo compares them with ==, under which 0.0 and -0.0 count as equal.
     */
    public static final FieldDescriptor RATIO_KEY = new FieldDescriptor("FA3CD8072049481A9CE39A34B97D1636", (byte) 4, (short) 45, SecureCipher.getInstance());
    public static final FieldDescriptor WEIGHT_KEY = new FieldDescriptor("DCDC44FA0FD703B8D901C7AAFB8CE92F", (byte) 4, (short) 46, SecureCipher.getInstance());
    public static final FieldDescriptor SUBTITLE_KEY = new FieldDescriptor("B3815BE7B895D1CB6653EB11D4F1B903", (byte) 11, (short) 47, SecureCipher.getInstance());
    /**
     * Ids restart at 60 after the 40 to 47 block. count and the int fields up to endIndex (71) are
     * always written, so a record that never set them still sends 0 for each.
     */
    public static final FieldDescriptor COUNT_KEY = new FieldDescriptor("132F98CF34B93DBC794A3EDACDDE9F7E", (byte) 8, (short) 60, SecureCipher.getInstance());
    public static final FieldDescriptor DOMAIN_KEY = new FieldDescriptor("40141DBBD7C5A77C04BCA228DBE30615", (byte) 11, (short) 61, SecureCipher.getInstance());
    public static final FieldDescriptor WIDTH_KEY = new FieldDescriptor("396A9836D0A0A858D40B6EFA557EEFC8", (byte) 8, (short) 62, SecureCipher.getInstance());
    public static final FieldDescriptor HEIGHT_KEY = new FieldDescriptor("A901F136F39C4F9B9FD5476F5CF92F10", (byte) 8, (short) 63, SecureCipher.getInstance());
    public static final FieldDescriptor DEPTH_KEY = new FieldDescriptor("2D0CD89B02FE07713230EB072B16B286", (byte) 8, (short) 64, SecureCipher.getInstance());
    public static final FieldDescriptor OFFSET_X_KEY = new FieldDescriptor("009A186DEAC693D8B0D8355BDFCD5BBB", (byte) 8, (short) 65, SecureCipher.getInstance());
    public static final FieldDescriptor OFFSET_Y_KEY = new FieldDescriptor("E9DEBFEC0EA434F49F68E42E0A47B76E", (byte) 8, (short) 66, SecureCipher.getInstance());
    public static final FieldDescriptor VIEW_COUNT_KEY = new FieldDescriptor("4CF72626EECEC02014157EB7631D2B81", (byte) 8, (short) 67, SecureCipher.getInstance());
    public static final FieldDescriptor LIKE_COUNT_KEY = new FieldDescriptor("00C7A2F207EBD5E373B2B702A683CDC4", (byte) 8, (short) 68, SecureCipher.getInstance());
    public static final FieldDescriptor SHARE_COUNT_KEY = new FieldDescriptor("FA8E61BA535224CBCF91057AB2762BD0", (byte) 8, (short) 69, SecureCipher.getInstance());
    public static final FieldDescriptor START_INDEX_KEY = new FieldDescriptor("75ADE76ED5C1457F6DB94494CFFE62F1", (byte) 8, (short) 70, SecureCipher.getInstance());
    public static final FieldDescriptor END_INDEX_KEY = new FieldDescriptor("96E71064B79BF96BCA1410DCC526B41F", (byte) 8, (short) 71, SecureCipher.getInstance());
    public static final FieldDescriptor FORMAT_NAME_KEY = new FieldDescriptor("1B37E19BB888EB00974D2ED07CDBED59", (byte) 11, (short) 72, SecureCipher.getInstance());
    public static final FieldDescriptor MIME_TYPE_KEY = new FieldDescriptor("042846F8E7371D2EEF7B0DBFA2E3567F", (byte) 11, (short) 73, SecureCipher.getInstance());
    public static final FieldDescriptor LANGUAGE_KEY = new FieldDescriptor("F52B3F14BFB67ACA49130B84457B3667", (byte) 11, (short) 74, SecureCipher.getInstance());
    public static final FieldDescriptor ENCODING_KEY = new FieldDescriptor("66A46F3618CF7E4C66D0422822CFC620", (byte) 11, (short) 75, SecureCipher.getInstance());
    public static final FieldDescriptor REVISION_KEY = new FieldDescriptor("7031772154C4431CC1FC9B6AC8FBA689", (byte) 8, (short) 80, SecureCipher.getInstance());
    public static final FieldDescriptor AUTHOR_KEY = new FieldDescriptor("5F227973F1457441EECAF63E7FF1386F", (byte) 11, (short) 81, SecureCipher.getInstance());
    public static final FieldDescriptor EDITOR_KEY = new FieldDescriptor("7D060BCC2D71558FC6363C4072149F9D", (byte) 11, (short) 82, SecureCipher.getInstance());
    /**
     * Highest id in the record, and the last field writeFields emits before writeFieldStop.
     * Because version is written unconditionally, every encoding of a record carries it, as 0 when
     * it was never set.
     */
    public static final FieldDescriptor VERSION_KEY = new FieldDescriptor("554C2451CD0C5D498B6D147A2066F26F", (byte) 8, (short) 100, SecureCipher.getInstance());
    /**
     * Paired with TIMESTAMP_KEY (id 15) and with setTimestamp, whose name differs from the
     * field's. Like every numeric field it starts at 0, and only its flag in setFlags tells an
     * explicit 0 from an untouched one.
     */
    private long timestampMs;
    /**
     * String fields have no flag of their own: null means absent for the hasX methods, both
     * writers and isEqualTo, while an empty string counts as present and is written out.
     */
    private String label;
    private String detail;
    private String summary;
    private String note;
    private String tagLine;
    private String caption;
    private int priority;
    private String region;
    private String zone;
    private String tag;
    private String owner;
    private int rank;
    private int level;
    private String code;
    private String token;
    private String hint;
    private String badge;
    private String icon;
    private String color;
    private String extra;
    private int score;
    private String signature;
    private String pageUrl;
    private String thumbUrl;
    private String shareUrl;
    private String title;
    private String description;
    private String url;
    private int sequence;
    private String mediaType;
    private int total;
    private String path;
    private long createdAt;
    private long updatedAt;
    private String body;
    private int status;
    private String reason;
    private long expiresAt;
    private String linkUrl;
    private String footer;
    /**
     * Doubles with no range limit in this class, but toJson can only put finite values; see the
     * note there.
     */
    private double ratio;
    private double weight;
    private String subtitle;
    private int count;
    private String domain;
    private int width;
    private int height;
    private int depth;
    private int offsetX;
    private int offsetY;
    private int viewCount;
    private int likeCount;
    private int shareCount;
    private int startIndex;
    private int endIndex;
    private String formatName;
    private String mimeType;
    private String language;
    private String encoding;
    private int revision;
    private String author;
    private String editor;
    private int version;
    /**
     * One slot per numeric field, indexed by its mark method: 0 sequence, 1 total, 2 createdAt, 3
     * updatedAt, 4 status, 5 expiresAt, 6 timestamp, 7 priority, 8 rank, 9 level, 10 score, 11
     * ratio, 12 weight, 13 count, 14 width, 15 height, 16 depth, 17 offsetX, 18 offsetY, 19
     * viewCount, 20 likeCount, 21 shareCount, 22 startIndex, 23 endIndex, 24 revision, 25 version.
     * In this class, isScoreSet reads slot 10 to decide output and equality. A new numeric field
     * needs a new index and a longer array.
     */
    private boolean[] setFlags = new boolean[26];

    /**
     * Stores the value without checks and touches no flag, unlike the numeric setters. Passing
     * null makes hasMimeType false again, so both writers leave out id 73 and isEqualTo treats the
     * value as absent.
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Presence here is nullness alone. An empty string set through setPageUrl or read from input
     * counts as present and is written back out as field 40.
     */
    public boolean hasPageUrl() {
        return pageUrl != null;
    }

    /**
     * Field 74, whose JSON key comes from LANGUAGE_KEY.getName(). A non-null value set here
     * survives a round trip through either format, because both writers emit it whenever it is
     * non-null.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Used by isEqualTo, which treats two null thumbUrl values as a match and a null against a
     * non-null as a mismatch before it calls String.equals.
     */
    public boolean hasThumbUrl() {
        return thumbUrl != null;
    }

    /**
     * Replaces any value an earlier fromJson or readFields stored. A later read overwrites it only
     * if its input contains field 75.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * True once shareUrl holds any non-null string, including one read from the JSON key of
     * SHARE_URL_KEY or from field 42 of a stream.
     */
    public boolean hasShareUrl() {
        return shareUrl != null;
    }

    /**
     * Field 81. Setting null drops it from both outputs, so the record written and then read into
     * a fresh instance also comes back with author null.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * In this class only isEqualTo calls this; the writers test linkUrl != null directly, which
     * gives the same answer.
     */
    public boolean hasLinkUrl() {
        return linkUrl != null;
    }

    /**
     * Field 82, the last string field writeFields emits before the 90 to 92 block. null leaves it
     * out of both outputs.
     */
    public void setEditor(String editor) {
        this.editor = editor;
    }

    /**
     * In isEqualTo the footer test shares one condition with the ratio and weight comparisons. A
     * mismatch in any of the three ends the comparison at the same step.
     */
    public boolean hasFooter() {
        return footer != null;
    }

    /**
     * isEqualTo checks subtitle (id 47) together with count. Two null subtitles count as a match.
     */
    public boolean hasSubtitle() {
        return subtitle != null;
    }

    /**
     * In isEqualTo, the domain test sits in the same condition that compares width through
     * endIndex with ==, without looking at their flags.
     */
    public boolean hasDomain() {
        return domain != null;
    }

    /**
     * A non-null formatName is written under id 72 and under the JSON key of FORMAT_NAME_KEY.
     * Otherwise it is left out of both outputs.
     */
    public boolean hasFormatName() {
        return formatName != null;
    }

    /**
     * mimeType is compared right after formatName in isEqualTo, as a plain string whose presence
     * is nullness.
     */
    public boolean hasMimeType() {
        return mimeType != null;
    }

    public boolean hasLanguage() {
        return language != null;
    }

    /**
     * Encoding shares its isEqualTo condition with revision, so a record can differ from another
     * in either and fail at the same step.
     */
    public boolean hasEncoding() {
        return encoding != null;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    /**
     * Editor is the last string field isEqualTo compares. It shares its condition with version,
     * the final test before equal becomes true.
     */
    public boolean hasEditor() {
        return editor != null;
    }

    /**
     * Empty body. It runs first in fromJson, toJson and writeFields, and last in readFields after
     * readStructEnd. So logic placed here would see the record before each JSON decode and each
     * encode, and after each binary decode. Nothing else in this class calls it.
     */
    public void prepare() {
    }

    /**
     * Each numeric setter stores the value and raises its slot in setFlags, here slot 18. The flag
     * stays raised even for 0, so it records that a value was assigned, not that the value is
     * non-zero.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        markOffsetYSet(true);
    }

    /**
     * Field 29. No flag is involved, so setTag(null) fully clears the tag for hasTag, both writers
     * and isEqualTo.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Writes slot 12 directly, so a caller can clear the flag with false while weight keeps its
     * value. Both writers and isEqualTo work from weight itself, not from this flag.
     */
    public void markWeightSet(boolean set) {
        this.setFlags[12] = set;
    }

    /**
     * Caption shares its isEqualTo condition with priority, which is compared by value regardless
     * of its flag.
     */
    public boolean hasCaption() {
        return caption != null;
    }

    /**
     * Raises slot 22. The value is not checked against endIndex; the two are stored, written and
     * compared independently of each other.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        markStartIndexSet(true);
    }

    /**
     * Field 39, the last of the 35 to 39 block. In isEqualTo, color is followed by extra, score
     * and signature before pageUrl, matching declaration order.
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Slot 16. setDepth, fromJson and readFields pass true here whenever they assign depth.
     */
    public void markDepthSet(boolean set) {
        this.setFlags[16] = set;
    }

    /**
     * Owner shares its isEqualTo condition with rank and level, both compared with == whatever
     * their flags say.
     */
    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * Raises slot 23. No order against startIndex is enforced: setEndIndex(2) after
     * setStartIndex(5) is stored and written as given.
     */
    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
        markEndIndexSet(true);
    }

    /**
     * Field 92, written after score and before version. A null signature is omitted from both
     * outputs.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Slot 17. setOffsetX, fromJson and readFields raise it whenever they assign offsetX.
     */
    public void markOffsetXSet(boolean set) {
        this.setFlags[17] = set;
    }

    public boolean hasCode() {
        return code != null;
    }

    /**
     * Raises slot 13. count is always written, so a record that never called this still sends
     * count 0, and whoever reads that output then raises its own count flag.
     */
    public void setCount(int count) {
        this.count = count;
        markCountSet(true);
    }

    /**
     * Field 20, the first id after the gap that follows timestampMs (15).
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Slot 7. Set by setPriority and by both readers when priority is present in their input.
     */
    public void markPrioritySet(boolean set) {
        this.setFlags[7] = set;
    }

    public boolean hasLabel() {
        return label != null;
    }

    /**
     * Raises slot 20. No bound is applied: a negative like count is stored, written and compared
     * like any other int.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        markLikeCountSet(true);
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Slot 14. setWidth and both readers raise it whenever they assign width.
     */
    public void markWidthSet(boolean set) {
        this.setFlags[14] = set;
    }

    public boolean hasZone() {
        return zone != null;
    }

    /**
     * Accepts ContentRecord and its subclasses through instanceof and leaves the field comparison
     * to isEqualTo. Because instanceof is false for null, a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof ContentRecord) && isEqualTo((ContentRecord)o);
    }

    /**
     * Field 44. A null footer is left out of both outputs and matches another null footer in
     * isEqualTo.
     */
    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Slot 22. setStartIndex, fromJson and readFields raise it when they assign startIndex.
     */
    public void markStartIndexSet(boolean set) {
        this.setFlags[22] = set;
    }

    /**
     * Color is compared as a plain string; presence is nullness, as for every string field.
     */
    public boolean hasColor() {
        return color != null;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Slot 23. setEndIndex and both readers raise it when they assign endIndex.
     */
    public void markEndIndexSet(boolean set) {
        this.setFlags[23] = set;
    }

    public boolean hasExtra() {
        return extra != null;
    }

    /**
     * Stores the double and raises slot 11. A NaN or infinite ratio is accepted here, but toJson
     * then fails, because org.json refuses non-finite numbers on put; see toJson.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
        markRatioSet(true);
    }

    /**
     * Raises slot 0. sequence is the first numeric field in id order (4).
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
        markSequenceSet(true);
    }

    /**
     * Long field 8, written with writeI64. Raises slot 2.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        markCreatedAtSet(true);
    }

    /**
     * Field 1, the first field writeFields emits when title is non-null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Copies values from json into this record key by key, using each descriptor's getName() as
     * the key. Keys missing from json leave the current value and flag as they are, so calling
     * this on a populated record merges. For example, a record with title "a" keeps "a" when json
     * has no title key. Any exception inside the block, including the one a null json causes, is
     * rethrown as SerializationException.
     */
    @Override
    public void fromJson(JSONObject json) throws SerializationException {
        prepare();

        try {
            // The has() test guards each read, so a missing key keeps the current value instead of
            // being replaced by optString's fallback.
            if (json.has(TITLE_KEY.getName())) {
                this.title = json.optString(TITLE_KEY.getName());
            }

            if (json.has(DESCRIPTION_KEY.getName())) {
                this.description = json.optString(DESCRIPTION_KEY.getName());
            }

            if (json.has(URL_KEY.getName())) {
                this.url = json.optString(URL_KEY.getName());
            }

            if (json.has(SEQUENCE_KEY.getName())) {
                // optInt falls back to 0 when the value cannot be read as a number, and the flag
                // is still raised. A key holding text such as "abc" therefore leaves sequence at
                // 0, marked as set.
                this.sequence = json.optInt(SEQUENCE_KEY.getName());
                markSequenceSet(true);
            }

            if (json.has(MEDIA_TYPE_KEY.getName())) {
                this.mediaType = json.optString(MEDIA_TYPE_KEY.getName());
            }

            if (json.has(TOTAL_KEY.getName())) {
                this.total = json.optInt(TOTAL_KEY.getName());
                markTotalSet(true);
            }

            if (json.has(PATH_KEY.getName())) {
                this.path = json.optString(PATH_KEY.getName());
            }

            if (json.has(CREATED_AT_KEY.getName())) {
                // Longs go through optLong, which falls back to 0 the same way optInt does. The
                // flag is raised either way.
                this.createdAt = json.optLong(CREATED_AT_KEY.getName());
                markCreatedAtSet(true);
            }

            if (json.has(UPDATED_AT_KEY.getName())) {
                this.updatedAt = json.optLong(UPDATED_AT_KEY.getName());
                markUpdatedAtSet(true);
            }

            if (json.has(BODY_KEY.getName())) {
                this.body = json.optString(BODY_KEY.getName());
            }

            if (json.has(STATUS_KEY.getName())) {
                this.status = json.optInt(STATUS_KEY.getName());
                markStatusSet(true);
            }

            if (json.has(REASON_KEY.getName())) {
                this.reason = json.optString(REASON_KEY.getName());
            }

            if (json.has(EXPIRES_AT_KEY.getName())) {
                this.expiresAt = json.optLong(EXPIRES_AT_KEY.getName());
                markExpiresAtSet(true);
            }

            if (json.has(TIMESTAMP_KEY.getName())) {
                this.timestampMs = json.optLong(TIMESTAMP_KEY.getName());
                markTimestampSet(true);
            }

            if (json.has(LABEL_KEY.getName())) {
                this.label = json.optString(LABEL_KEY.getName());
            }

            if (json.has(DETAIL_KEY.getName())) {
                this.detail = json.optString(DETAIL_KEY.getName());
            }

            if (json.has(SUMMARY_KEY.getName())) {
                this.summary = json.optString(SUMMARY_KEY.getName());
            }

            if (json.has(NOTE_KEY.getName())) {
                this.note = json.optString(NOTE_KEY.getName());
            }

            if (json.has(TAG_LINE_KEY.getName())) {
                this.tagLine = json.optString(TAG_LINE_KEY.getName());
            }

            if (json.has(CAPTION_KEY.getName())) {
                this.caption = json.optString(CAPTION_KEY.getName());
            }

            if (json.has(PRIORITY_KEY.getName())) {
                this.priority = json.optInt(PRIORITY_KEY.getName());
                markPrioritySet(true);
            }

            if (json.has(REGION_KEY.getName())) {
                this.region = json.optString(REGION_KEY.getName());
            }

            if (json.has(ZONE_KEY.getName())) {
                this.zone = json.optString(ZONE_KEY.getName());
            }

            if (json.has(TAG_KEY.getName())) {
                this.tag = json.optString(TAG_KEY.getName());
            }

            if (json.has(OWNER_KEY.getName())) {
                this.owner = json.optString(OWNER_KEY.getName());
            }

            if (json.has(RANK_KEY.getName())) {
                this.rank = json.optInt(RANK_KEY.getName());
                markRankSet(true);
            }

            if (json.has(LEVEL_KEY.getName())) {
                this.level = json.optInt(LEVEL_KEY.getName());
                markLevelSet(true);
            }

            if (json.has(CODE_KEY.getName())) {
                this.code = json.optString(CODE_KEY.getName());
            }

            if (json.has(TOKEN_KEY.getName())) {
                this.token = json.optString(TOKEN_KEY.getName());
            }

            if (json.has(HINT_KEY.getName())) {
                this.hint = json.optString(HINT_KEY.getName());
            }

            if (json.has(BADGE_KEY.getName())) {
                this.badge = json.optString(BADGE_KEY.getName());
            }

            if (json.has(ICON_KEY.getName())) {
                this.icon = json.optString(ICON_KEY.getName());
            }

            if (json.has(COLOR_KEY.getName())) {
                this.color = json.optString(COLOR_KEY.getName());
            }

            if (json.has(PAGE_URL_KEY.getName())) {
                this.pageUrl = json.optString(PAGE_URL_KEY.getName());
            }

            if (json.has(THUMB_URL_KEY.getName())) {
                this.thumbUrl = json.optString(THUMB_URL_KEY.getName());
            }

            if (json.has(SHARE_URL_KEY.getName())) {
                this.shareUrl = json.optString(SHARE_URL_KEY.getName());
            }

            if (json.has(LINK_URL_KEY.getName())) {
                this.linkUrl = json.optString(LINK_URL_KEY.getName());
            }

            if (json.has(FOOTER_KEY.getName())) {
                this.footer = json.optString(FOOTER_KEY.getName());
            }

            if (json.has(RATIO_KEY.getName())) {
                // optDouble falls back to NaN rather than 0 when the value is not numeric. The
                // ratio flag is still raised.
                this.ratio = json.optDouble(RATIO_KEY.getName());
                markRatioSet(true);
            }

            if (json.has(WEIGHT_KEY.getName())) {
                this.weight = json.optDouble(WEIGHT_KEY.getName());
                markWeightSet(true);
            }

            if (json.has(SUBTITLE_KEY.getName())) {
                this.subtitle = json.optString(SUBTITLE_KEY.getName());
            }

            if (json.has(COUNT_KEY.getName())) {
                this.count = json.optInt(COUNT_KEY.getName());
                markCountSet(true);
            }

            if (json.has(DOMAIN_KEY.getName())) {
                this.domain = json.optString(DOMAIN_KEY.getName());
            }

            if (json.has(WIDTH_KEY.getName())) {
                this.width = json.optInt(WIDTH_KEY.getName());
                markWidthSet(true);
            }

            if (json.has(HEIGHT_KEY.getName())) {
                this.height = json.optInt(HEIGHT_KEY.getName());
                markHeightSet(true);
            }

            if (json.has(DEPTH_KEY.getName())) {
                this.depth = json.optInt(DEPTH_KEY.getName());
                markDepthSet(true);
            }

            if (json.has(OFFSET_X_KEY.getName())) {
                this.offsetX = json.optInt(OFFSET_X_KEY.getName());
                markOffsetXSet(true);
            }

            if (json.has(OFFSET_Y_KEY.getName())) {
                this.offsetY = json.optInt(OFFSET_Y_KEY.getName());
                markOffsetYSet(true);
            }

            if (json.has(VIEW_COUNT_KEY.getName())) {
                this.viewCount = json.optInt(VIEW_COUNT_KEY.getName());
                markViewCountSet(true);
            }

            if (json.has(LIKE_COUNT_KEY.getName())) {
                this.likeCount = json.optInt(LIKE_COUNT_KEY.getName());
                markLikeCountSet(true);
            }

            if (json.has(SHARE_COUNT_KEY.getName())) {
                this.shareCount = json.optInt(SHARE_COUNT_KEY.getName());
                markShareCountSet(true);
            }

            if (json.has(START_INDEX_KEY.getName())) {
                this.startIndex = json.optInt(START_INDEX_KEY.getName());
                markStartIndexSet(true);
            }

            if (json.has(END_INDEX_KEY.getName())) {
                this.endIndex = json.optInt(END_INDEX_KEY.getName());
                markEndIndexSet(true);
            }

            if (json.has(FORMAT_NAME_KEY.getName())) {
                this.formatName = json.optString(FORMAT_NAME_KEY.getName());
            }

            if (json.has(MIME_TYPE_KEY.getName())) {
                this.mimeType = json.optString(MIME_TYPE_KEY.getName());
            }

            if (json.has(LANGUAGE_KEY.getName())) {
                this.language = json.optString(LANGUAGE_KEY.getName());
            }

            if (json.has(ENCODING_KEY.getName())) {
                this.encoding = json.optString(ENCODING_KEY.getName());
            }

            if (json.has(REVISION_KEY.getName())) {
                this.revision = json.optInt(REVISION_KEY.getName());
                markRevisionSet(true);
            }

            if (json.has(AUTHOR_KEY.getName())) {
                this.author = json.optString(AUTHOR_KEY.getName());
            }

            if (json.has(EDITOR_KEY.getName())) {
                this.editor = json.optString(EDITOR_KEY.getName());
            }

            // extra, score and signature are read after editor, following their ids 90 to 92. Each
            // key is looked up on its own, so this order has no effect on the result.
            if (json.has(EXTRA_KEY.getName())) {
                this.extra = json.optString(EXTRA_KEY.getName());
            }

            if (json.has(SCORE_KEY.getName())) {
                // Score is read like the other ints and raises slot 10. So JSON that carries a
                // score key makes isScoreSet true, and a later toJson writes the score again.
                this.score = json.optInt(SCORE_KEY.getName());
                markScoreSet(true);
            }

            if (json.has(SIGNATURE_KEY.getName())) {
                this.signature = json.optString(SIGNATURE_KEY.getName());
            }

            if (json.has(VERSION_KEY.getName())) {
                // toJson always includes version, so a record read from that output always has its
                // version flag raised.
                this.version = json.optInt(VERSION_KEY.getName());
                markVersionSet(true);
            }

        } catch (Exception ex) {
            // Wraps any failure, from org.json or from a null argument, so callers catch only
            // SerializationException. Values assigned before the failure stay assigned.
            throw new SerializationException(ex);
        }

    }

    /**
     * Decodes a struct from iprot into this record. It reads field headers until one has type 0.
     * For each header it stores the value when both id and type match a known field, and otherwise
     * skips it. Fields absent from the stream stay unchanged, as in fromJson, and a field that
     * appears twice ends with its last value.
     */
    @Override
    public void readFields(Protocol iprot) throws SerializationException {
        // Mirrors writeStructBegin in writeFields and must pair with readStructEnd after the loop.
        iprot.readStructBegin();

        // field types: 0 end of struct, 4 double, 8 int, 10 long, 11 string
        while (true) {
            // Each header gives the id and type of the next value. Type 0 marks the end of the
            // struct, following the code list above.
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // Dispatch is on the id alone; the type test inside each case decides between reading
            // and skipping. Example: id 4 arriving with type 11 is skipped, so sequence and its
            // flag keep their earlier state.
            switch (field.id) {
                case 1:
                    // A string must arrive as type 11. Any other type under id 1 is skipped rather
                    // than converted.
                    if (field.type == 11) {
                        this.title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.description = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Int fields require type 8, and only a successful read raises the flag. A skipped
                // value leaves the flag untouched.
                case 4:
                    if (field.type == 8) {
                        this.sequence = iprot.readI32();
                        markSequenceSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.mediaType = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 8) {
                        this.total = iprot.readI32();
                        markTotalSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.path = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    // Long fields require type 10. An int-typed value under id 8 is skipped, not
                    // widened.
                    if (field.type == 10) {
                        this.createdAt = iprot.readI64();
                        markCreatedAtSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 10) {
                        this.updatedAt = iprot.readI64();
                        markUpdatedAtSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        this.body = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // There is no case for id 11, so such input reaches the default branch and is
                // skipped.
                case 12:
                    if (field.type == 8) {
                        this.status = iprot.readI32();
                        markStatusSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 11) {
                        this.reason = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == 10) {
                        this.expiresAt = iprot.readI64();
                        markExpiresAtSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == 10) {
                        this.timestampMs = iprot.readI64();
                        markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20:
                    if (field.type == 11) {
                        this.label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 21:
                    if (field.type == 11) {
                        this.detail = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == 11) {
                        this.summary = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == 11) {
                        this.note = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 24:
                    if (field.type == 11) {
                        this.tagLine = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 25:
                    if (field.type == 11) {
                        this.caption = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 26:
                    if (field.type == 8) {
                        this.priority = iprot.readI32();
                        markPrioritySet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 27:
                    if (field.type == 11) {
                        this.region = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 28:
                    if (field.type == 11) {
                        this.zone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 29:
                    if (field.type == 11) {
                        this.tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == 11) {
                        this.owner = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 31:
                    if (field.type == 8) {
                        this.rank = iprot.readI32();
                        markRankSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 32:
                    if (field.type == 8) {
                        this.level = iprot.readI32();
                        markLevelSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 33:
                    if (field.type == 11) {
                        this.code = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 35:
                    if (field.type == 11) {
                        this.token = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 36:
                    if (field.type == 11) {
                        this.hint = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 37:
                    if (field.type == 11) {
                        this.badge = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 38:
                    if (field.type == 11) {
                        this.icon = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 39:
                    if (field.type == 11) {
                        this.color = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == 11) {
                        this.pageUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41:
                    if (field.type == 11) {
                        this.thumbUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 42:
                    if (field.type == 11) {
                        this.shareUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 43:
                    if (field.type == 11) {
                        this.linkUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 44:
                    if (field.type == 11) {
                        this.footer = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Ratio requires type 4. A ratio sent as an int (type 8) is skipped, not converted
                // to a double.
                case 45:
                    if (field.type == 4) {
                        this.ratio = iprot.readDouble();
                        markRatioSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 46:
                    if (field.type == 4) {
                        this.weight = iprot.readDouble();
                        markWeightSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 47:
                    if (field.type == 11) {
                        this.subtitle = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 60:
                    if (field.type == 8) {
                        this.count = iprot.readI32();
                        markCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 61:
                    if (field.type == 11) {
                        this.domain = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 62:
                    if (field.type == 8) {
                        this.width = iprot.readI32();
                        markWidthSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 63:
                    if (field.type == 8) {
                        this.height = iprot.readI32();
                        markHeightSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 64:
                    if (field.type == 8) {
                        this.depth = iprot.readI32();
                        markDepthSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 65:
                    if (field.type == 8) {
                        this.offsetX = iprot.readI32();
                        markOffsetXSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 66:
                    if (field.type == 8) {
                        this.offsetY = iprot.readI32();
                        markOffsetYSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 67:
                    if (field.type == 8) {
                        this.viewCount = iprot.readI32();
                        markViewCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 68:
                    if (field.type == 8) {
                        this.likeCount = iprot.readI32();
                        markLikeCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 69:
                    if (field.type == 8) {
                        this.shareCount = iprot.readI32();
                        markShareCountSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 70:
                    if (field.type == 8) {
                        this.startIndex = iprot.readI32();
                        markStartIndexSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 71:
                    if (field.type == 8) {
                        this.endIndex = iprot.readI32();
                        markEndIndexSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 72:
                    if (field.type == 11) {
                        this.formatName = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 73:
                    if (field.type == 11) {
                        this.mimeType = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 74:
                    if (field.type == 11) {
                        this.language = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 75:
                    if (field.type == 11) {
                        this.encoding = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 80:
                    if (field.type == 8) {
                        this.revision = iprot.readI32();
                        markRevisionSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 81:
                    if (field.type == 11) {
                        this.author = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 82:
                    if (field.type == 11) {
                        this.editor = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 90:
                    if (field.type == 11) {
                        this.extra = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Score is assigned and flagged only when id 91 arrives with type 8. A stream
                // without it leaves isScoreSet as it was.
                case 91:
                    if (field.type == 8) {
                        this.score = iprot.readI32();
                        markScoreSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 92:
                    if (field.type == 11) {
                        this.signature = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 100:
                    if (field.type == 8) {
                        this.version = iprot.readI32();
                        markVersionSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids, such as 11, 16 to 19 or 34, are skipped, so this reader accepts
                // input that carries fields it does not store.
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Runs after every field, including skipped ones, to close the header that
            // readFieldBegin opened.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // prepare runs here after the whole struct is read, the opposite end from fromJson, which
        // calls it before reading.
        prepare();
    }

    /**
     * Slot 0. Raised by setSequence and by both readers when sequence is present.
     */
    public void markSequenceSet(boolean set) {
        this.setFlags[0] = set;
    }

    /**
     * Title presence is nullness. The writers and isEqualTo use the same rule for every string
     * field.
     */
    public boolean hasTitle() {
        return title != null;
    }

    /**
     * Walks every field in descriptor declaration order through nested ifs, and sets equal only
     * when the innermost test passes. The first mismatch ends the walk with false, and a null
     * other also returns false. Strings match when both are null, or both are non-null and
     * String.equals holds. Numeric fields are compared with == on their raw values, without their
     * flags, except score, whose flag takes part.
     */
    public boolean isEqualTo(ContentRecord other) {
        boolean equal = false;
        if (other != null) {
            boolean thisHasTitle = hasTitle();
            boolean otherHasTitle = other.hasTitle();
            // Example: title null on both sides passes. "a" against null fails, and "a" against
            // "a" passes through String.equals.
            if (!thisHasTitle && !otherHasTitle || thisHasTitle && otherHasTitle && title.equals(other.title)) {
                boolean thisHasDescription = hasDescription();
                boolean otherHasDescription = other.hasDescription();
                if (!thisHasDescription && !otherHasDescription || thisHasDescription && otherHasDescription && description.equals(other.description)) {
                    boolean thisHasUrl = hasUrl();
                    boolean otherHasUrl = other.hasUrl();
                    // sequence is compared by value only. A record that called setSequence(0)
                    // equals one that never set it, because both hold 0.
                    if ((!thisHasUrl && !otherHasUrl || thisHasUrl && otherHasUrl && url.equals(other.url)) && sequence == other.sequence) {
                        boolean thisHasMediaType = hasMediaType();
                        boolean otherHasMediaType = other.hasMediaType();
                        if ((!thisHasMediaType && !otherHasMediaType || thisHasMediaType && otherHasMediaType && mediaType.equals(other.mediaType)) && total == other.total) {
                            boolean thisHasPath = hasPath();
                            boolean otherHasPath = other.hasPath();
                            if ((!thisHasPath && !otherHasPath || thisHasPath && otherHasPath && path.equals(other.path)) && createdAt == other.createdAt && updatedAt == other.updatedAt) {
                                boolean thisHasBody = hasBody();
                                boolean otherHasBody = other.hasBody();
                                if ((!thisHasBody && !otherHasBody || thisHasBody && otherHasBody && body.equals(other.body)) && status == other.status) {
                                    boolean thisHasReason = hasReason();
                                    boolean otherHasReason = other.hasReason();
                                    // expiresAt and timestampMs are compared as raw longs; their
                                    // flags in slots 5 and 6 play no part.
                                    if ((!thisHasReason && !otherHasReason || thisHasReason && otherHasReason && reason.equals(other.reason)) && expiresAt == other.expiresAt && timestampMs == other.timestampMs) {
                                        boolean thisHasLabel = hasLabel();
                                        boolean otherHasLabel = other.hasLabel();
                                        if (!thisHasLabel && !otherHasLabel || thisHasLabel && otherHasLabel && label.equals(other.label)) {
                                            boolean thisHasDetail = hasDetail();
                                            boolean otherHasDetail = other.hasDetail();
                                            if (!thisHasDetail && !otherHasDetail || thisHasDetail && otherHasDetail && detail.equals(other.detail)) {
                                                boolean thisHasSummary = hasSummary();
                                                boolean otherHasSummary = other.hasSummary();
                                                if (!thisHasSummary && !otherHasSummary || thisHasSummary && otherHasSummary && summary.equals(other.summary)) {
                                                    boolean thisHasNote = hasNote();
                                                    boolean otherHasNote = other.hasNote();
                                                    if (!thisHasNote && !otherHasNote || thisHasNote && otherHasNote && note.equals(other.note)) {
                                                        boolean thisHasTagLine = hasTagLine();
                                                        boolean otherHasTagLine = other.hasTagLine();
                                                        if (!thisHasTagLine && !otherHasTagLine || thisHasTagLine && otherHasTagLine && tagLine.equals(other.tagLine)) {
                                                            boolean thisHasCaption = hasCaption();
                                                            boolean otherHasCaption = other.hasCaption();
                                                            if ((!thisHasCaption && !otherHasCaption || thisHasCaption && otherHasCaption && caption.equals(other.caption)) && priority == other.priority) {
                                                                boolean thisHasRegion = hasRegion();
                                                                boolean otherHasRegion = other.hasRegion();
                                                                if (!thisHasRegion && !otherHasRegion || thisHasRegion && otherHasRegion && region.equals(other.region)) {
                                                                    boolean thisHasZone = hasZone();
                                                                    boolean otherHasZone = other.hasZone();
                                                                    if (!thisHasZone && !otherHasZone || thisHasZone && otherHasZone && zone.equals(other.zone)) {
                                                                        boolean thisHasTag = hasTag();
                                                                        boolean otherHasTag = other.hasTag();
                                                                        if (!thisHasTag && !otherHasTag || thisHasTag && otherHasTag && tag.equals(other.tag)) {
                                                                            boolean thisHasOwner = hasOwner();
                                                                            boolean otherHasOwner = other.hasOwner();
                                                                            // rank and level join the owner test in one
                                                                            // condition. Example: owner "x" on both sides with
                                                                            // rank 1 against rank 2 fails here.
                                                                            if ((!thisHasOwner && !otherHasOwner || thisHasOwner && otherHasOwner && owner.equals(other.owner)) && rank == other.rank && level == other.level) {
                                                                                boolean thisHasCode = hasCode();
                                                                                boolean otherHasCode = other.hasCode();
                                                                                if (!thisHasCode && !otherHasCode || thisHasCode && otherHasCode && code.equals(other.code)) {
                                                                                    boolean thisHasToken = hasToken();
                                                                                    boolean otherHasToken = other.hasToken();
                                                                                    if (!thisHasToken && !otherHasToken || thisHasToken && otherHasToken && token.equals(other.token)) {
                                                                                        boolean thisHasHint = hasHint();
                                                                                        boolean otherHasHint = other.hasHint();
                                                                                        if (!thisHasHint && !otherHasHint || thisHasHint && otherHasHint && hint.equals(other.hint)) {
                                                                                            boolean thisHasBadge = hasBadge();
                                                                                            boolean otherHasBadge = other.hasBadge();
                                                                                            if (!thisHasBadge && !otherHasBadge || thisHasBadge && otherHasBadge && badge.equals(other.badge)) {
                                                                                                boolean thisHasIcon = hasIcon();
                                                                                                boolean otherHasIcon = other.hasIcon();
                                                                                                if (!thisHasIcon && !otherHasIcon || thisHasIcon && otherHasIcon && icon.equals(other.icon)) {
                                                                                                    boolean thisHasColor = hasColor();
                                                                                                    boolean otherHasColor = other.hasColor();
                                                                                                    if (!thisHasColor && !otherHasColor || thisHasColor && otherHasColor && color.equals(other.color)) {
                                                                                                        boolean thisHasExtra = hasExtra();
                                                                                                        boolean otherHasExtra = other.hasExtra();
                                                                                                        if (!thisHasExtra && !otherHasExtra || thisHasExtra && otherHasExtra && extra.equals(other.extra)) {
                                                                                                            boolean thisHasScore = isScoreSet();
                                                                                                            boolean otherHasScore = other.isScoreSet();
                                                                                                            // The one numeric field compared through its flag.
                                                                                                            // If neither record has it flagged they match
                                                                                                            // whatever score holds: score 5 with the flag
                                                                                                            // cleared by markScoreSet(false) equals a fresh
                                                                                                            // record. If both are flagged the values must match,
                                                                                                            // and one flagged against one not fails.
                                                                                                            if (!thisHasScore && !otherHasScore || thisHasScore && otherHasScore && score == other.score) {
                                                                                                                boolean thisHasSignature = hasSignature();
                                                                                                                boolean otherHasSignature = other.hasSignature();
                                                                                                                if (!thisHasSignature && !otherHasSignature || thisHasSignature && otherHasSignature && signature.equals(other.signature)) {
                                                                                                                    boolean thisHasPageUrl = hasPageUrl();
                                                                                                                    boolean otherHasPageUrl = other.hasPageUrl();
                                                                                                                    if (!thisHasPageUrl && !otherHasPageUrl || thisHasPageUrl && otherHasPageUrl && pageUrl.equals(other.pageUrl)) {
                                                                                                                        boolean thisHasThumbUrl = hasThumbUrl();
                                                                                                                        boolean otherHasThumbUrl = other.hasThumbUrl();
                                                                                                                        if (!thisHasThumbUrl && !otherHasThumbUrl || thisHasThumbUrl && otherHasThumbUrl && thumbUrl.equals(other.thumbUrl)) {
                                                                                                                            boolean thisHasShareUrl = hasShareUrl();
                                                                                                                            boolean otherHasShareUrl = other.hasShareUrl();
                                                                                                                            if (!thisHasShareUrl && !otherHasShareUrl || thisHasShareUrl && otherHasShareUrl && shareUrl.equals(other.shareUrl)) {
                                                                                                                                boolean thisHasLinkUrl = hasLinkUrl();
                                                                                                                                boolean otherHasLinkUrl = other.hasLinkUrl();
                                                                                                                                if (!thisHasLinkUrl && !otherHasLinkUrl || thisHasLinkUrl && otherHasLinkUrl && linkUrl.equals(other.linkUrl)) {
                                                                                                                                    boolean thisHasFooter = hasFooter();
                                                                                                                                    boolean otherHasFooter = other.hasFooter();
                                                                                                                                    // ratio and weight are compared with ==, so 0.0
                                                                                                                                    // equals -0.0 and no tolerance is applied to nearly
                                                                                                                                    // equal values.
                                                                                                                                    if ((!thisHasFooter && !otherHasFooter || thisHasFooter && otherHasFooter && footer.equals(other.footer)) && ratio == other.ratio && weight == other.weight) {
                                                                                                                                        boolean thisHasSubtitle = hasSubtitle();
                                                                                                                                        boolean otherHasSubtitle = other.hasSubtitle();
                                                                                                                                        if ((!thisHasSubtitle && !otherHasSubtitle || thisHasSubtitle && otherHasSubtitle && subtitle.equals(other.subtitle)) && count == other.count) {
                                                                                                                                            boolean thisHasDomain = hasDomain();
                                                                                                                                            boolean otherHasDomain = other.hasDomain();
                                                                                                                                            // Ten int fields from width to endIndex are checked
                                                                                                                                            // in the same condition as domain, each by raw
                                                                                                                                            // value.
                                                                                                                                            if ((!thisHasDomain && !otherHasDomain || thisHasDomain && otherHasDomain && domain.equals(other.domain)) && width == other.width && height == other.height && depth == other.depth && offsetX == other.offsetX && offsetY == other.offsetY && viewCount == other.viewCount && likeCount == other.likeCount && shareCount == other.shareCount && startIndex == other.startIndex && endIndex == other.endIndex) {
                                                                                                                                                boolean thisHasFormatName = hasFormatName();
                                                                                                                                                boolean otherHasFormatName = other.hasFormatName();
                                                                                                                                                if (!thisHasFormatName && !otherHasFormatName || thisHasFormatName && otherHasFormatName && formatName.equals(other.formatName)) {
                                                                                                                                                    boolean thisHasMimeType = hasMimeType();
                                                                                                                                                    boolean otherHasMimeType = other.hasMimeType();
                                                                                                                                                    if (!thisHasMimeType && !otherHasMimeType || thisHasMimeType && otherHasMimeType && mimeType.equals(other.mimeType)) {
                                                                                                                                                        boolean thisHasLanguage = hasLanguage();
                                                                                                                                                        boolean otherHasLanguage = other.hasLanguage();
                                                                                                                                                        if (!thisHasLanguage && !otherHasLanguage || thisHasLanguage && otherHasLanguage && language.equals(other.language)) {
                                                                                                                                                            boolean thisHasEncoding = hasEncoding();
                                                                                                                                                            boolean otherHasEncoding = other.hasEncoding();
                                                                                                                                                            if ((!thisHasEncoding && !otherHasEncoding || thisHasEncoding && otherHasEncoding && encoding.equals(other.encoding)) && revision == other.revision) {
                                                                                                                                                                boolean thisHasAuthor = hasAuthor();
                                                                                                                                                                boolean otherHasAuthor = other.hasAuthor();
                                                                                                                                                                if (!thisHasAuthor && !otherHasAuthor || thisHasAuthor && otherHasAuthor && author.equals(other.author)) {
                                                                                                                                                                    boolean thisHasEditor = hasEditor();
                                                                                                                                                                    boolean otherHasEditor = other.hasEditor();
                                                                                                                                                                    if ((!thisHasEditor && !otherHasEditor || thisHasEditor && otherHasEditor && editor.equals(other.editor)) && version == other.version) {
                                                                                                                                                                        // Reached only when every earlier test has passed,
                                                                                                                                                                        // including the editor and version checks on this
                                                                                                                                                                        // line.
                                                                                                                                                                        equal = true;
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
                    }
                }
            }
        }
        return equal;
    }

    /**
     * Returns the same value for every instance. That meets the contract with equals, since any
     * two equal records share it.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Raises slot 15. setHeight, fromJson and readFields are the callers of markHeightSet in this
     * class.
     */
    public void setHeight(int height) {
        this.height = height;
        markHeightSet(true);
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Slot 9. Raised by setLevel and by both readers when level is present.
     */
    public void markLevelSet(boolean set) {
        this.setFlags[9] = set;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    /**
     * Raises slot 16. Depth is always written, so an unset depth is sent as 0.
     */
    public void setDepth(int depth) {
        this.depth = depth;
        markDepthSet(true);
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Slot 10 is the flag that changes output. With false, toJson and writeFields omit score and
     * isEqualTo ignores its value; with true they include it and compare it. fromJson and
     * readFields pass true when score is present in their input.
     */
    public void markScoreSet(boolean set) {
        this.setFlags[10] = set;
    }

    public boolean hasNote() {
        return note != null;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Slot 24. Raised by setRevision and by both readers when revision is present.
     */
    public void markRevisionSet(boolean set) {
        this.setFlags[24] = set;
    }

    /**
     * Reads slot 10. toJson, writeFields and isEqualTo consult it before they use score.
     */
    public boolean isScoreSet() {
        return this.setFlags[10];
    }

    /**
     * Any value, 0 included, raises slot 10. After setScore(0), the writers emit score 0 where
     * before they emitted no score key at all.
     */
    public void setScore(int score) {
        this.score = score;
        markScoreSet(true);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Slot 6 belongs to timestampMs; its setter is setTimestamp.
     */
    public void markTimestampSet(boolean set) {
        this.setFlags[6] = set;
    }

    public boolean hasReason() {
        return reason != null;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        markPrioritySet(true);
    }

    /**
     * Assigns timestampMs, the long encoded under id 15, and raises slot 6.
     */
    public void setTimestamp(long timestampMs) {
        this.timestampMs = timestampMs;
        markTimestampSet(true);
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Slot 3. Raised by setUpdatedAt and by both readers when updatedAt is present.
     */
    public void markUpdatedAtSet(boolean set) {
        this.setFlags[3] = set;
    }

    public boolean hasMediaType() {
        return mediaType != null;
    }

    /**
     * Raises slot 9. level is an int field with id 32.
     */
    public void setLevel(int level) {
        this.level = level;
        markLevelSet(true);
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Slot 5. Raised by setExpiresAt and by both readers when expiresAt is present.
     */
    public void markExpiresAtSet(boolean set) {
        this.setFlags[5] = set;
    }

    public boolean hasBody() {
        return body != null;
    }

    /**
     * Raises slot 14. width is always written, even when 0.
     */
    public void setWidth(int width) {
        this.width = width;
        markWidthSet(true);
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    /**
     * Slot 8. Raised by setRank and by both readers when rank is present.
     */
    public void markRankSet(boolean set) {
        this.setFlags[8] = set;
    }

    public boolean hasDetail() {
        return detail != null;
    }

    /**
     * Raises slot 17. offsetX may be negative; it is stored and written as a plain int.
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        markOffsetXSet(true);
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Slot 11. Raised by setRatio and by both readers when ratio is present.
     */
    public void markRatioSet(boolean set) {
        this.setFlags[11] = set;
    }

    public boolean hasTagLine() {
        return tagLine != null;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Slot 21. Raised by setShareCount and by both readers when shareCount is present.
     */
    public void markShareCountSet(boolean set) {
        this.setFlags[21] = set;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    /**
     * Raises slot 19. viewCount is always written, so 0 goes out when it was never set.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
        markViewCountSet(true);
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Slot 13. Raised by setCount and by both readers when count is present.
     */
    public void markCountSet(boolean set) {
        this.setFlags[13] = set;
    }

    public boolean hasRegion() {
        return region != null;
    }

    /**
     * Raises slot 21. No bound is applied to the count.
     */
    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
        markShareCountSet(true);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Slot 15. Raised by setHeight and by both readers when height is present.
     */
    public void markHeightSet(boolean set) {
        this.setFlags[15] = set;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    /**
     * Slot 25, the last index. setFlags has exactly 26 slots, so a new numeric field needs a
     * longer array.
     */
    public void markVersionSet(boolean set) {
        this.setFlags[25] = set;
    }

    public boolean hasSignature() {
        return signature != null;
    }

    /**
     * Raises slot 24. revision (id 80) is always written by both writers.
     */
    public void setRevision(int revision) {
        this.revision = revision;
        markRevisionSet(true);
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Slot 18. Raised by setOffsetY and by both readers when offsetY is present.
     */
    public void markOffsetYSet(boolean set) {
        this.setFlags[18] = set;
    }

    public boolean hasToken() {
        return token != null;
    }

    /**
     * Raises slot 12. As with setRatio, a non-finite weight is stored but makes toJson fail.
     */
    public void setWeight(double weight) {
        this.weight = weight;
        markWeightSet(true);
    }

    /**
     * Raises slot 1. total is an int field with id 6.
     */
    public void setTotal(int total) {
        this.total = total;
        markTotalSet(true);
    }

    /**
     * Raises slot 3. updatedAt is the long field with id 9.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        markUpdatedAtSet(true);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes this record into the caller's json, adding or replacing keys. Keys it does not write,
     * such as those of null strings, keep whatever json already held. Strings go in only when
     * non-null, numeric fields always, and score only when flagged. Example: a fresh record
     * produces sequence 0, total 0 and the other numeric keys, but no title key and no score key.
     */
    @Override
    public void toJson(JSONObject json) throws SerializationException {
        prepare();

        try {
            // A null string produces no key at all rather than a JSON null, so fromJson's has()
            // test will later see it as missing.
            if (this.title != null) {
                json.put(TITLE_KEY.getName(), this.title);
            }

            if (this.description != null) {
                json.put(DESCRIPTION_KEY.getName(), this.description);
            }

            if (this.url != null) {
                json.put(URL_KEY.getName(), this.url);
            }

            // Numeric fields are put unconditionally, so their flags do not affect JSON output,
            // and a reader of this JSON will mark each of them as set.
            json.put(SEQUENCE_KEY.getName(), this.sequence);

            if (this.mediaType != null) {
                json.put(MEDIA_TYPE_KEY.getName(), this.mediaType);
            }

            json.put(TOTAL_KEY.getName(), this.total);

            if (this.path != null) {
                json.put(PATH_KEY.getName(), this.path);
            }

            json.put(CREATED_AT_KEY.getName(), this.createdAt);

            json.put(UPDATED_AT_KEY.getName(), this.updatedAt);

            if (this.body != null) {
                json.put(BODY_KEY.getName(), this.body);
            }

            json.put(STATUS_KEY.getName(), this.status);

            if (this.reason != null) {
                json.put(REASON_KEY.getName(), this.reason);
            }

            json.put(EXPIRES_AT_KEY.getName(), this.expiresAt);

            json.put(TIMESTAMP_KEY.getName(), this.timestampMs);

            if (this.label != null) {
                json.put(LABEL_KEY.getName(), this.label);
            }

            if (this.detail != null) {
                json.put(DETAIL_KEY.getName(), this.detail);
            }

            if (this.summary != null) {
                json.put(SUMMARY_KEY.getName(), this.summary);
            }

            if (this.note != null) {
                json.put(NOTE_KEY.getName(), this.note);
            }

            if (this.tagLine != null) {
                json.put(TAG_LINE_KEY.getName(), this.tagLine);
            }

            if (this.caption != null) {
                json.put(CAPTION_KEY.getName(), this.caption);
            }

            json.put(PRIORITY_KEY.getName(), this.priority);

            if (this.region != null) {
                json.put(REGION_KEY.getName(), this.region);
            }

            if (this.zone != null) {
                json.put(ZONE_KEY.getName(), this.zone);
            }

            if (this.tag != null) {
                json.put(TAG_KEY.getName(), this.tag);
            }

            if (this.owner != null) {
                json.put(OWNER_KEY.getName(), this.owner);
            }

            json.put(RANK_KEY.getName(), this.rank);

            json.put(LEVEL_KEY.getName(), this.level);

            if (this.code != null) {
                json.put(CODE_KEY.getName(), this.code);
            }

            if (this.token != null) {
                json.put(TOKEN_KEY.getName(), this.token);
            }

            if (this.hint != null) {
                json.put(HINT_KEY.getName(), this.hint);
            }

            if (this.badge != null) {
                json.put(BADGE_KEY.getName(), this.badge);
            }

            if (this.icon != null) {
                json.put(ICON_KEY.getName(), this.icon);
            }

            if (this.color != null) {
                json.put(COLOR_KEY.getName(), this.color);
            }

            if (this.pageUrl != null) {
                json.put(PAGE_URL_KEY.getName(), this.pageUrl);
            }

            if (this.thumbUrl != null) {
                json.put(THUMB_URL_KEY.getName(), this.thumbUrl);
            }

            if (this.shareUrl != null) {
                json.put(SHARE_URL_KEY.getName(), this.shareUrl);
            }

            if (this.linkUrl != null) {
                json.put(LINK_URL_KEY.getName(), this.linkUrl);
            }

            if (this.footer != null) {
                json.put(FOOTER_KEY.getName(), this.footer);
            }

            // org.json rejects NaN and infinite doubles on put, so such a ratio or weight throws
            // here. The catch turns that into SerializationException, after earlier keys were
            // already added to json.
            json.put(RATIO_KEY.getName(), this.ratio);

            json.put(WEIGHT_KEY.getName(), this.weight);

            if (this.subtitle != null) {
                json.put(SUBTITLE_KEY.getName(), this.subtitle);
            }

            json.put(COUNT_KEY.getName(), this.count);

            if (this.domain != null) {
                json.put(DOMAIN_KEY.getName(), this.domain);
            }

            json.put(WIDTH_KEY.getName(), this.width);

            json.put(HEIGHT_KEY.getName(), this.height);

            json.put(DEPTH_KEY.getName(), this.depth);

            json.put(OFFSET_X_KEY.getName(), this.offsetX);

            json.put(OFFSET_Y_KEY.getName(), this.offsetY);

            json.put(VIEW_COUNT_KEY.getName(), this.viewCount);

            json.put(LIKE_COUNT_KEY.getName(), this.likeCount);

            json.put(SHARE_COUNT_KEY.getName(), this.shareCount);

            json.put(START_INDEX_KEY.getName(), this.startIndex);

            json.put(END_INDEX_KEY.getName(), this.endIndex);

            if (this.formatName != null) {
                json.put(FORMAT_NAME_KEY.getName(), this.formatName);
            }

            if (this.mimeType != null) {
                json.put(MIME_TYPE_KEY.getName(), this.mimeType);
            }

            if (this.language != null) {
                json.put(LANGUAGE_KEY.getName(), this.language);
            }

            if (this.encoding != null) {
                json.put(ENCODING_KEY.getName(), this.encoding);
            }

            json.put(REVISION_KEY.getName(), this.revision);

            if (this.author != null) {
                json.put(AUTHOR_KEY.getName(), this.author);
            }

            if (this.editor != null) {
                json.put(EDITOR_KEY.getName(), this.editor);
            }

            if (this.extra != null) {
                json.put(EXTRA_KEY.getName(), this.extra);
            }

            // Score is the one numeric key left out when its flag is not set, so an absent score
            // stays absent across a JSON round trip.
            if (this.isScoreSet()) {
                json.put(SCORE_KEY.getName(), this.score);
            }

            if (this.signature != null) {
                json.put(SIGNATURE_KEY.getName(), this.signature);
            }

            json.put(VERSION_KEY.getName(), this.version);

        } catch (Exception ex) {
            // Keys put before the failure remain in the caller's json object.
            throw new SerializationException(ex);
        }

    }

    /**
     * Encodes this record to oprot as one struct. Fields go out in rising id order, each framed by
     * writeFieldBegin with its descriptor and by writeFieldEnd, followed by writeFieldStop and
     * writeStructEnd. The presence rules match toJson: strings when non-null, numeric fields
     * always, score only when flagged. readFields is the matching decoder.
     */
    @Override
    public void writeFields(Protocol oprot) throws SerializationException {

        prepare();
        // STRUCT_DESC frames the whole record. This call must stay paired with the writeStructEnd
        // at the end, around all fields.
        oprot.writeStructBegin(STRUCT_DESC);
        // Each string field gets a header, its value and a field end only when it is non-null. A
        // null leaves no trace in the stream.
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_KEY);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }

        if (this.description != null) {
            oprot.writeFieldBegin(DESCRIPTION_KEY);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }

        if (this.url != null) {
            oprot.writeFieldBegin(URL_KEY);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }

        // Written even when never set. Decoding therefore yields sequence 0 with its flag raised,
        // even though the sender's flag may have been false.
        oprot.writeFieldBegin(SEQUENCE_KEY);
        oprot.writeI32(this.sequence);
        oprot.writeFieldEnd();

        if (this.mediaType != null) {
            oprot.writeFieldBegin(MEDIA_TYPE_KEY);
            oprot.writeString(this.mediaType);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(TOTAL_KEY);
        oprot.writeI32(this.total);
        oprot.writeFieldEnd();

        if (this.path != null) {
            oprot.writeFieldBegin(PATH_KEY);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(CREATED_AT_KEY);
        oprot.writeI64(this.createdAt);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(UPDATED_AT_KEY);
        oprot.writeI64(this.updatedAt);
        oprot.writeFieldEnd();

        if (this.body != null) {
            oprot.writeFieldBegin(BODY_KEY);
            oprot.writeString(this.body);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(STATUS_KEY);
        oprot.writeI32(this.status);
        oprot.writeFieldEnd();

        if (this.reason != null) {
            oprot.writeFieldBegin(REASON_KEY);
            oprot.writeString(this.reason);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(EXPIRES_AT_KEY);
        oprot.writeI64(this.expiresAt);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(TIMESTAMP_KEY);
        oprot.writeI64(this.timestampMs);
        oprot.writeFieldEnd();

        if (this.label != null) {
            oprot.writeFieldBegin(LABEL_KEY);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }

        if (this.detail != null) {
            oprot.writeFieldBegin(DETAIL_KEY);
            oprot.writeString(this.detail);
            oprot.writeFieldEnd();
        }

        if (this.summary != null) {
            oprot.writeFieldBegin(SUMMARY_KEY);
            oprot.writeString(this.summary);
            oprot.writeFieldEnd();
        }

        if (this.note != null) {
            oprot.writeFieldBegin(NOTE_KEY);
            oprot.writeString(this.note);
            oprot.writeFieldEnd();
        }

        if (this.tagLine != null) {
            oprot.writeFieldBegin(TAG_LINE_KEY);
            oprot.writeString(this.tagLine);
            oprot.writeFieldEnd();
        }

        if (this.caption != null) {
            oprot.writeFieldBegin(CAPTION_KEY);
            oprot.writeString(this.caption);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(PRIORITY_KEY);
        oprot.writeI32(this.priority);
        oprot.writeFieldEnd();

        if (this.region != null) {
            oprot.writeFieldBegin(REGION_KEY);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }

        if (this.zone != null) {
            oprot.writeFieldBegin(ZONE_KEY);
            oprot.writeString(this.zone);
            oprot.writeFieldEnd();
        }

        if (this.tag != null) {
            oprot.writeFieldBegin(TAG_KEY);
            oprot.writeString(this.tag);
            oprot.writeFieldEnd();
        }

        if (this.owner != null) {
            oprot.writeFieldBegin(OWNER_KEY);
            oprot.writeString(this.owner);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(RANK_KEY);
        oprot.writeI32(this.rank);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(LEVEL_KEY);
        oprot.writeI32(this.level);
        oprot.writeFieldEnd();

        if (this.code != null) {
            oprot.writeFieldBegin(CODE_KEY);
            oprot.writeString(this.code);
            oprot.writeFieldEnd();
        }

        if (this.token != null) {
            oprot.writeFieldBegin(TOKEN_KEY);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }

        if (this.hint != null) {
            oprot.writeFieldBegin(HINT_KEY);
            oprot.writeString(this.hint);
            oprot.writeFieldEnd();
        }

        if (this.badge != null) {
            oprot.writeFieldBegin(BADGE_KEY);
            oprot.writeString(this.badge);
            oprot.writeFieldEnd();
        }

        if (this.icon != null) {
            oprot.writeFieldBegin(ICON_KEY);
            oprot.writeString(this.icon);
            oprot.writeFieldEnd();
        }

        if (this.color != null) {
            oprot.writeFieldBegin(COLOR_KEY);
            oprot.writeString(this.color);
            oprot.writeFieldEnd();
        }

        if (this.pageUrl != null) {
            oprot.writeFieldBegin(PAGE_URL_KEY);
            oprot.writeString(this.pageUrl);
            oprot.writeFieldEnd();
        }

        if (this.thumbUrl != null) {
            oprot.writeFieldBegin(THUMB_URL_KEY);
            oprot.writeString(this.thumbUrl);
            oprot.writeFieldEnd();
        }

        if (this.shareUrl != null) {
            oprot.writeFieldBegin(SHARE_URL_KEY);
            oprot.writeString(this.shareUrl);
            oprot.writeFieldEnd();
        }

        if (this.linkUrl != null) {
            oprot.writeFieldBegin(LINK_URL_KEY);
            oprot.writeString(this.linkUrl);
            oprot.writeFieldEnd();
        }

        if (this.footer != null) {
            oprot.writeFieldBegin(FOOTER_KEY);
            oprot.writeString(this.footer);
            oprot.writeFieldEnd();
        }

        // Doubles go through writeDouble under type 4, matching the type 4 test in readFields.
        oprot.writeFieldBegin(RATIO_KEY);
        oprot.writeDouble(this.ratio);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(WEIGHT_KEY);
        oprot.writeDouble(this.weight);
        oprot.writeFieldEnd();

        if (this.subtitle != null) {
            oprot.writeFieldBegin(SUBTITLE_KEY);
            oprot.writeString(this.subtitle);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(COUNT_KEY);
        oprot.writeI32(this.count);
        oprot.writeFieldEnd();

        if (this.domain != null) {
            oprot.writeFieldBegin(DOMAIN_KEY);
            oprot.writeString(this.domain);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(WIDTH_KEY);
        oprot.writeI32(this.width);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(HEIGHT_KEY);
        oprot.writeI32(this.height);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(DEPTH_KEY);
        oprot.writeI32(this.depth);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(OFFSET_X_KEY);
        oprot.writeI32(this.offsetX);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(OFFSET_Y_KEY);
        oprot.writeI32(this.offsetY);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(VIEW_COUNT_KEY);
        oprot.writeI32(this.viewCount);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(LIKE_COUNT_KEY);
        oprot.writeI32(this.likeCount);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(SHARE_COUNT_KEY);
        oprot.writeI32(this.shareCount);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(START_INDEX_KEY);
        oprot.writeI32(this.startIndex);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(END_INDEX_KEY);
        oprot.writeI32(this.endIndex);
        oprot.writeFieldEnd();

        if (this.formatName != null) {
            oprot.writeFieldBegin(FORMAT_NAME_KEY);
            oprot.writeString(this.formatName);
            oprot.writeFieldEnd();
        }

        if (this.mimeType != null) {
            oprot.writeFieldBegin(MIME_TYPE_KEY);
            oprot.writeString(this.mimeType);
            oprot.writeFieldEnd();
        }

        if (this.language != null) {
            oprot.writeFieldBegin(LANGUAGE_KEY);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }

        if (this.encoding != null) {
            oprot.writeFieldBegin(ENCODING_KEY);
            oprot.writeString(this.encoding);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(REVISION_KEY);
        oprot.writeI32(this.revision);
        oprot.writeFieldEnd();

        if (this.author != null) {
            oprot.writeFieldBegin(AUTHOR_KEY);
            oprot.writeString(this.author);
            oprot.writeFieldEnd();
        }

        if (this.editor != null) {
            oprot.writeFieldBegin(EDITOR_KEY);
            oprot.writeString(this.editor);
            oprot.writeFieldEnd();
        }

        if (this.extra != null) {
            oprot.writeFieldBegin(EXTRA_KEY);
            oprot.writeString(this.extra);
            oprot.writeFieldEnd();
        }

        // Only the flag decides here: score 0 with the flag set is still written, and score 7 with
        // the flag cleared is not.
        if (this.isScoreSet()) {
            oprot.writeFieldBegin(SCORE_KEY);
            oprot.writeI32(this.score);
            oprot.writeFieldEnd();
        }

        if (this.signature != null) {
            oprot.writeFieldBegin(SIGNATURE_KEY);
            oprot.writeString(this.signature);
            oprot.writeFieldEnd();
        }

        // Version goes out last and unconditionally, as the highest id.
        oprot.writeFieldBegin(VERSION_KEY);
        oprot.writeI32(this.version);
        oprot.writeFieldEnd();

        // Closes the field list before writeStructEnd, in the same order as readFields, which
        // leaves its loop on a type 0 header before it calls readStructEnd.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Slot 1. Raised by setTotal and by both readers when total is present.
     */
    public void markTotalSet(boolean set) {
        this.setFlags[1] = set;
    }

    public boolean hasDescription() {
        return description != null;
    }

    /**
     * Raises slot 4. status is the int field with id 12, which comes right after the unused id 11.
     */
    public void setStatus(int status) {
        this.status = status;
        markStatusSet(true);
    }

    /**
     * Raises slot 5. expiresAt is the long field with id 14.
     */
    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
        markExpiresAtSet(true);
    }

    /**
     * Field 3. null omits it from both outputs and makes hasUrl false.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Slot 2. Raised by setCreatedAt and by both readers when createdAt is present.
     */
    public void markCreatedAtSet(boolean set) {
        this.setFlags[2] = set;
    }

    public boolean hasUrl() {
        return url != null;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Slot 20. Raised by setLikeCount and by both readers when likeCount is present.
     */
    public void markLikeCountSet(boolean set) {
        this.setFlags[20] = set;
    }

    public boolean hasBadge() {
        return badge != null;
    }

    /**
     * Raises slot 8. rank is compared by raw value in isEqualTo, together with owner and level.
     */
    public void setRank(int rank) {
        this.rank = rank;
        markRankSet(true);
    }

    /**
     * Field 7. Path is compared together with createdAt and updatedAt in isEqualTo.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Slot 4. Raised by setStatus and by both readers when status is present.
     */
    public void markStatusSet(boolean set) {
        this.setFlags[4] = set;
    }

    public boolean hasPath() {
        return path != null;
    }

    /**
     * Raises slot 25. Version is always written, so this flag does not change any output.
     */
    public void setVersion(int version) {
        this.version = version;
        markVersionSet(true);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Slot 19. Raised by setViewCount and by both readers when viewCount is present.
     */
    public void markViewCountSet(boolean set) {
        this.setFlags[19] = set;
    }

    /**
     * Hint (field 36) counts as present when non-null, as every string field does.
     */
    public boolean hasHint() {
        return hint != null;
    }
}
