/**
 * Cannot be subclassed; public fields start as null label and zero count.
 */
public final class Entry {
    public String label;
    public int count;

}
