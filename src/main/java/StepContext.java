/**
 * What one Solver step gives: a position on each axis and the chosen value.
 */
public final class StepContext {
    public float primary;
    public float secondary;
    /**
     * All fields start at zero until a Solver step fills them.
     */
    public int chosen;
}
