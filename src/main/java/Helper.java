/**
 * The source that RangeChecker consults; in state 8 nothing is in range.
 */
public final class Helper {
    public int state;
}
