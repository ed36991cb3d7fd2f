/**
 * The origin of Solver's primary axis.
 */
public final class PrimaryAxis {
    /**
     * Static, so every Solver shares one origin; 0 until set.
     */
    public static float origin;
}
