/**
 * Singleton command handler that reacts to ids of 1000 and above by disabling the current screen,
 * closing an active session, filling the shared Dialog fields from ItemTables entries keyed by the
 * id and saving one of those entries into Settings. create builds Board objects wired to the
 * single instance, so every board's commands arrive at handle. Ids below 1000 are passed on to
 * Dialog.handle. blackBg is read from Settings once, when the class loads.
 */
public final class ThemeColors
        implements Handler {
    public static byte blackBg;
    private static final ThemeColors INSTANCE;
    /**
     * Fixed lookup table that handle reads by index instead of using literals; for example
     * CONSTANTS[2] is the 1000 threshold and CONSTANTS[3], [0], [4] and [11] select tables 0, 1, 2
     * and 4.
     */
    private static int[] CONSTANTS;
    
    static {
        blackBg = (byte) Settings.get("blackBG");
        INSTANCE = new ThemeColors();
        CONSTANTS = new int[46];
        CONSTANTS[0] = 1;
        CONSTANTS[1] = -1;
        CONSTANTS[2] = 1000;
        CONSTANTS[3] = 0;
        CONSTANTS[4] = 2;
        CONSTANTS[5] = 3;
        CONSTANTS[6] = 10;
        CONSTANTS[7] = 114;
        CONSTANTS[8] = 119;
        CONSTANTS[9] = 109;
        CONSTANTS[10] = 92;
        CONSTANTS[11] = 4;
        CONSTANTS[12] = 110;
        CONSTANTS[13] = 5;
        CONSTANTS[14] = 123;
        CONSTANTS[15] = 6;
        CONSTANTS[16] = 127;
        CONSTANTS[17] = 7;
        CONSTANTS[18] = 8;
        CONSTANTS[19] = 9;
        CONSTANTS[20] = 94;
        CONSTANTS[21] = 951;
        CONSTANTS[22] = 952;
        CONSTANTS[23] = 961;
        CONSTANTS[24] = 962;
        CONSTANTS[25] = 17;
        CONSTANTS[26] = 5614318;
        CONSTANTS[27] = 4751608;
        CONSTANTS[28] = 1052688;
        CONSTANTS[29] = 2081781;
        CONSTANTS[30] = 10541304;
        CONSTANTS[31] = 2526662;
        CONSTANTS[32] = 1513480;
        CONSTANTS[33] = 16760764;
        CONSTANTS[34] = 11;
        CONSTANTS[35] = 1285290;
        CONSTANTS[36] = 12;
        CONSTANTS[37] = 14;
        CONSTANTS[38] = 4882101;
        CONSTANTS[39] = 15;
        CONSTANTS[40] = 3018762;
        CONSTANTS[41] = 16;
        CONSTANTS[42] = 4352644;
        CONSTANTS[43] = 98;
        CONSTANTS[44] = 95;
        CONSTANTS[45] = 96;
    }
    
    /**
     * Returns the instance built in the static initializer, so every caller and every Board shares
     * one handler.
     */
    public static ThemeColors getInstance() {
        return ThemeColors.INSTANCE;
    }
    
    public static Board create(final String s, final int n) {
        // Every command made here shares the singleton, so handle receives that command's id as
        // n.
        return new Board(s, ThemeColors.INSTANCE, n, null);
    }
    
    @Override
    public final void handle(final int n, final Object o) {
        // ids of 1000 and above are handled here; lower ones go to the default handler
        if (n >= ThemeColors.CONSTANTS[2]) {
            // The session is closed only when it is active and its handle is non-null, and
            // TextCodec is reset before the close.
            Screen.current.enabled = false;
            Session session;
            if ((session = Session.getCurrent()).active && session.handle != null) {
                TextCodec.reset();
                session.close();
            }
            // Each lookup uses the command id as an Integer key: title comes from table 0, text
            // from table 1, extra from table 2 and value from table 4.
            Dialog.title = (String) ItemTables.tables[ThemeColors.CONSTANTS[3]].get(Integer.valueOf(String.valueOf(n)));
            Dialog.value = (Integer) ItemTables.tables[ThemeColors.CONSTANTS[11]].get(Integer.valueOf(String.valueOf(n)));
            Dialog.text = (String) ItemTables.tables[ThemeColors.CONSTANTS[0]].get(Integer.valueOf(String.valueOf(n)));
            Dialog.extra = (Integer) ItemTables.tables[ThemeColors.CONSTANTS[4]].get(Integer.valueOf(String.valueOf(n)));
            // Builds a ten-slot code array from pairs of table entries, for example slot
            // CONSTANTS[3] = 0 gets CONSTANTS[7] = 114, then decodes it into the settings key.
            final int[] array = new int[ThemeColors.CONSTANTS[6]];
            array[ThemeColors.CONSTANTS[3]] = ThemeColors.CONSTANTS[7];
            array[ThemeColors.CONSTANTS[0]] = ThemeColors.CONSTANTS[8];
            array[ThemeColors.CONSTANTS[4]] = ThemeColors.CONSTANTS[9];
            array[ThemeColors.CONSTANTS[5]] = ThemeColors.CONSTANTS[10];
            array[ThemeColors.CONSTANTS[11]] = ThemeColors.CONSTANTS[12];
            array[ThemeColors.CONSTANTS[13]] = ThemeColors.CONSTANTS[14];
            array[ThemeColors.CONSTANTS[15]] = ThemeColors.CONSTANTS[16];
            array[ThemeColors.CONSTANTS[17]] = ThemeColors.CONSTANTS[12];
            array[ThemeColors.CONSTANTS[18]] = ThemeColors.CONSTANTS[14];
            array[ThemeColors.CONSTANTS[19]] = ThemeColors.CONSTANTS[0];
            // Saves the same table-4 value just put in Dialog.value, so the chosen id's value also
            // reaches Settings.
            Settings.put(TextCodec.decode(array),
                    ((Integer) ItemTables.tables[ThemeColors.CONSTANTS[11]].get(Integer.valueOf(String.valueOf(n)))).intValue());
            return;
        }
        // This handler is passed along with the id and payload.
        Dialog.handle(n, this, o);
    }
}
