public final class SignedLookup {
    private static final int[] limits = LookupTables.codeTable;
    // sine by whole degree, 0..90; lookupAlt reads the cosine table that Utils.initTables builds
    private static final short[] table = LookupTables.shortTableB;

    // Maps the index into one stored segment of the table, mirroring and negating by range.
    public final static int lookup(int i) {
        int t;
        // t is assigned inside this test, so every later branch reuses the one normalizeAngle result.
        if ((t = MiscUtils.normalizeAngle(i)) >= 0 && compareHigh(t, limits[173]))
            return table[t];
        if (compareLow(t, limits[173]) && compareHigh(t, limits[176]))
            return table[limits[176] - t];
        if (compareLow(t, limits[176]) && compareHigh(t, limits[177]))
            return -table[t - limits[176]];

        // Any t the tests above leave reads backward from limits[178], negated.
        return -table[limits[178] - t];
    }

    private static boolean compareHigh(int t, int limit) {
        return t <= limit;
    }

    private static boolean compareLow(int t, int limit) {
        return t > limit;
    }

    private static boolean isAtMost(int i, int j) {
        return i <= j;
    }

    // Same range folding as lookup, over altTable with its own sign pattern.
    public final static int lookupAlt(int i) {
        int t;
        if ((t = MiscUtils.normalizeAngle(i)) >= 0 && compareHigh(t, limits[173]))
            return LookupTables.shortTableA[t];
        if (compareLow(t, limits[173]) && compareHigh(t, limits[176]))
            return -LookupTables.shortTableA[limits[176] - t];
        if (compareLow(t, limits[176]) && compareHigh(t, limits[177]))
            return -LookupTables.shortTableA[t - limits[176]];

        // Unlike lookup, this last range keeps its sign.
        return LookupTables.shortTableA[limits[178] - t];
    }

}
