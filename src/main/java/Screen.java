/**
 * The game panel that is open: its id (-1 when none) and whether it takes input.
 */
public final class Screen {
    /**
     * -1 means no panel; reset restores it and disables input.
     */
    public static int openId = -1;
    public static final Screen current = new Screen();
    public boolean enabled;

    /** Closes the open panel. */
    public static void reset() {
        openId = -1;
        current.enabled = false;
    }
}
