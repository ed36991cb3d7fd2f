/**
 * Holds six public int fields, where first always starts from a shared static one-element array
 * set to zero; the two-argument constructor sets second and fourth, while the no-argument one
 * copies that array value into them.
 */
public final class SlotHolder {

    private static int[] slot;

    static {
        slot = new int[1];
        slot[0] = 0;
    }

    public int first = slot[0];
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;

    public SlotHolder(int param1, int param2) {
        second = param1;
        fourth = param2;
    }

    public SlotHolder() {
        second = slot[0];
        fourth = slot[0];
    }
}
