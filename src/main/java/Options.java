/**
 * Display options: while hideMessages is set, the message strip takes no new messages.
 */
public final class Options {
    /**
     * Static, so one switch covers the whole strip; false at start.
     */
    public static boolean hideMessages;
}
