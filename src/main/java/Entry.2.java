public final class Entry {
    public boolean active = false;
    public short firstCode;
    public short secondCode;
    public String label;

    static {
        (new int[1])[0] = 0;
    }

    /**
     * The label comes first here; active starts false for every new entry.
     */
    public Entry(String name,
                 short first, short second) {
        this.firstCode = first;
        this.secondCode = second;
        this.label = name;
    }
}
