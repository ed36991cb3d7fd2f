/**
 * The panel screen's scrolling line: how far it has scrolled.
 */
public final class Ticker {
    /**
     * Static and 0 at start: one scroll position for the screen.
     */
    public static int offset;
}
