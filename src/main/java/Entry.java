/**
 * Mutable record of a label, kind, codes, level, rank, counters and a slot. Each constructor sets
 * only its own subset, leaving other fields at their initializers.
 */
public final class Entry {
    public byte kind;
    public String label;

    public Entry(final String label, final byte kind) {
        this.label = label;
        this.kind = kind;
    }

    /**
     * Leaves index at -1, name and title empty, a fresh SlotHolder, label null and the numbers
     * zero.
     */
    public Entry() {}

    public boolean active = false;
    public short firstCode;
    public short secondCode;

    public Entry(String name,
                 short first, short second) {
        this.firstCode = first;
        this.secondCode = second;
        this.label = name;
    }

    public short level;
    public String name = "";
    public int count;
    public int depth;
    public long createdAt;

    // -1 marks a value that has not been set yet
    private static int[] defaults = new int[1];
    public short rank;

    static {
        // Static initialization finishes before any instance exists, so the index initializer
        // always reads -1.
        defaults[0] = -1;
    }

    public int index = defaults[0];
    public String title = "";
    public SlotHolder slot = new SlotHolder();

    public Entry(String entryName,
            byte entryKind, short entryLevel, short entryRank, int entryIndex, String entryTitle,
            SlotHolder entrySlot,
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
        // Only this constructor stamps the creation time; the others leave createdAt at zero.
        createdAt = System.currentTimeMillis();
        kind = entryKind;
    }
}
