/**
 * The time an animation has left: until end, in milliseconds of the clock.
 */
public final class Timeline {
    public static long end;

    public static int remaining() {
        // Clamped to 0 once the clock has passed end.
        return (int) Math.max(0, end - System.currentTimeMillis());
    }
}
