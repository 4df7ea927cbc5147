package xyz.soltetix;

import org.json.JSONObject;

/**
 * Message with 31 numbered fields, readable from and writable to both a Protocol stream and a
 * JSONObject. Equality is decided field by field in sameAs.
 */
public class Book implements Codable {
    private static final StructDescriptor structName = new StructDescriptor("");
    /**
     * Each descriptor holds the JSON key (its name), the wire type code and the field id. The id
     * and type code must stay in step with the matching case in fromStream.
     */
    public static final FieldDescriptor titleField = new FieldDescriptor("44BFF9E690F3A2058C6CCD24B913D615", (byte) 11, (short)1, SecureCodec.getInstance());
    public static final FieldDescriptor labelField = new FieldDescriptor("60D7F245238E8A8F5C262DDDB1128581", (byte) 11, (short)2, SecureCodec.getInstance());
    /**
     * Only its name is used, as the starting value of label. toStream always writes id 2 through
     * labelField.
     */
    private static final FieldDescriptor labelDefault = new FieldDescriptor("21102A0553185CC7CC94EDEDEBD8602B", (byte) 0, (short)2, SecureCodec.getInstance());
    public static final FieldDescriptor authorField = new FieldDescriptor("8C33960FBE227A68C0311BD53368D8FE", (byte) 11, (short)3, SecureCodec.getInstance());
    public static final FieldDescriptor pagesField = new FieldDescriptor("5B9CB3F90527BEE8DDE7CBDD22D27B70", (byte) 8, (short)4, SecureCodec.getInstance());
    public static final FieldDescriptor publisherField = new FieldDescriptor("F7D9BAB9CF1299C6F721037F426DCFB1", (byte) 11, (short)5, SecureCodec.getInstance());
    public static final FieldDescriptor createdAtField = new FieldDescriptor("8F6DDDF21BD5A2DDC83FF78B8877E24A", (byte) 10, (short)6, SecureCodec.getInstance());
    public static final FieldDescriptor updatedAtField = new FieldDescriptor("0982207AC391ADDBD9AD29567F055781", (byte) 10, (short)7, SecureCodec.getInstance());
    public static final FieldDescriptor isbnField = new FieldDescriptor("4BF1DA2E7880021574011B536DDDB7D3", (byte) 11, (short)8, SecureCodec.getInstance());
    public static final FieldDescriptor languageField = new FieldDescriptor("5FE5F404AD5B36DD43EC334F16129B09", (byte) 11, (short)9, SecureCodec.getInstance());
    public static final FieldDescriptor categoryField = new FieldDescriptor("43597012A357D2E8621070763CAB0593", (byte) 11, (short)10, SecureCodec.getInstance());
    public static final FieldDescriptor summaryField = new FieldDescriptor("9245B3119AE51CBAA6125B1E288F0B7D", (byte) 11, (short)11, SecureCodec.getInstance());
    public static final FieldDescriptor coverUrlField = new FieldDescriptor("19D490388BB4D003909F2360F539F074", (byte) 11, (short)12, SecureCodec.getInstance());
    public static final FieldDescriptor formatField = new FieldDescriptor("EFECF8FE9E24EB0A648F039E6FAAA908", (byte) 11, (short)13, SecureCodec.getInstance());
    public static final FieldDescriptor editionField = new FieldDescriptor("95A2C44276B0697C5AB0A258752FB9C4", (byte) 11, (short)14, SecureCodec.getInstance());
    public static final FieldDescriptor seriesField = new FieldDescriptor("448233D8F59A94B82A38FC2AC3B807CB", (byte) 11, (short)15, SecureCodec.getInstance());
    public static final FieldDescriptor regionField = new FieldDescriptor("8DAD1B52345C247A9C175AE24E694CCF", (byte) 11, (short)16, SecureCodec.getInstance());
    public static final FieldDescriptor genreField = new FieldDescriptor("1485BA0255A0064A47A717AAF6826876", (byte) 11, (short)17, SecureCodec.getInstance());
    public static final FieldDescriptor ratingField = new FieldDescriptor("BD7A441047C56BFD2C67B0DAED9DF8AD3490F898ECBF51069A639DA7A9CED908", (byte) 11, (short)18, SecureCodec.getInstance());
    public static final FieldDescriptor notesField = new FieldDescriptor("4C5D925521AF76DCFD0498E032F86A89", (byte) 11, (short)19, SecureCodec.getInstance());
    public static final FieldDescriptor sizeField = new FieldDescriptor("98315F470889F0436BD1EE585F4340AB", (byte) 10, (short)20, SecureCodec.getInstance());
    public static final FieldDescriptor sourceField = new FieldDescriptor("69C7A8AF5CAEAFB09565A420B3EB246D", (byte) 11, (short)21, SecureCodec.getInstance());
    public static final FieldDescriptor checksumField = new FieldDescriptor("5A72DA0EF0D92199270DFAE717DBB6FE", (byte) 11, (short)22, SecureCodec.getInstance());
    public static final FieldDescriptor startTimeField = new FieldDescriptor("BCED47DF7CA1D98A6B070861A6807DD0", (byte) 10, (short)23, SecureCodec.getInstance());
    public static final FieldDescriptor endTimeField = new FieldDescriptor("5A6D24B8C2D90F2E4F54D8C8D0C3B0A4", (byte) 10, (short)24, SecureCodec.getInstance());
    public static final FieldDescriptor durationField = new FieldDescriptor("27119319B5506AB9FE8FECC28E42B903", (byte) 10, (short)25, SecureCodec.getInstance());
    public static final FieldDescriptor offsetField = new FieldDescriptor("4561C13079639E9FC2397BD398A14785", (byte) 10, (short)26, SecureCodec.getInstance());
    public static final FieldDescriptor deadlineField = new FieldDescriptor("5B0D6909FB0C11626CF7B15558332854", (byte) 10, (short)27, SecureCodec.getInstance());
    public static final FieldDescriptor enabledField = new FieldDescriptor("944F0B060A7BE503D53C8F1C1E268180", (byte) 2, (short)28, SecureCodec.getInstance());
    public static final FieldDescriptor modeField = new FieldDescriptor("2255A791BCCDBAE87B2CFD74EACD3B93", (byte) 11, (short)29, SecureCodec.getInstance());
    public static final FieldDescriptor priorityField = new FieldDescriptor("057AC9383D7AA0FAC9898013B8E0D453", (byte) 8, (short)30, SecureCodec.getInstance());
    public static final FieldDescriptor levelField = new FieldDescriptor("982896DE540CAF1057600F0FE8E2FD87", (byte) 8, (short)31, SecureCodec.getInstance());
    private String title;
    private String author;
    private int pages;
    private String publisher;
    private long createdAt;
    private long updatedAt;
    private String isbn;
    private String language;
    private String category;
    private String summary;
    private String coverUrl;
    private String format;
    private String edition;
    private String series;
    private String region;
    private String genre;
    private String rating;
    private String notes;
    private long size;
    private String source;
    private String checksum;
    private long startTime;
    private long endTime;
    private long duration;
    private long offset;
    private long deadline;
    private boolean enabled;
    private String mode;
    private int priority;
    private int level;
    /**
     * One slot per primitive field, set to true whenever that field is assigned through its setter
     * or read from JSON or a stream: 0 pages, 1 createdAt, 2 updatedAt, 3 size, 4 startTime, 5
     * endTime, 6 duration, 7 offset, 8 deadline, 9 enabled, 10 priority, 11 level. A new primitive
     * field needs its own slot and a longer array. String fields have no slot; for them, present
     * means non-null.
     */
    private boolean[] presentFlags = new boolean[12];

