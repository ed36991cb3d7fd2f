/**
 * The values of Messages.status.
 */
public final class Status {
    /**
     * Zero, so Messages.status starts ready without being set.
     */
    public static final int ready = 0;
}
