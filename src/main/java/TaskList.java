/**
 * The frames of one animation, with its id.
 */
public final class TaskList {
    public int id;
    /**
     * TaskTable gives every id three frames, each 2 pixels higher.
     */
    public ImageFrame[] frames;
}
