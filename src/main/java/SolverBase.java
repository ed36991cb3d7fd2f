/**
 * Base of Solver: its parameters and the mode they are chosen by.
 */
public abstract class SolverBase {
    protected float[] params = new float[9];
    protected int mode;

    protected static boolean matches(int mode, float value) {
        // Exact comparison: mode 2 matches 2.0f but not 2.5f.
        return mode == value;
    }
}
