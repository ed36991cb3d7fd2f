/**
 * The origin of Solver's secondary axis.
 */
public final class SecondaryAxis {
    /**
     * Static, so every Solver shares one origin; 0 until set.
     */
    public static float origin;
}
