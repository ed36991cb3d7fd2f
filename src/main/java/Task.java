/**
 * Abstract task with two process overloads. Class initialization creates four static SlotHolder
 * instances shared by every subclass and caller.
 */
public abstract class Task {
    private static int[] seed;

    public static SlotHolder first;
    public static SlotHolder second;
    public static SlotHolder third;
    public static SlotHolder fourth;

    static {
        (Task.seed = new int[1])[0] = 19;
        Task.third = new SlotHolder();
        Task.first = new SlotHolder();
        Task.second = new SlotHolder();
        Task.fourth = new SlotHolder();
    }

    public abstract void process();

    public abstract void process(final TaskInput input);
}
