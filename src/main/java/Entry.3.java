public final class Entry {
    public byte kind;
    public short level;
    public String name = "";
    public int count;
    public int depth;
    public long createdAt;

    // -1 marks a value that has not been set yet
    private static int[] defaults = new int[1];
    public short rank;

    static {
        defaults[0] = -1;
    }

    /**
     * Reads -1, because the static block has already run before any instance exists; the
     * constructor overwrites it.
     */
    public int index = defaults[0];
    public String title = "";
    public Slot slot = new Slot();

    public Entry(String entryName,
            byte entryKind, short entryLevel, short entryRank, int entryIndex, String entryTitle,
            Slot entrySlot,
            int entryCount, int entryDepth) {
        count = defaults[0];
        depth = defaults[0];
        name = entryName;
        level = entryLevel;
        rank = entryRank;
        index = entryIndex;
        title = entryTitle;
        slot = entrySlot;
        count = entryCount;
        depth = entryDepth;
        // Wall-clock milliseconds, so values can jump if the system clock changes.
        createdAt = System.currentTimeMillis();
        kind = entryKind;
    }
}
