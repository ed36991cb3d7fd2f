/**
 * The view that shows a Cursor: next() is the cursor it shows, or null.
 */
final class Editor {
    private static final Editor current = new Editor();
    Cursor shown;

    static Editor current() {
        return current;
    }

    /**
     * Null when no cursor is shown.
     */
    Cursor next() {
        return shown;
    }
}
