/*
 * A static initializer fills codeTable with 179 ints. It then uses those entries both as slot
 * numbers and as values to build a 91-element short array, publishes it as shortTableB, and
 * finally creates a Random. All of this runs once, when the class is first initialized, so
 * codeTable must be complete before the array build begins. The build reads nothing but codeTable.
 * Afterwards shortTableB holds 0 in slot 0, and slots 1 through 90 hold values that never decrease
 * and end at 1024.
 */
import java.util.Random;

public final class LookupTables {
    /**
     * The field is neither final nor private, so other code in the same package can read it or
     * replace it.
     */
    static Random random;
    /**
     * Raw ints from which shortTableB is assembled. Most positions from 2 to 173 come in pairs: a
     * slot number followed by that slot's value. Many numbers serve in both roles, so editing one
     * entry can change a value and also shift which slot another assignment writes.
     */
    static int[] codeTable;
    static int[] indexTable;
    static short[] shortTableA;
    static short[] shortTableB;

    static {
        // The length 179 must cover the highest index written, 178. A smaller array would throw
        // ArrayIndexOutOfBoundsException during class initialization, which surfaces to callers as
        // ExceptionInInitializerError.
        codeTable = new int[179];

        // Slot number 48 sits here rather than next to its value. The array build reaches it
        // through codeTable[0] when it stores the value held in codeTable[94].
        codeTable[0] = 48;
        // This value becomes the length of the built array, giving slots 0 through 90. The largest
        // slot written, 90 from codeTable[173], must stay below it.
        codeTable[1] = 91;

        // From here on, an even position usually holds a slot number and the next position holds
        // its value, so codeTable[2]=1 and codeTable[3]=18 put 18 into slot 1.
        codeTable[2] = 1;
        codeTable[3] = 18;
        codeTable[4] = 2;
        codeTable[5] = 36;
        codeTable[6] = 3;
        codeTable[7] = 54;
        codeTable[8] = 4;
        codeTable[9] = 71;
        codeTable[10] = 5;
        codeTable[11] = 89;
        codeTable[12] = 6;
        codeTable[13] = 107;
        codeTable[14] = 7;
        codeTable[15] = 125;
        codeTable[16] = 8;
        codeTable[17] = 143;
        codeTable[18] = 9;
        codeTable[19] = 160;
        codeTable[20] = 10;
        codeTable[21] = 178;
        codeTable[22] = 11;
        codeTable[23] = 195;
        codeTable[24] = 12;
        codeTable[25] = 213;
        codeTable[26] = 13;
        codeTable[27] = 230;
        codeTable[28] = 14;
        codeTable[29] = 248;
        codeTable[30] = 15;
        codeTable[31] = 265;
        codeTable[32] = 16;
        codeTable[33] = 282;
        codeTable[34] = 17;
        codeTable[35] = 299;
        // No slot number comes before 316, so the even/odd alternation shifts by one here. Slot 18
        // is instead reached through codeTable[3], whose 18 is also slot 1's value. The same reuse
        // happens with codeTable[5], [7], [9], [0] and [11] for slots 36, 54, 71, 48 and 89.
        codeTable[36] = 316;
        codeTable[37] = 19;
        codeTable[38] = 333;
        codeTable[39] = 20;
        codeTable[40] = 350;
        codeTable[41] = 21;
        codeTable[42] = 367;
        codeTable[43] = 22;
        codeTable[44] = 384;
        codeTable[45] = 23;
        codeTable[46] = 400;
        codeTable[47] = 24;
        codeTable[48] = 416;
        codeTable[49] = 25;
        codeTable[50] = 433;
        codeTable[51] = 26;
        codeTable[52] = 449;
        codeTable[53] = 27;
        codeTable[54] = 465;
        codeTable[55] = 28;
        codeTable[56] = 481;
        codeTable[57] = 29;
        codeTable[58] = 496;
        codeTable[59] = 30;
        codeTable[60] = 512;
        codeTable[61] = 31;
        codeTable[62] = 527;
        codeTable[63] = 32;
        codeTable[64] = 543;
        codeTable[65] = 33;
        codeTable[66] = 558;
        codeTable[67] = 34;
        codeTable[68] = 573;
        codeTable[69] = 35;
        codeTable[70] = 587;
        codeTable[71] = 602;
        codeTable[72] = 37;
        codeTable[73] = 616;
        codeTable[74] = 38;
        codeTable[75] = 630;
        codeTable[76] = 39;
        codeTable[77] = 644;
        codeTable[78] = 40;
        codeTable[79] = 658;
        codeTable[80] = 41;
        codeTable[81] = 672;
        codeTable[82] = 42;
        codeTable[83] = 685;
        codeTable[84] = 43;
        codeTable[85] = 698;
        codeTable[86] = 44;
        codeTable[87] = 711;
        codeTable[88] = 45;
        codeTable[89] = 724;
        codeTable[90] = 46;
        codeTable[91] = 737;
        codeTable[92] = 47;
        codeTable[93] = 749;
        codeTable[94] = 761;
        codeTable[95] = 49;
        codeTable[96] = 773;
        codeTable[97] = 50;
        codeTable[98] = 784;
        codeTable[99] = 51;
        codeTable[100] = 796;
        codeTable[101] = 52;
        codeTable[102] = 807;
        codeTable[103] = 53;
        codeTable[104] = 818;
        codeTable[105] = 828;
        codeTable[106] = 55;
        codeTable[107] = 839;
        codeTable[108] = 56;
        codeTable[109] = 849;
        codeTable[110] = 57;
        codeTable[111] = 859;
        codeTable[112] = 58;
        codeTable[113] = 868;
        codeTable[114] = 59;
        codeTable[115] = 878;
        codeTable[116] = 60;
        codeTable[117] = 887;
        codeTable[118] = 61;
        codeTable[119] = 896;
        codeTable[120] = 62;
        codeTable[121] = 904;
        codeTable[122] = 63;
        codeTable[123] = 912;
        codeTable[124] = 64;
        codeTable[125] = 920;
        codeTable[126] = 65;
        codeTable[127] = 928;
        codeTable[128] = 66;
        codeTable[129] = 935;
        codeTable[130] = 67;
        codeTable[131] = 943;
        codeTable[132] = 68;
        codeTable[133] = 949;
        codeTable[134] = 69;
        codeTable[135] = 956;
        codeTable[136] = 70;
        codeTable[137] = 962;
        codeTable[138] = 968;
        codeTable[139] = 72;
        codeTable[140] = 974;
        codeTable[141] = 73;
        codeTable[142] = 979;
        codeTable[143] = 74;
        codeTable[144] = 984;
        codeTable[145] = 75;
        codeTable[146] = 989;
        codeTable[147] = 76;
        codeTable[148] = 994;
        codeTable[149] = 77;
        codeTable[150] = 998;
        codeTable[151] = 78;
        codeTable[152] = 1002;
        codeTable[153] = 79;
        codeTable[154] = 1005;
        codeTable[155] = 80;

        codeTable[156] = 1008;

        codeTable[157] = 81;
        codeTable[158] = 1011;
        codeTable[159] = 82;
        codeTable[160] = 1014;
        codeTable[161] = 83;
        codeTable[162] = 1016;
        codeTable[163] = 84;
        codeTable[164] = 1018;
        codeTable[165] = 85;
        codeTable[166] = 1020;
        codeTable[167] = 86;
        codeTable[168] = 1022;
        codeTable[169] = 87;
        codeTable[170] = 1023;
        // Slot 88 has a slot number but no value of its own. It takes the 1023 in codeTable[170],
        // and slot 89 is reached through codeTable[11] instead of an entry here.
        codeTable[171] = 88;
        codeTable[172] = 1024;
        codeTable[173] = 90;



        // The last five entries are not slot/value pairs, and the array build stops reading at
        // codeTable[173].
        codeTable[174] = 0;
        codeTable[175] = Integer.MAX_VALUE;
        codeTable[176] = 180;
        codeTable[177] = 270;
        codeTable[178] = 360;


        // Unwritten slots keep Java's default of 0, which here applies only to slot 0 because
        // every slot from 1 to 90 is assigned below. The largest value is 1024, so every (short)
        // cast keeps its value exactly.
        short[] table = new short[codeTable[1]];
        // Slot 1 gets 18, and that same 18 later serves as the slot number for 316. Changing
        // codeTable[3] therefore alters two slots at once.
        table[codeTable[2]] = (short)codeTable[3];
        table[codeTable[4]] = (short)codeTable[5];
        table[codeTable[6]] = (short)codeTable[7];
        table[codeTable[8]] = (short)codeTable[9];
        table[codeTable[10]] = (short)codeTable[11];
        table[codeTable[12]] = (short)codeTable[13];
        table[codeTable[14]] = (short)codeTable[15];
        table[codeTable[16]] = (short)codeTable[17];
        table[codeTable[18]] = (short)codeTable[19];
        table[codeTable[20]] = (short)codeTable[21];
        table[codeTable[22]] = (short)codeTable[23];
        table[codeTable[24]] = (short)codeTable[25];
        table[codeTable[26]] = (short)codeTable[27];
        table[codeTable[28]] = (short)codeTable[29];
        table[codeTable[30]] = (short)codeTable[31];
        table[codeTable[32]] = (short)codeTable[33];
        table[codeTable[34]] = (short)codeTable[35];
        // codeTable[3] is 18, so slot 18 gets codeTable[36], which is 316. That sits between slot
        // 17's 299 and slot 19's 333.
        table[codeTable[3]] = (short)codeTable[36];
        table[codeTable[37]] = (short)codeTable[38];
        table[codeTable[39]] = (short)codeTable[40];
        table[codeTable[41]] = (short)codeTable[42];
        table[codeTable[43]] = (short)codeTable[44];
        table[codeTable[45]] = (short)codeTable[46];
        table[codeTable[47]] = (short)codeTable[48];
        table[codeTable[49]] = (short)codeTable[50];
        table[codeTable[51]] = (short)codeTable[52];
        table[codeTable[53]] = (short)codeTable[54];
        table[codeTable[55]] = (short)codeTable[56];
        table[codeTable[57]] = (short)codeTable[58];
        table[codeTable[59]] = (short)codeTable[60];
        table[codeTable[61]] = (short)codeTable[62];
        table[codeTable[63]] = (short)codeTable[64];
        table[codeTable[65]] = (short)codeTable[66];
        table[codeTable[67]] = (short)codeTable[68];
        table[codeTable[69]] = (short)codeTable[70];
        // codeTable[5] is 36, so slot 36 gets 602 from codeTable[71], between slot 35's 587 and
        // slot 37's 616.
        table[codeTable[5]] = (short)codeTable[71];
        table[codeTable[72]] = (short)codeTable[73];
        table[codeTable[74]] = (short)codeTable[75];
        table[codeTable[76]] = (short)codeTable[77];
        table[codeTable[78]] = (short)codeTable[79];
        table[codeTable[80]] = (short)codeTable[81];
        table[codeTable[82]] = (short)codeTable[83];
        table[codeTable[84]] = (short)codeTable[85];
        table[codeTable[86]] = (short)codeTable[87];
        table[codeTable[88]] = (short)codeTable[89];
        table[codeTable[90]] = (short)codeTable[91];
        table[codeTable[92]] = (short)codeTable[93];
        // codeTable[0] is 48, so slot 48 gets 761 from codeTable[94], between slot 47's 749 and
        // slot 49's 773.
        table[codeTable[0]] = (short)codeTable[94];
        table[codeTable[95]] = (short)codeTable[96];
        table[codeTable[97]] = (short)codeTable[98];
        table[codeTable[99]] = (short)codeTable[100];
        table[codeTable[101]] = (short)codeTable[102];
        table[codeTable[103]] = (short)codeTable[104];
        table[codeTable[7]] = (short)codeTable[105];
        table[codeTable[106]] = (short)codeTable[107];
        table[codeTable[108]] = (short)codeTable[109];
        table[codeTable[110]] = (short)codeTable[111];
        table[codeTable[112]] = (short)codeTable[113];
        table[codeTable[114]] = (short)codeTable[115];
        table[codeTable[116]] = (short)codeTable[117];
        table[codeTable[118]] = (short)codeTable[119];
        table[codeTable[120]] = (short)codeTable[121];
        table[codeTable[122]] = (short)codeTable[123];
        table[codeTable[124]] = (short)codeTable[125];
        table[codeTable[126]] = (short)codeTable[127];
        table[codeTable[128]] = (short)codeTable[129];
        table[codeTable[130]] = (short)codeTable[131];
        table[codeTable[132]] = (short)codeTable[133];
        table[codeTable[134]] = (short)codeTable[135];
        table[codeTable[136]] = (short)codeTable[137];
        // codeTable[9] is 71, so slot 71 gets 968 from codeTable[138], between slot 70's 962 and
        // slot 72's 974.
        table[codeTable[9]] = (short)codeTable[138];
        table[codeTable[139]] = (short)codeTable[140];
        table[codeTable[141]] = (short)codeTable[142];
        table[codeTable[143]] = (short)codeTable[144];
        table[codeTable[145]] = (short)codeTable[146];
        table[codeTable[147]] = (short)codeTable[148];
        table[codeTable[149]] = (short)codeTable[150];
        table[codeTable[151]] = (short)codeTable[152];
        table[codeTable[153]] = (short)codeTable[154];
        table[codeTable[155]] = (short)codeTable[156];
        table[codeTable[157]] = (short)codeTable[158];
        table[codeTable[159]] = (short)codeTable[160];
        table[codeTable[161]] = (short)codeTable[162];
        table[codeTable[163]] = (short)codeTable[164];
        table[codeTable[165]] = (short)codeTable[166];
        table[codeTable[167]] = (short)codeTable[168];
        table[codeTable[169]] = (short)codeTable[170];
        // Slot 88 reuses codeTable[170], the 1023 just written to slot 87, so those two slots
        // always hold the same value.
        table[codeTable[171]] = (short)codeTable[170];
        // codeTable[11] is 89, which is also slot 5's value, so slot 89 gets 1024 from
        // codeTable[172].
        table[codeTable[11]] = (short)codeTable[172];
        // codeTable[173] is 90, so the final slot takes the same 1024 as slot 89 on the line
        // above.
        table[codeTable[173]] = (short)codeTable[172];
        // The field is assigned only after every slot is written. The array itself stays writable,
        // so any later store through shortTableB is seen by every reader of the field.
        shortTableB = table;

        // Created last and without a seed, so its sequence differs from one run to the next.
        random = new Random();
    }
}
