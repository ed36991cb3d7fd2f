public class CodeTable extends BaseCodeTable {
   private static int[] indexTable;

   static {
	      // Sized 28 to match the assignments for indices 0 through 27; a lookup outside that
	      // range throws.
	      indexTable = new int[28];

	      indexTable[0] = 9;
	      indexTable[1] = 1;
	      indexTable[2] = 0;
	      indexTable[3] = 2;
	      indexTable[4] = 3;
	      indexTable[5] = 4;
	      indexTable[6] = 22;
	      // Slots 7 and 16 hold the only negative values.
	      indexTable[7] = -1;
	      indexTable[8] = 23;
	      indexTable[9] = 21;
	      indexTable[10] = 209;
	      indexTable[11] = 210;
	      indexTable[12] = 20;
	      indexTable[13] = 211;
	      indexTable[14] = 54;
	      indexTable[15] = 26;
	      indexTable[16] = -2;
	      indexTable[17] = 71;

	      indexTable[18] = 5;
	      indexTable[19] = 6;
	      indexTable[20] = 7;
	      indexTable[21] = 8;
	      indexTable[22] = 10;
	      indexTable[23] = 11;
	      indexTable[24] = 12;
	      indexTable[25] = 13;
	      indexTable[26] = 14;
	      indexTable[27] = 15;
   }
}
