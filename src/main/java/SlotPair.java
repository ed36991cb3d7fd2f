/**
 * Pairs two SlotHolder references in public mutable fields, both assigned by the constructor.
 */
public final class SlotPair {
    public SlotHolder first = new SlotHolder();
    public SlotHolder second = new SlotHolder();

    public SlotPair(SlotHolder slot1, SlotHolder slot2) {
        first = slot1;
        second = slot2;
    }
}
