public final class Entry {
    public byte kind;
    public String label;

    public Entry(final String label, final byte kind) {
        this.label = label;
        this.kind = kind;
    }

    /**
     * Leaves label null and kind zero until assigned.
     */
    public Entry() {}
}
