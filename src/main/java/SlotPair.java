public final class SlotPair {
    public Slot first = new Slot();
    public Slot second = new Slot();

    /**
     * Keeps the passed references, replacing the Slots made by the field initializers.
     */
    public SlotPair(Slot slot1, Slot slot2) {
        first = slot1;
        second = slot2;
    }
}
