/**
 * Holds fixed integer data built once at class load. A private lookup array is filled in a static
 * block, and eight named constants, a 17-row table of four-entry rows and a 17-entry array are
 * copied from it by fixed index. The class also offers one shared instance, made on first request,
 * whose ten fields are copied from the static constants array, so that array must be set before
 * the first request.
 */
public final class ConstantTable
{
	public static int constantOne;
	public static int constantThree;
	public static int constantTwo;
	public static int constantFive;
	public static int constantFour;
	public static int constantSix;
	public static int constantSeven;
	public static int constantEight;
	public static int[][] tables;
	public static int[] tableOne;
	/**
	 * The only source for the named constants and tableOne; every entry is read by fixed index
	 * during static initialization.
	 */
	private static int[] lookup;

	static
	{
		lookup = new int[37];

		lookup[0] = 50;
		lookup[1] = 17;
		lookup[2] = 20;
		lookup[3] = 24;
		lookup[4] = 33;
		lookup[5] = 36;
		lookup[6] = 40;
		lookup[7] = 3;
		lookup[8] = 6;
		lookup[9] = 0;
		lookup[10] = 4;
		lookup[11] = 1;
		lookup[12] = 2;
		lookup[13] = 5;
		lookup[14] = -1;
		lookup[15] = 7;
		lookup[16] = 8;
		lookup[17] = 9;
		lookup[18] = 10;
		lookup[19] = 11;
		lookup[20] = 12;
		lookup[21] = 13;
		lookup[22] = 14;
		lookup[23] = 15;
		lookup[24] = 16;
		lookup[25] = 5614318;
		lookup[26] = 4751608;
		lookup[27] = 1052688;
		lookup[28] = 2081781;
		lookup[29] = 10541304;
		lookup[30] = 2526662;
		lookup[31] = 1513480;
		lookup[32] = 16760764;
		lookup[33] = 1285290;
		lookup[34] = 4882101;
		lookup[35] = 3018762;
		lookup[36] = 4352644;

		// Entries 1 through 8 feed the named constants, but not in name order: constantSix takes
		// entry 1 (17), while constantOne takes entry 4 (33).
		constantSix = lookup[1];
		constantSeven = lookup[2];
		constantTwo = lookup[3];
		constantOne = lookup[4];
		constantThree = lookup[5];
		constantFour = lookup[6];
		constantFive = lookup[7];
		constantEight = lookup[8];

		// Rows hold four entries each, with -1 in some positions; rows 0 and 2 are identical.
		tables = new int[17][];
		tables[0] = new int[] { 0, 0, 0, 0 };
		tables[1] = new int[] { 1, 1, 1, 1 };
		tables[2] = new int[] { 0, 0, 0, 0 };
		tables[3] = new int[] { 2, 2, 2, 2 };
		tables[4] = new int[] { 3, 3, 3, 3 };
		tables[5] = new int[] { 4, -1, -1, 4 };
		tables[6] = new int[] { 5, 5, 5, -1 };
		tables[7] = new int[] { 6, 6, 6, 5 };
		tables[8] = new int[] { 7, 7, -1, -1 };
		tables[9] = new int[] { 8, 8, 8, 7 };
		tables[10] = new int[] { 9, -1, -1, 8 };
		tables[11] = new int[] { 10, -1, -1, 9 };
		tables[12] = new int[] { 11, -1, -1, -1 };
		tables[13] = new int[] { 13, 13, -1, -1 };
		tables[14] = new int[] { 14, 14, -1, -1 };
		tables[15] = new int[] { 15, 15, -1, -1 };
		tables[16] = new int[] { 16, 16, -1, -1 };

		// Indices 5, 10 and 13 are never assigned, so they keep Java's default of 0; indices 3 and
		// 4 share entry 28, and 11 and 12 share entry 33.
		tableOne = new int[17];

		tableOne[0] = lookup[25];
		tableOne[1] = lookup[26];
		tableOne[2] = lookup[27];
		tableOne[3] = lookup[28];
		tableOne[4] = lookup[28];
		tableOne[6] = lookup[29];
		tableOne[7] = lookup[30];
		tableOne[8] = lookup[31];
		tableOne[9] = lookup[32];
		tableOne[11] = lookup[33];
		tableOne[12] = lookup[33];
		tableOne[14] = lookup[34];
		tableOne[15] = lookup[35];
		tableOne[16] = lookup[36];
	}

    public static ConstantTable instance;
    /**
     * Must hold at least ten entries before the first construction, or the constructor throws.
     */
    public static int[] constants;

    public int value0;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int value7;
    public int value8;
    public int value9;

    public ConstantTable() {
        this.value0 = constants[0];
        this.value1 = constants[1];
        this.value2 = constants[2];
        this.value3 = constants[3];
        this.value4 = constants[4];
        this.value5 = constants[5];
        this.value6 = constants[6];
        this.value7 = constants[7];
        this.value8 = constants[8];
        this.value9 = constants[9];
    }

    /**
     * Later calls return the first object unchanged, so its fields reflect constants only as it
     * stood at that first call.
     */
    public static ConstantTable getInstance() {
        if (instance == null) {
            instance = new ConstantTable();
        }
        return instance;
    }
}
