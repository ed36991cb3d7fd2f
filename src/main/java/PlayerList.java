/**
 * The players the client knows of, as PlayerEntry.
 */
public final class PlayerList {
    /**
     * Every element is a PlayerEntry; readers cast without checking.
     */
    public static final SyncVector players = new SyncVector();
}
