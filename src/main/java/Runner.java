/**
 * Runs the task at its index and prints any exception, then collects garbage, finishes the current
 * task if Config enables it, updates TaskState and clears running.
 */
public final class Runner
        implements Runnable {
    private final int index;

    public final void run() {
        try {
            Tasks.execute(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (Config.getInstance().enabled) {
            Tasks.current()
                    .finish();
        }
        TaskState.update();
        TaskState.running = false;
    }

    Runner(int i) {
        this.index = i;
    }
}
