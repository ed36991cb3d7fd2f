public final class Rounding {
    /** Rounds to the nearest whole number, halves upward. */
    public static int round(float value) {
        // 2.5 gives 3, but -2.5 gives -2, as halves go up.
        return (int) Math.floor(value + 0.5f);
    }
}