    /**
     * Starts from labelDefault's name instead of null. As long as that name isn't null, label
     * counts as present on a fresh instance and both writers emit it without setLabel being
     * called.
     */
    private String label = labelDefault.getName();

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLevelSet(boolean value) {
        presentFlags[11] = value;
    }

    public boolean hasRegion() {
        // Presence here is null-ness alone, with no flag behind it. An empty string counts as
        // present.
        return region != null;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean hasSource() {
        return source != null;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public boolean hasChecksum() {
        return checksum != null;
    }

    /**
     * Marks slot 8, the slot for deadline.
     */
    public void setDeadline(long deadline) {
        this.deadline = deadline;
        setDeadlineSet(true);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Slot 7 belongs to offset.
     */
    public void setOffsetSet(boolean value) {
        presentFlags[7] = value;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean hasRating() {
        return rating != null;
    }

    @Override
    public boolean equals(Object object) {
        // Any Book, subclasses included, goes to sameAs; anything else, or null, is unequal.
        return object != null && object instanceof Book ? sameAs((Book)object) : false;
    }

    /**
     * Primitive setters also set the field's presentFlags slot, here slot 0. The string setters
     * set no flag.
     */
    public void setPages(int pages) {
        this.pages = pages;
        setPagesSet(true);
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        setCreatedAtSet(true);
    }

    /**
     * Passing null makes the field absent: hasTitle turns false and both writers omit it. The
     * other string setters behave the same way.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void fromJson(JSONObject object) throws SerializationException {
        validate();
        try {
            if (object.has(titleField.getName())) {
                // org.json's optString turns a JSON null into an empty string and any other value
                // into its text. So a key that is present never leaves a string field null.
                title = object.optString(titleField.getName());
            }

            if (object.has(labelField.getName())) {
                label = object.optString(labelField.getName());
            }

            if (object.has(authorField.getName())) {
                author = object.optString(authorField.getName());
            }

            if (object.has(pagesField.getName())) {
                // optInt yields 0 for a value it can't convert. The flag is still set because the
                // key was there.
                pages = object.optInt(pagesField.getName());
                setPagesSet(true);
            }

            if (object.has(publisherField.getName())) {
                publisher = object.optString(publisherField.getName());
            }

            if (object.has(createdAtField.getName())) {
                createdAt = object.optLong(createdAtField.getName());
                setCreatedAtSet(true);
            }

            if (object.has(updatedAtField.getName())) {
                updatedAt = object.optLong(updatedAtField.getName());
                setUpdatedAtSet(true);
            }

            if (object.has(isbnField.getName())) {
                isbn = object.optString(isbnField.getName());
            }

            if (object.has(languageField.getName())) {
                language = object.optString(languageField.getName());
            }

            if (object.has(categoryField.getName())) {
                category = object.optString(categoryField.getName());
            }

            if (object.has(summaryField.getName())) {
                summary = object.optString(summaryField.getName());
            }

            if (object.has(coverUrlField.getName())) {
                coverUrl = object.optString(coverUrlField.getName());
            }

            if (object.has(formatField.getName())) {
                format = object.optString(formatField.getName());
            }

            if (object.has(editionField.getName())) {
                edition = object.optString(editionField.getName());
            }

            if (object.has(seriesField.getName())) {
                series = object.optString(seriesField.getName());
            }

            if (object.has(regionField.getName())) {
                region = object.optString(regionField.getName());
            }

            if (object.has(genreField.getName())) {
                genre = object.optString(genreField.getName());
            }

            if (object.has(ratingField.getName())) {
                rating = object.optString(ratingField.getName());
            }

            if (object.has(notesField.getName())) {
                notes = object.optString(notesField.getName());
            }

            if (object.has(sizeField.getName())) {
                size = object.optLong(sizeField.getName());
                // size is tracked in slot 3, through setSizeSet.
                setSizeSet(true);
            }

            if (object.has(sourceField.getName())) {
                source = object.optString(sourceField.getName());
            }

            if (object.has(checksumField.getName())) {
                checksum = object.optString(checksumField.getName());
            }

            if (object.has(startTimeField.getName())) {
                startTime = object.optLong(startTimeField.getName());
                // startTime is tracked in slot 4, through setStartTimeSet.
                setStartTimeSet(true);
            }

            if (object.has(endTimeField.getName())) {
                endTime = object.optLong(endTimeField.getName());
                // endTime is tracked in slot 5, through setEndTimeSet.
                setEndTimeSet(true);
            }

            if (object.has(durationField.getName())) {
                duration = object.optLong(durationField.getName());
                // duration is tracked in slot 6, through setDurationSet.
                setDurationSet(true);
            }

            if (object.has(offsetField.getName())) {
                offset = object.optLong(offsetField.getName());
                // offset is tracked in slot 7, through setOffsetSet.
                setOffsetSet(true);
            }

            if (object.has(deadlineField.getName())) {
                deadline = object.optLong(deadlineField.getName());
                // deadline is tracked in slot 8, through setDeadlineSet.
                setDeadlineSet(true);
            }

            if (object.has(enabledField.getName())) {
                enabled = object.optBoolean(enabledField.getName());
                // enabled is tracked in slot 9, through setEnabledSet.
                setEnabledSet(true);
            }

            if (object.has(modeField.getName())) {
                mode = object.optString(modeField.getName());
            }

            if (object.has(priorityField.getName())) {
                priority = object.optInt(priorityField.getName());
                // priority is tracked in slot 10, through setPrioritySet.
                setPrioritySet(true);
            }

            if (object.has(levelField.getName())) {
                level = object.optInt(levelField.getName());
                setLevelSet(true);
            }

        } catch (Exception exception) {
            throw new SerializationException(exception);
        }
    }

    @Override
    public void fromStream(Protocol stream) throws SerializationException {
        FieldDescriptor field;
        stream.readStructBegin();
        while (true) {
            field = stream.readFieldBegin();
            // Type 0 is the marker that toStream writes with writeFieldStop. It has no
            // readFieldEnd, so the loop must leave before that call.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                // The type code checked here must match what toStream writes for the same id: 11
                // strings, 8 ints, 10 longs, 2 booleans. On a mismatch the value is skipped rather
                // than misread.
                if (field.type == 11) {

                    title = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 2:
                if (field.type == 11) {

                    label = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 3:
                if (field.type == 11) {

                    author = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 4:
                if (field.type == 8) {

                    pages = stream.readI32();
                    setPagesSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 5:
                if (field.type == 11) {

                    publisher = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 6:
                if (field.type == 10) {

                    createdAt = stream.readI64();
                    setCreatedAtSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 7:
                if (field.type == 10) {

                    updatedAt = stream.readI64();
                    setUpdatedAtSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 8:
                if (field.type == 11) {

                    isbn = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 9:
                if (field.type == 11) {

                    language = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 10:
                if (field.type == 11) {

                    category = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 11:
                if (field.type == 11) {

                    summary = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 12:
                if (field.type == 11) {

                    coverUrl = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 13:
                if (field.type == 11) {

                    format = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 14:
                if (field.type == 11) {

                    edition = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 15:
                if (field.type == 11) {

                    series = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 16:
                if (field.type == 11) {

                    region = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 17:
                if (field.type == 11) {

                    genre = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 18:
                if (field.type == 11) {

                    rating = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 19:
                if (field.type == 11) {

                    notes = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 20:
                if (field.type == 10) {

                    size = stream.readI64();
                    setSizeSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 21:
                if (field.type == 11) {

                    source = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 22:
                if (field.type == 11) {

                    checksum = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 23:
                if (field.type == 10) {

                    startTime = stream.readI64();
                    setStartTimeSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 24:
                if (field.type == 10) {

                    endTime = stream.readI64();
                    setEndTimeSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 25:
                if (field.type == 10) {

                    duration = stream.readI64();
                    setDurationSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 26:
                if (field.type == 10) {

                    offset = stream.readI64();
                    setOffsetSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 27:
                if (field.type == 10) {

                    deadline = stream.readI64();
                    setDeadlineSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 28:
                if (field.type == 2) {

                    enabled = stream.readBool();
                    setEnabledSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 29:
                if (field.type == 11) {

                    mode = stream.readString();
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 30:
                if (field.type == 8) {

                    priority = stream.readI32();
                    setPrioritySet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                case 31:
                if (field.type == 8) {

                    level = stream.readI32();
                    setLevelSet(true);
                }
                else {
                    ProtocolUtil.skip(stream, field.type);
                }
                break;
                default:
                ProtocolUtil.skip(stream, field.type);
                break;
            }

            // Runs for read and skipped fields alike, which keeps the stream aligned on the next
            // field header.
            stream.readFieldEnd();
        }
        stream.readStructEnd();
        validate();
    }

    public void setPagesSet(boolean value) {
        presentFlags[0] = value;
    }

    public boolean hasTitle() {
        return title != null;
    }

    /**
     * Compares field by field and stops at the first difference. A string field matches when both
     * sides are null or both are equal, so null and an empty string differ. Primitive fields are
     * always compared by value, whether or not they were ever set, and presentFlags take no part.
     * Returns false for null.
     */
    public boolean sameAs(Book object) {
        boolean equal = false;
        if (object != null) {
            equal = true;
            boolean thisHasTitle = hasTitle();
            boolean otherHasTitle = object.hasTitle();
            if (thisHasTitle || otherHasTitle) {
                equal = thisHasTitle && otherHasTitle && title.equals(object.title);
            }

            if (equal) {
                boolean thisHasLabel = hasLabel();
                boolean otherHasLabel = object.hasLabel();
                if (thisHasLabel || otherHasLabel) {
                    equal = thisHasLabel && otherHasLabel && label.equals(object.label);
                }

            }

            if (equal) {
                boolean thisHasAuthor = hasAuthor();
                boolean otherHasAuthor = object.hasAuthor();
                if (thisHasAuthor || otherHasAuthor) {
                    equal = thisHasAuthor && otherHasAuthor && author.equals(object.author);
                }

            }

            if (equal) {
                // A count set to 0 and one never set compare equal here.
                equal = pages == object.pages;
            }

            if (equal) {
                boolean thisHasPublisher = hasPublisher();
                boolean otherHasPublisher = object.hasPublisher();
                if (thisHasPublisher || otherHasPublisher) {
                    equal = thisHasPublisher && otherHasPublisher && publisher.equals(object.publisher);
                }

            }

            if (equal) {
                equal = createdAt == object.createdAt;
            }

            if (equal) {
                equal = updatedAt == object.updatedAt;
            }

            if (equal) {
                boolean thisHasIsbn = hasIsbn();
                boolean otherHasIsbn = object.hasIsbn();
                if (thisHasIsbn || otherHasIsbn) {
                    equal = thisHasIsbn && otherHasIsbn && isbn.equals(object.isbn);
                }

            }

            if (equal) {
                boolean thisHasLanguage = hasLanguage();
                boolean otherHasLanguage = object.hasLanguage();
                if (thisHasLanguage || otherHasLanguage) {
                    equal = thisHasLanguage && otherHasLanguage && language.equals(object.language);
                }

            }

            if (equal) {
                boolean thisHasCategory = hasCategory();
                boolean otherHasCategory = object.hasCategory();
                if (thisHasCategory || otherHasCategory) {
                    equal = thisHasCategory && otherHasCategory && category.equals(object.category);
                }

            }

            if (equal) {
                boolean thisHasSummary = hasSummary();
                boolean otherHasSummary = object.hasSummary();
                if (thisHasSummary || otherHasSummary) {
                    equal = thisHasSummary && otherHasSummary && summary.equals(object.summary);
                }

            }

            if (equal) {
                boolean thisHasCoverUrl = hasCoverUrl();
                boolean otherHasCoverUrl = object.hasCoverUrl();
                if (thisHasCoverUrl || otherHasCoverUrl) {
                    equal = thisHasCoverUrl && otherHasCoverUrl && coverUrl.equals(object.coverUrl);
                }

            }

            if (equal) {
                boolean thisHasFormat = hasFormat();
                boolean otherHasFormat = object.hasFormat();
                if (thisHasFormat || otherHasFormat) {
                    equal = thisHasFormat && otherHasFormat && format.equals(object.format);
                }

            }

            if (equal) {
                boolean thisHasEdition = hasEdition();
                boolean otherHasEdition = object.hasEdition();
                if (thisHasEdition || otherHasEdition) {
                    equal = thisHasEdition && otherHasEdition && edition.equals(object.edition);
                }

            }

            if (equal) {
                boolean thisHasSeries = hasSeries();
                boolean otherHasSeries = object.hasSeries();
                if (thisHasSeries || otherHasSeries) {
                    equal = thisHasSeries && otherHasSeries && series.equals(object.series);
                }

            }

            if (equal) {
                boolean thisHasRegion = hasRegion();
                boolean otherHasRegion = object.hasRegion();
                if (thisHasRegion || otherHasRegion) {
                    equal = thisHasRegion && otherHasRegion && region.equals(object.region);
                }

            }

            if (equal) {
                boolean thisHasGenre = hasGenre();
                boolean otherHasGenre = object.hasGenre();
                if (thisHasGenre || otherHasGenre) {
                    equal = thisHasGenre && otherHasGenre && genre.equals(object.genre);
                }

            }

            if (equal) {
                boolean thisHasRating = hasRating();
                boolean otherHasRating = object.hasRating();
                if (thisHasRating || otherHasRating) {
                    equal = thisHasRating && otherHasRating && rating.equals(object.rating);
                }

            }

            if (equal) {
                boolean thisHasNotes = hasNotes();
                boolean otherHasNotes = object.hasNotes();
                if (thisHasNotes || otherHasNotes) {
                    equal = thisHasNotes && otherHasNotes && notes.equals(object.notes);
                }

            }

            if (equal) {
                equal = size == object.size;
            }

            if (equal) {
                boolean thisHasSource = hasSource();
                boolean otherHasSource = object.hasSource();
                if (thisHasSource || otherHasSource) {
                    equal = thisHasSource && otherHasSource && source.equals(object.source);
                }

            }

            if (equal) {
                boolean thisHasChecksum = hasChecksum();
                boolean otherHasChecksum = object.hasChecksum();
                if (thisHasChecksum || otherHasChecksum) {
                    equal = thisHasChecksum && otherHasChecksum && checksum.equals(object.checksum);
                }

            }

            if (equal) {
                equal = startTime == object.startTime;
            }

            if (equal) {
                equal = endTime == object.endTime;
            }

            if (equal) {
                equal = duration == object.duration;
            }

            if (equal) {
                equal = offset == object.offset;
            }

            if (equal) {
                equal = deadline == object.deadline;
            }

            if (equal) {
                equal = enabled == object.enabled;
            }

            if (equal) {
                boolean thisHasMode = hasMode();
                boolean otherHasMode = object.hasMode();
                if (thisHasMode || otherHasMode) {
                    equal = thisHasMode && otherHasMode && mode.equals(object.mode);
                }

            }

            if (equal) {
                equal = priority == object.priority;
            }

            if (equal) {
                equal = level == object.level;
            }

        }

        return equal;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Marks slot 9, the slot for enabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setEnabledSet(true);
    }

    public boolean hasFormat() {
        return format != null;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    /**
     * Slot 9 belongs to enabled.
     */
    public void setEnabledSet(boolean value) {
        presentFlags[9] = value;
    }

    public boolean hasEdition() {
        return edition != null;
    }

    /**
     * Marks slot 7, the slot for offset.
     */
    public void setOffset(long offset) {
        this.offset = offset;
        setOffsetSet(true);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Slot 6 belongs to duration.
     */
    public void setDurationSet(boolean value) {
        presentFlags[6] = value;
    }

    public boolean hasCategory() {
        return category != null;
    }

    /**
     * Marks slot 4, the slot for startTime.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimeSet(true);
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Slot 3 belongs to size.
     */
    public void setSizeSet(boolean value) {
        presentFlags[3] = value;
    }

    public boolean hasPublisher() {
        return publisher != null;
    }

    /**
     * Marks slot 6, the slot for duration.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        setDurationSet(true);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Slot 5 belongs to endTime.
     */
    public void setEndTimeSet(boolean value) {
        presentFlags[5] = value;
    }

    public boolean hasLanguage() {
        return language != null;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Slot 8 belongs to deadline.
     */
    public void setDeadlineSet(boolean value) {
        presentFlags[8] = value;
    }

    public boolean hasCoverUrl() {
        return coverUrl != null;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * Slot 10 belongs to priority.
     */
    public void setPrioritySet(boolean value) {
        presentFlags[10] = value;
    }

    public boolean hasSeries() {
        return series != null;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public boolean hasGenre() {
        return genre != null;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean hasNotes() {
        return notes != null;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean hasMode() {
        return mode != null;
    }

    /**
     * Marks slot 10, the slot for priority.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        setPrioritySet(true);
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        setUpdatedAtSet(true);
    }

    /**
     * Null makes label absent and replaces the starting value from labelDefault.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void toJson(JSONObject object) throws SerializationException {
        validate();
        try {
            if (title != null) {
                object.put(titleField.getName(), title);
            }

            if (label != null) {
                object.put(labelField.getName(), label);
            }

            if (author != null) {
                object.put(authorField.getName(), author);
            }
            object.put(pagesField.getName(), pages);

            if (publisher != null) {
                object.put(publisherField.getName(), publisher);
            }
            // Written even when never set, which makes a round trip report createdAt as set.
            object.put(createdAtField.getName(), createdAt);
            object.put(updatedAtField.getName(), updatedAt);

            if (isbn != null) {
                object.put(isbnField.getName(), isbn);
            }

            if (language != null) {
                object.put(languageField.getName(), language);
            }

            if (category != null) {
                object.put(categoryField.getName(), category);
            }

            if (summary != null) {
                object.put(summaryField.getName(), summary);
            }

            if (coverUrl != null) {
                object.put(coverUrlField.getName(), coverUrl);
            }

            if (format != null) {
                object.put(formatField.getName(), format);
            }

            if (edition != null) {
                object.put(editionField.getName(), edition);
            }

            if (series != null) {
                object.put(seriesField.getName(), series);
            }

            if (region != null) {
                object.put(regionField.getName(), region);
            }

            if (genre != null) {
                object.put(genreField.getName(), genre);
            }

            if (rating != null) {
                object.put(ratingField.getName(), rating);
            }

            if (notes != null) {
                object.put(notesField.getName(), notes);
            }
            object.put(sizeField.getName(), size);

            if (source != null) {
                object.put(sourceField.getName(), source);
            }

            if (checksum != null) {
                object.put(checksumField.getName(), checksum);
            }
            object.put(startTimeField.getName(), startTime);
            object.put(endTimeField.getName(), endTime);
            object.put(durationField.getName(), duration);
            object.put(offsetField.getName(), offset);
            object.put(deadlineField.getName(), deadline);
            object.put(enabledField.getName(), enabled);

            if (mode != null) {
                object.put(modeField.getName(), mode);
            }
            object.put(priorityField.getName(), priority);
            object.put(levelField.getName(), level);

        } catch (Exception exception) {
            throw new SerializationException(exception);
        }
    }

    @Override
    public void toStream(Protocol stream) throws SerializationException {
        validate();
        stream.writeStructBegin(structName);

        if (title != null) {
            stream.writeFieldBegin(titleField);
            stream.writeString(title);
            stream.writeFieldEnd();
        }

        if (label != null) {
            stream.writeFieldBegin(labelField);
            stream.writeString(label);
            stream.writeFieldEnd();
        }

        if (author != null) {
            stream.writeFieldBegin(authorField);
            stream.writeString(author);
            stream.writeFieldEnd();
        }
        // Always written, so a reader's pages is overwritten even by an unset 0.
        stream.writeFieldBegin(pagesField);
        stream.writeI32(pages);
        stream.writeFieldEnd();

        if (publisher != null) {
            stream.writeFieldBegin(publisherField);
            stream.writeString(publisher);
            stream.writeFieldEnd();
        }
        stream.writeFieldBegin(createdAtField);
        stream.writeI64(createdAt);
        stream.writeFieldEnd();
        stream.writeFieldBegin(updatedAtField);
        stream.writeI64(updatedAt);
        stream.writeFieldEnd();

        if (isbn != null) {
            stream.writeFieldBegin(isbnField);
            stream.writeString(isbn);
            stream.writeFieldEnd();
        }

        if (language != null) {
            stream.writeFieldBegin(languageField);
            stream.writeString(language);
            stream.writeFieldEnd();
        }

        if (category != null) {
            stream.writeFieldBegin(categoryField);
            stream.writeString(category);
            stream.writeFieldEnd();
        }

        if (summary != null) {
            stream.writeFieldBegin(summaryField);
            stream.writeString(summary);
            stream.writeFieldEnd();
        }

        if (coverUrl != null) {
            stream.writeFieldBegin(coverUrlField);
            stream.writeString(coverUrl);
            stream.writeFieldEnd();
        }

        if (format != null) {
            stream.writeFieldBegin(formatField);
            stream.writeString(format);
            stream.writeFieldEnd();
        }

        if (edition != null) {
            stream.writeFieldBegin(editionField);
            stream.writeString(edition);
            stream.writeFieldEnd();
        }

        if (series != null) {
            stream.writeFieldBegin(seriesField);
            stream.writeString(series);
            stream.writeFieldEnd();
        }

        if (region != null) {
            stream.writeFieldBegin(regionField);
            stream.writeString(region);
            stream.writeFieldEnd();
        }

        if (genre != null) {
            stream.writeFieldBegin(genreField);
            stream.writeString(genre);
            stream.writeFieldEnd();
        }

        if (rating != null) {
            stream.writeFieldBegin(ratingField);
            stream.writeString(rating);
            stream.writeFieldEnd();
        }

        if (notes != null) {
            stream.writeFieldBegin(notesField);
            stream.writeString(notes);
            stream.writeFieldEnd();
        }
        stream.writeFieldBegin(sizeField);
        stream.writeI64(size);
        stream.writeFieldEnd();

        if (source != null) {
            stream.writeFieldBegin(sourceField);
            stream.writeString(source);
            stream.writeFieldEnd();
        }

        if (checksum != null) {
            stream.writeFieldBegin(checksumField);
            stream.writeString(checksum);
            stream.writeFieldEnd();
        }
        stream.writeFieldBegin(startTimeField);
        stream.writeI64(startTime);
        stream.writeFieldEnd();
        stream.writeFieldBegin(endTimeField);
        stream.writeI64(endTime);
        stream.writeFieldEnd();
        stream.writeFieldBegin(durationField);
        stream.writeI64(duration);
        stream.writeFieldEnd();
        stream.writeFieldBegin(offsetField);
        stream.writeI64(offset);
        stream.writeFieldEnd();
        stream.writeFieldBegin(deadlineField);
        stream.writeI64(deadline);
        stream.writeFieldEnd();
        stream.writeFieldBegin(enabledField);
        stream.writeBool(enabled);
        stream.writeFieldEnd();

        if (mode != null) {
            stream.writeFieldBegin(modeField);
            stream.writeString(mode);
            stream.writeFieldEnd();
        }
        stream.writeFieldBegin(priorityField);
        stream.writeI32(priority);
        stream.writeFieldEnd();
        stream.writeFieldBegin(levelField);
        stream.writeI32(level);
        stream.writeFieldEnd();
        // The stop marker is what ends the field loop in fromStream. Without it a reader would
        // take whatever follows as another field header. It has to come before writeStructEnd.
        stream.writeFieldStop();
        stream.writeStructEnd();
    }

    public void setCreatedAtSet(boolean value) {
        presentFlags[1] = value;
    }

    public boolean hasLabel() {
        return label != null;
    }

    public void setLevel(int level) {
        this.level = level;
        setLevelSet(true);
    }

    /**
     * Marks slot 3, the slot for size.
     */
    public void setSize(long size) {
        this.size = size;
        setSizeSet(true);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUpdatedAtSet(boolean value) {
        presentFlags[2] = value;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    /**
     * Marks slot 5, the slot for endTime.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        setEndTimeSet(true);
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    /**
     * Slot 4 belongs to startTime.
     */
    public void setStartTimeSet(boolean value) {
        presentFlags[4] = value;
    }

    public boolean hasIsbn() {
        return isbn != null;
    }

    public void validate() {
        // Runs before serializing and after reading from a stream; checks nothing.
    }
}
