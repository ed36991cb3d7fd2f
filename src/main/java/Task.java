public abstract class Task {
    private static int[] seed;

    public static TaskSlot first;
    public static TaskSlot second;
    public static TaskSlot third;
    public static TaskSlot fourth;

    static {
        (Task.seed = new int[1])[0] = 19;
        // All four slots are created when the class loads, but the fields stay public and
        // reassignable, so later code may replace them.
        Task.third = new TaskSlot();
        Task.first = new TaskSlot();
        Task.second = new TaskSlot();
        Task.fourth = new TaskSlot();
    }

    public abstract void process();

    public abstract void process(final TaskInput input);
}
