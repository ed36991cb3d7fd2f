/**
 * What is on the map besides characters: its objects, and its places (characters that stand for a
 * spot) by id.
 */
public final class Scene {
    public static final SyncVector objects = new SyncVector();

    /** The character on the map with the id, or null. */
    public static Char findLocation(int id) {
        // Places are searched among MainCanvas.chars, not among objects; the first match wins.
        for (int i = 0; i < MainCanvas.chars.size(); i++) {
            Char c = (Char) MainCanvas.chars.elementAt(i);
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }
}
