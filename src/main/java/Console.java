/**
 * What a mission module reads and writes: the two values of its current step (0 until set), and
 * the requests that act on them. Its lines show on the message strip.
 */
public final class Console {
    /**
     * Both stay 0 until a step sets them.
     */
    static byte first;
    static byte second;
    private static String pending = "";

    public static byte readFirst() {
        return first;
    }

    public static byte readSecond() {
        return second;
    }

    /** Asks the server to write the value into the two places. */
    public static void write(byte value, int where, int place) {
        Service.getInstance().send("write", new int[] {value, where, place});
    }

    /** Asks the server to print the value at the two places. */
    public static void print(byte value, int where, int place) {
        Service.getInstance().send("print", new int[] {value, where, place});
    }

    public static void println(String line) {
        // Lines are joined with no separator: println("a") then println("b") shows "ab".
        pending = pending + line;
    }

    /** Shows what has been printed since the last flush. */
    public static void flush() {
        TokenUtil.addSimple(pending);
        // Cleared only after showing, so each printed line shows once.
        pending = "";
    }
}
