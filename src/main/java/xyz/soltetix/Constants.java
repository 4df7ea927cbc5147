/*
 * Holds sixteen string keys, each resolved once when the class is initialized. Each key is built
 * from a FieldDescriptor made from a hex string with type code 11 and id 0, using the shared
 * CipherProvider2 instance, and only the name that descriptor reports is kept. Because the values
 * come from method calls, they are not compile-time constants, so the compiler cannot copy them
 * into callers. Every read goes through this class and triggers its initialization first.
 */
package xyz.soltetix;

public class Constants {
    /**
     * Fields initialize top to bottom in this order. An exception thrown by any FieldDescriptor
     * constructor or getName call here surfaces as ExceptionInInitializerError, and later uses of
     * the class then fail with NoClassDefFoundError.
     */
    public static final String key01 = new FieldDescriptor("D5488E50D6BE9009C242E5249A644653", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key02 = new FieldDescriptor("8FB7175307A2040831E95D206ABE6E99", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key03 = new FieldDescriptor("999D58E2259D8F6FBAC911377254359E56011358AF92A6E8E84776EA36D74141", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key04 = new FieldDescriptor("1EE2EEF5A7FC2CB194028D69DAABD10155BB339F8DFAA5EF32670AC51B2FC506", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key05 = new FieldDescriptor("072542D3D60F6C0D34D90D3B0BF1DF44C3DD0C2CD8C247FF1D0452045F23D99E", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key06 = new FieldDescriptor("7F80F832D62B6A45042C6E51933CB712F2CEA407B37A8E5D4C0AB2F34535D6EC", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key07 = new FieldDescriptor("D4ED96A7FE79DD356EEB7DF7CE878FB5", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key08 = new FieldDescriptor("4457954787550007B9BDA4B09A947920", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key09 = new FieldDescriptor("A9F8E99B656D5F1B7987965C01081871", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key10 = new FieldDescriptor("E29B573A1973514E35183655DEC30523", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key11 = new FieldDescriptor("35EEDC65AB63FE292E597CB300217C3D", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key12 = new FieldDescriptor("62C0DEEA454E508D087189B490ABAB15", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key13 = new FieldDescriptor("F712503CD86EFD704F032EC5D33AC15C", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key14 = new FieldDescriptor("41CA6249A6FA723371B3625971E35691", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    public static final String key15 = new FieldDescriptor("6CCBE6391591905AEFCD4E12CCBBB1E7", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();
    /**
     * The descriptor objects are dropped right after getName, so only the strings stay reachable
     * from this class.
     */
    public static final String key16 = new FieldDescriptor("8D16C7A7BB5EE71C1DE86EA463A798B3", (byte) 11, (short) 0, CipherProvider2.getInstance()).getName();

}
