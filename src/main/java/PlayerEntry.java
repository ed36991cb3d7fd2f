/**
 * A known player: the name, and the character once it is on the map.
 */
public final class PlayerEntry {
    public String name;
    /**
     * Null until the player is on the map; check before use.
     */
    public Char character;
}
