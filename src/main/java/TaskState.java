/**
 * The task menu that is open (its lines, the entry being run, whether it is done) and whether a
 * task runs.
 */
public final class TaskState {
    public static TaskState current = new TaskState();
    public static boolean running;
    public final SyncVector taskList = new SyncVector();
    public boolean done;
    public MenuItem currentItem;

    /** The task has ended: the server is told, and the state counts it done. */
    public void finish() {
        // The server is told first, then the state is marked done.
        Service.getInstance().send("finishTask", new int[0]);
        done = true;
    }

    /** Starts afresh after a run: a new, empty state. */
    public static void update() {
        // Replaces the object rather than clearing it, so holders of the old state keep seeing it.
        current = new TaskState();
    }
}
