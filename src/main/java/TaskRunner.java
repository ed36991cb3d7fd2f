/**
 * Runs an NPC menu task on its own thread (Runner).
 */
public final class TaskRunner {
    public static void run(String label, int actionCode) {
        // Set before the thread starts, so it is already true on return.
        TaskState.running = true;
        new Thread(new Runner(actionCode)).start();
    }

    public static TaskState getState() {
        return TaskState.current;
    }
}
