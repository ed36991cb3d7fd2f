/**
 * The client's state as the auto use item sees it: whether it is suspended, where a stopped run
 * retries, and the characters on the map by type.
 */
public final class Client {
    public static boolean suspended;
    public static boolean retryEnabled;
    public static String retryTarget;

    public static boolean isSuspended() {
        return suspended;
    }

    /** The key of the client's hidden strings. */
    public static int getStringKey() {
        // The key follows the own character's id and changes with it.
        return Char.getMyChar().id;
    }

    /** The first character on the map of the type, or null. */
    public static Char findEntity(int type) {
        for (int i = 0; i < MainCanvas.chars.size(); i++) {
            Char c = (Char) MainCanvas.chars.elementAt(i);
            // When several characters share the type, map order decides which one is returned.
            if (c.type == type) {
                return c;
            }
        }
        return null;
    }
}
