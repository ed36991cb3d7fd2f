/**
 * A line of the open task menu.
 */
public final class TaskEntry {
    /**
     * The text the open menu shows for this line.
     */
    public String title;
}
