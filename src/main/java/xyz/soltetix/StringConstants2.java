/*
 * Holds 120 public String constants, each produced during class initialization by building a
 * FieldDescriptor from a hex-digit input string, the byte 0x0B, the short 0x0000 and
 * SecureCodec.getInstance(), then calling decode() on it. The first read of any field runs all 120
 * initializers in order. AesCipher reads encryptedText101 and encryptedText106 to build its Cipher
 * objects, and encryptedText103 and encryptedText104 as exception messages.
 */
package xyz.soltetix;

/**
 * Encoded string constants, decoded when the class is loaded.
 */
public class StringConstants2 {

  /**
   * Initializers run in textual order, from this one down to encryptedText120, and a new
   * FieldDescriptor is made for each and kept only until decode() returns; only the resulting
   * String is stored.
   */
  public static final String encryptedText01 = new FieldDescriptor("0839BAB69132A4C50C11E5E702068C87", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Only the first argument differs from field to field; the byte 0x0B and short 0x0000 are the
   * same throughout, so editing them on one line affects that field alone.
   */
  public static final String encryptedText02 = new FieldDescriptor("34BCB66344ED1DFA9CBFD88C3C879FFE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * The value is computed at runtime, so it is not a compile-time constant and is never inlined
   * into other classes; each reader fetches it from this class at run time.
   */
  public static final String encryptedText03 = new FieldDescriptor("EF857047E52999051805C8CE9164E3DC", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * This input has 64 characters, twice the 32-character length of the fields above it.
   */
  public static final String encryptedText04 = new FieldDescriptor("49B548E1D38B5C51DB973C8736B2C75D95F10774376EC0F43BD53D0B65D8BEB3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText05 = new FieldDescriptor("0B21652C9E7664283C6A22B00C0397AC", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * SecureCodec.getInstance() is evaluated once per field, so class initialization calls it 120
   * times in total.
   */
  public static final String encryptedText06 = new FieldDescriptor("DAF38DAFAE2DED12DED5FC13AE97D8CA", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText07 = new FieldDescriptor("4773E3F014DC532FC194DFB3B6B9DAA5", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText08 = new FieldDescriptor("74E061CEFF13781845216C48A2854760", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * The JVM runs the initialization once; a thread that reads a field while another thread is
   * still initializing the class waits until all 120 fields are set.
   */
  public static final String encryptedText09 = new FieldDescriptor("79172E5930BCF4D0E142CCB826073CD1", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText10 = new FieldDescriptor("77EA2D0655ACA91369E52B83D7168E3A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText11 = new FieldDescriptor("A3B219FB1C7D55E3BB5DFE18167D704D", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * This input is character-for-character the same as the one for encryptedText120.
   */
  public static final String encryptedText12 = new FieldDescriptor("A74E408FBE8F1A24C7C10CE67AA192E3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 64-character input, like encryptedText04.
   */
  public static final String encryptedText13 = new FieldDescriptor("DF92B4E72F9EDFDD0668D6FC05294C62EB904F282DE86240D60CABA3FE04CD2B", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 96-character input, the first of that length in declaration order.
   */
  public static final String encryptedText14 = new FieldDescriptor("ECC76E9721B71695ADC48F14C9D4487583CAABADC9F58EF54D385FBB96DED24003959C1A78CD32C7B784AC690B20AA5B", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText15 = new FieldDescriptor("06EE7A8642E054DD057BE3BCC61F81091CE1EEC8CE3B17B2102FF9DF9DE93873", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText16 = new FieldDescriptor("A71C08668DE4A6110BA7FE3E5416A7F0", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Because these values are not constant expressions, they cannot be used as case labels in a
   * switch on strings; comparisons have to use equals.
   */
  public static final String encryptedText17 = new FieldDescriptor("41BCFE213D3CC2B84644410F8D35B7952A6B8437950EF83A7D5D6BB3EC737F8F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText18 = new FieldDescriptor("A38A3D79D6A2EF829A6FCC13525724DAEDD69CACF970FEDDC4CDED2130F9C0EB36FDAEB812C9F51C2E861711D22E561F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText19 = new FieldDescriptor("564F6039B5DC906FA35B84EE648E1200", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Another 96-character input.
   */
  public static final String encryptedText20 = new FieldDescriptor("49B913742D7D51AB3A921F2292076D5ACF2ECEFB8C0097049C6996814A79DA084D75893A6B68FBA748084ADC8EEBCFEA", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText21 = new FieldDescriptor("C01B276C442CD94F535F0F815457D184C2BA15CDE6FE652064B2961D9DA5A8FB0E54ED38D139C8505C1A77D8234C7478", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText22 = new FieldDescriptor("3452388D450BD325B6AD5C21D61CC822", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText23 = new FieldDescriptor("CBCCACF1AF2C5A9D6561A1663A67DEF4", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * If any decode() call here throws, initialization fails with ExceptionInInitializerError, and
   * every later attempt to use the class throws NoClassDefFoundError, so one bad input makes all
   * 120 fields unreachable.
   */
  public static final String encryptedText24 = new FieldDescriptor("FA6579926187D3CD25EF6A90BAEA6F14", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText25 = new FieldDescriptor("CC28EF32CDBA5728B35D2C5B3114DEAE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText26 = new FieldDescriptor("D4EAC22BA62856A0D81450AFEC8723A8", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText27 = new FieldDescriptor("A23362D84C01DAA59B787C0CBB57D692", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText28 = new FieldDescriptor("364900C2159E4D9B33C42C224A5BB820", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Code reached from decode() that reads a field of this class before that field's initializer
   * has run sees null, because the class is still being initialized on the same thread.
   */
  public static final String encryptedText29 = new FieldDescriptor("877A894D2D66E764A37175CF79CBAEEB", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText30 = new FieldDescriptor("A3F12C0FE478E3855A0EA713ACFA9354", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText31 = new FieldDescriptor("DD9B4F583081E156061E6119FF5B579F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText32 = new FieldDescriptor("26E981F56EBCD5AC31691049F6A9DE3F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText33 = new FieldDescriptor("0F28450FC93AC4CA93E237DB7CFA15BAF003A20D44F2EF60F95DBB43EE839DCB", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Input of 64 characters.
   */
  public static final String encryptedText34 = new FieldDescriptor("FDCD128FE059BF978186B355DA6F23F4D889C1A6E2BA89EBAF0A173294BD918E", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText35 = new FieldDescriptor("2255A791BCCDBAE87B2CFD74EACD3B93", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText36 = new FieldDescriptor("A2BABE9EFE80B43E0F03DA964F6C0195F300D23A108281CB18AD7839747C12DC", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText37 = new FieldDescriptor("7BA14B83C4F57E1FBDC271B241290918", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Each field is final, so nothing can reassign it after initialization, and every reader gets
   * the same String object.
   */
  public static final String encryptedText38 = new FieldDescriptor("CE5A27E2AFD0F2F4884B1CF6EE968756", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText39 = new FieldDescriptor("316D95F9E696C7010F2C343EF301CD7D", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText40 = new FieldDescriptor("B27AE0C0637B97A5615774FEE08B5A4A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText41 = new FieldDescriptor("3FE3627FCEB8AD67240C51622DF87863", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText42 = new FieldDescriptor("944F0B060A7BE503D53C8F1C1E268180", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText43 = new FieldDescriptor("16B58B9198EFDC903A6338463F1DDDE0", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText44 = new FieldDescriptor("C8471C0BCBB7714197A1636C2BDBC2362AF6D24736936FBD6CAA5896481B277F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText45 = new FieldDescriptor("232E4B25830D1C9DD74DC3C063566BCA", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * At 160 characters, this is the longest input in the class.
   */
  public static final String encryptedText46 = new FieldDescriptor("5469E4F3F2F472A258BDC496D8B89B8A6E549E622289C1EED69EB044A93D8FE054D2C04FC726D634EC81693E6F70DFCFBBF85814827C79927E50E3D50B5FB3B4048BD168EF72D07E09E380CDDE8B79BF", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText47 = new FieldDescriptor("53C2FC9711BF4457F9025CCFCDCE9410B8C6C38613EED34E6F3883EE2FD422B5", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText48 = new FieldDescriptor("9B67F20BEE96CA93E8EBF24A1AA0B6D38D5C3B72DA351408792A0F271B245988", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText49 = new FieldDescriptor("C401E8BB4C8D5629E9D1DD50D4BE16F8787E683BB21B0718FD54DC61E786A61E", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 96-character input.
   */
  public static final String encryptedText50 = new FieldDescriptor("383D22894FDDD6432B1F2006BA34A32E31CD98CA00CC0C69BC0D8F38B938EBFE63E5D3D2E71A22F0B010CBCD5C315A6C", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText51 = new FieldDescriptor("AB68F4E74EF270855CF4344967FB8FA4", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText52 = new FieldDescriptor("BD7A441047C56BFD2C67B0DAED9DF8AD3490F898ECBF51069A639DA7A9CED908", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText53 = new FieldDescriptor("4BF1DA2E7880021574011B536DDDB7D3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText54 = new FieldDescriptor("3705A65D5320E97FC33B5D9118025319", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText55 = new FieldDescriptor("E9D390C001E9EDFC891DE693075DB5B48ABDB054B9CCE3CC459E71EBEBBF7682", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText56 = new FieldDescriptor("94D44E98F0C86D0E21CFF81096BA0000520CF9A488299BC90A7783222A5AA0C3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 128-character input, the only length between 96 and 160 in the class.
   */
  public static final String encryptedText57 = new FieldDescriptor("0DE5BF0628E506C5B61F490A2FC53B01BBD86001A8FBD75FD3B52D4CD795EAB843666222886A87C140BEC07B6F33BF809AE65CA07F9CE912801C5AD3777A815B", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText58 = new FieldDescriptor("718C40F160659F09CFAA7D9B0ED97BE4", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText59 = new FieldDescriptor("A0C86D60F2E1B4780027B47404DC5DDE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText60 = new FieldDescriptor("76F1111F368599DAD1649BE68427BD91", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText61 = new FieldDescriptor("E1A537E9A6682CD96AD6FC938A0C1CFE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText62 = new FieldDescriptor("9C8CF556DAFBD6A2E7FAC30405E8D457", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Names with a two-digit suffix up to 99 are followed by three-digit ones, so sorting names as
   * text puts encryptedText100 between encryptedText10 and encryptedText11, not in declaration
   * order.
   */
  public static final String encryptedText63 = new FieldDescriptor("6F6AFFD11B35B6433F3BFE171A976D34", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText64 = new FieldDescriptor("9CCD45AD3C2D169076D683379FCB7CFA", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText65 = new FieldDescriptor("EFE03112B4B66D66E7F8A8A9999CF05B", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText66 = new FieldDescriptor("6802491F92CC3437EDBC4CA81969D03C", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText67 = new FieldDescriptor("76ECEF95FA378AFA3BEA3F26998BD3A3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText68 = new FieldDescriptor("A6A25DF2B0EB168DF3BAA0BBB66F2EE0", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A new field added at the end is initialized after all of these, and an initializer may read
   * only fields declared above it; a field declared below is still null at that point.
   */
  public static final String encryptedText69 = new FieldDescriptor("03712F6A3AEBF0F0B34766F15AD1EF5A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText70 = new FieldDescriptor("7D9EDC515BC40C79950E052AC42A997A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText71 = new FieldDescriptor("233469EF524279D66B756AF7AE536974", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText72 = new FieldDescriptor("4693FD2689688B2B4A3255785B2FF154", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText73 = new FieldDescriptor("A2E5474B6F46273A4E8545C1AD343545", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText74 = new FieldDescriptor("50F771F3D4C7698BA66A113E56205BAB", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText75 = new FieldDescriptor("68410889467C178541C9ACA25ABF3BF3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText76 = new FieldDescriptor("F59FA2F9C14C7AB1803EEB7442161F6E", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText77 = new FieldDescriptor("1485BA0255A0064A47A717AAF6826876", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText78 = new FieldDescriptor("7AC9A33656CEA172A230328C4AD19371", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText79 = new FieldDescriptor("D517F9964521F239D821A2729B735972", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText80 = new FieldDescriptor("1D27DDDEE1EF8AE254955E6D5707B320", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText81 = new FieldDescriptor("476ED9AF9CC1B9353D267A3F4EEA0ED2", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText82 = new FieldDescriptor("057AC9383D7AA0FAC9898013B8E0D453", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText83 = new FieldDescriptor("982896DE540CAF1057600F0FE8E2FD87", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Every field costs a decode() call on first access to the class, even if the caller needs only
   * one value.
   */
  public static final String encryptedText84 = new FieldDescriptor("E9818C4DC91447FDE9DD1A91DA774680", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText85 = new FieldDescriptor("47B2510523583047D1754DAEC965EBB7", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText86 = new FieldDescriptor("7DDC1E04AC66BAEBAA49B5EE8DF39061", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText87 = new FieldDescriptor("623B4A19C41D12BCBCC13A5AE824F2A68921DF4F3B97838D6A775868ACCDF479", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText88 = new FieldDescriptor("5D12CA0091FFE598D905E45D72172AA1", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText89 = new FieldDescriptor("52B271C23D03B01DD75957901352CEDB", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText90 = new FieldDescriptor("878CB4E06BBA9FB0F4CFC8A37752DB46", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Input of 64 characters.
   */
  public static final String encryptedText91 = new FieldDescriptor("0C1AB0F93B177C862789AE635771708404797BC18670371EBE6D9DB0A035D898", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText92 = new FieldDescriptor("FE99298D8EC426345FABE8BF39C3C2EC", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText93 = new FieldDescriptor("B675C0F6A3E2C34ECB23F2E4F840B9E99D498CC090C4007CBD54784FA4F82A1A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText94 = new FieldDescriptor("555686F92EF366B7AAE4E58188D904F94D873DF9E9E611F24DDE8520E07F763F9E84C15AEA78B08E069633BC34C30BB3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * This input and the one for encryptedText96 share their first 32 characters and differ after
   * that.
   */
  public static final String encryptedText95 = new FieldDescriptor("9DFFA1D660293B6EC51A454030894101629F7CC8F03FF6777C174C4710FF645D", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 96-character input whose first 32 characters match encryptedText95.
   */
  public static final String encryptedText96 = new FieldDescriptor("9DFFA1D660293B6EC51A4540308941013AFBB37BA144EE2A2F7C10C30ACEC837C40B11D2BC112EDC2909A4DB1297CC62", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText97 = new FieldDescriptor("94DCDE899B5352198995F62A1436936C", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText98 = new FieldDescriptor("CFDFE0B81D76EA21079662E5C7D158A1AA18543EA5F0E0EEACC6AD5CFCEC0AE0", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText99 = new FieldDescriptor("3460033487A4F43F9AC443B6E08BC7E34B81F320D1E91FEBFAAA52CC5EA3FDF7", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText100 = new FieldDescriptor("AD0AF9604DC14F742AE972D37C70CD73", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * AesCipher passes this value as the algorithm name of the SecretKeySpec in both of its init
   * methods; if it does not match the algorithm in encryptedText106, cipher.init throws
   * InvalidKeyException on the first encrypt or decrypt.
   */
  public static final String encryptedText101 = new FieldDescriptor("B4FE1D728DB9BE0FE3451BCC2D18FE6F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText102 = new FieldDescriptor("92CCFA79C01A76E4C080B3482ABF821B", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Message of the IOException that AesCipher's constructor throws when the key length is not 16,
   * 24 or 32; a valid key never reads this field, so it does not trigger initialization of this
   * class.
   */
  public static final String encryptedText103 = new FieldDescriptor("97E006E8F43F5C3DFBFC99A32DF4CA0ADAC10B95C3239569E833363C9A00A106", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Message of the IOException thrown when the IV length is not 16; it is read only after the key
   * length check has passed.
   */
  public static final String encryptedText104 = new FieldDescriptor("B880D99E6E996306019C69FC7DFEA48B54098391AF2ADA7CAA3C22CF711FB78C", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText105 = new FieldDescriptor("DD1A80019053A75FB4B51DEA8E90B490E51AC6F04EC4C03E457FFACAC93BCEFE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * Passed to Cipher.getInstance for both directions in AesCipher, so NoSuchAlgorithmException or
   * NoSuchPaddingException for this value comes out of the first encrypt or decrypt call.
   */
  public static final String encryptedText106 = new FieldDescriptor("8945F17D1DB8F1E6A9E9A79B039EE0EE78EB369AD254EF6B44A5B8F7EDD837D2", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText107 = new FieldDescriptor("D79AD52560D13ACBD4C733B6E8338E03", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText108 = new FieldDescriptor("CB312F2D6AE9FE15A88CAED36228A394", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText109 = new FieldDescriptor("DC02E61F4A5299D9F319C95B3A429CC8", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText110 = new FieldDescriptor("2F0380E744C1FCBAE6839ED6B63174AB", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText111 = new FieldDescriptor("34793A804EED319658FBBD4E10EEA9EE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText112 = new FieldDescriptor("963CF0F77DF17662DE49902D45B89104", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText113 = new FieldDescriptor("C631CF90EDBB974E73F2889D458AE809", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * A 32-character input, the same length as most fields in this class.
   */
  public static final String encryptedText114 = new FieldDescriptor("4192C162BAD9A02D83DC6269992CEA3F", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText115 = new FieldDescriptor("F01B148A2CC062D66051A439096368F1", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText116 = new FieldDescriptor("7683A7FC29F20E05F0FD5502921E6E08", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText117 = new FieldDescriptor("697D2A6E56E8605AADB908C3315FBBCE", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText118 = new FieldDescriptor("DB94265BE8C5432F281380E20DC8A4EA", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  public static final String encryptedText119 = new FieldDescriptor("5F6756328FE33985D2E0C6B319489B8A", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

  /**
   * The last initializer: once it finishes, class initialization is complete and all 120 fields
   * hold their values. Its input matches encryptedText12's.
   */
  public static final String encryptedText120 = new FieldDescriptor("A74E408FBE8F1A24C7C10CE67AA192E3", (byte)0x0B, (short)0x0000, SecureCodec.getInstance()).decode();

}
