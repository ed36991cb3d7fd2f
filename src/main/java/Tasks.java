/**
 * The tasks that Runner runs: running one asks the server for it.
 */
public final class Tasks {
    public static void execute(int index) {
        // Only the index is sent; the server runs the task.
        Service.getInstance().send("task", new int[] {index});
    }

    public static TaskState current() {
        return TaskState.current;
    }
}
