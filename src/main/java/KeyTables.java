/**
 * Builds seven int tables of length seven once, when the class initializes, and takes every index
 * and value from the shared constants pool, so each table maps a slot from 0 to 6 to an int. The
 * tables are public static fields that other code reads directly after initialization.
 */
public final class KeyTables extends BaseTables {
  // Declared here, not in BaseTables, so that reading one through KeyTables runs the block below.
  public static int[] constants;
  public static int[] savedTable0, savedTable1, savedTable2, savedTable3, savedTable4, savedTable5, savedTable6;

  static {
    // shared pool of indexes and values the tables below are built from
    constants = new int[] {
        62, 7, 1, 2, 3, 72, 4, 5, 27, 6,
        9, 10, 11, 94, 114, 99, 109, 105, 119, 0,
        -1, 40, 49, 58, 67, 76, 85, 41, 50, 59,
        68, 77, 86, 42, 51, 60, 69, 78, 87, 20,
        28, -2, 22, 16, 17, 23, 46, 13, 15, 194,
        174, 124, 125, 8, 18, 26, 56, 73, 300, 29,
        212, 30, 213, 63, 47, 24
    };

    // constants[1] is 7, so the slots run from 0 to 6. Slot 0 is never set and stays 0. The slots
    // are filled in pairs: 1 and 2 get 1, 3 and 4 get 72, and 5 and 6 get 27.
    savedTable0 = new int[constants[1]];
    savedTable0[constants[2]] = constants[2];
    savedTable0[constants[3]] = constants[2];
    savedTable0[constants[4]] = constants[5];
    savedTable0[constants[6]] = constants[5];
    savedTable0[constants[7]] = constants[8];
    savedTable0[constants[9]] = constants[8];

    // Same pairing as savedTable0: slots 1 and 2 hold 9, 3 and 4 hold 10, 5 and 6 hold 11, and
    // slot 0 stays 0.
    savedTable1 = new int[constants[1]];
    savedTable1[constants[2]] = constants[10];
    savedTable1[constants[3]] = constants[10];
    savedTable1[constants[4]] = constants[11];
    savedTable1[constants[6]] = constants[11];
    savedTable1[constants[7]] = constants[12];
    savedTable1[constants[9]] = constants[12];

    // Only the even slots 2, 4 and 6 are set to 1, so slots 0, 1, 3 and 5 keep the default 0.
    savedTable2 = new int[constants[1]];
    savedTable2[constants[3]] = constants[2];
    savedTable2[constants[6]] = constants[2];
    savedTable2[constants[9]] = constants[2];

    // Slot 0 stays 0, and slots 1 to 6 take constants[13] to constants[18] in order: 94, 114, 99,
    // 109, 105, 119.
    savedTable3 = new int[constants[1]];
    savedTable3[constants[2]] = constants[13];
    savedTable3[constants[3]] = constants[14];
    savedTable3[constants[4]] = constants[15];
    savedTable3[constants[6]] = constants[16];
    savedTable3[constants[7]] = constants[17];
    savedTable3[constants[9]] = constants[18];

    // Slot 0 is -1 and slots 1 to 6 rise by 9, from 40 to 85.
    savedTable4 = new int[constants[1]];
    savedTable4[constants[19]] = constants[20];
    savedTable4[constants[2]] = constants[21];
    savedTable4[constants[3]] = constants[22];
    savedTable4[constants[4]] = constants[23];
    savedTable4[constants[6]] = constants[24];
    savedTable4[constants[7]] = constants[25];
    savedTable4[constants[9]] = constants[26];

    // Same shape as savedTable4, one higher: -1, then 41, 50 and so on up to 86.
    savedTable5 = new int[constants[1]];
    savedTable5[constants[19]] = constants[20];
    savedTable5[constants[2]] = constants[27];
    savedTable5[constants[3]] = constants[28];
    savedTable5[constants[4]] = constants[29];
    savedTable5[constants[6]] = constants[30];
    savedTable5[constants[7]] = constants[31];
    savedTable5[constants[9]] = constants[32];

    // Two higher than savedTable4: -1, then 42 up to 87 in steps of 9.
    savedTable6 = new int[constants[1]];
    savedTable6[constants[19]] = constants[20];
    savedTable6[constants[2]] = constants[33];
    savedTable6[constants[3]] = constants[34];
    savedTable6[constants[4]] = constants[35];
    savedTable6[constants[6]] = constants[36];
    savedTable6[constants[7]] = constants[37];
    savedTable6[constants[9]] = constants[38];
  }

}
