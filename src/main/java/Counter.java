/**
 * What a Timing counts: its label, with "#" where the count goes, and its kind of count.
 */
public final class Counter {
    public int count;
    /**
     * A "#" in the label is where the count shows.
     */
    public String label;
}
