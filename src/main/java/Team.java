/**
 * The team the character is in (current is null when none) and its members' names.
 */
public final class Team {
    public static Team current;
    /**
     * Kept apart from current, so setting current to null leaves the names.
     */
    public static final SyncVector memberNames = new SyncVector();
}
