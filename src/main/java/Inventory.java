/**
 * How many of each item the character holds (by item id), as the server's inventory messages give
 * it, and the item that is selected.
 */
public final class Inventory {
    private static final SynchronizedTable counts = new SynchronizedTable();
    public static int selected = -1;

    public static int getCount(int id) {
        Integer count = (Integer) counts.get(new Integer(id));
        // An item that was never set counts 0.
        return count == null ? 0 : count.intValue();
    }

    static void setCount(int id, int count) {
        // Replaces the count, so a later message for the same id overwrites it.
        counts.put(new Integer(id), new Integer(count));
    }
}
