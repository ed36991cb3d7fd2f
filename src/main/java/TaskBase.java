/**
 * Base of the scheduled animations (ScheduledTask). Those in tasks are ticked and drawn by the
 * canvas loop.
 */
public abstract class TaskBase {
    /**
     * A SyncVector, shared by the canvas loop and the code that adds tasks.
     */
    public static final SyncVector tasks = new SyncVector();

    public abstract void process(ScaledGraphics g);

    public abstract void tick();
}
