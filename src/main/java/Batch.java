/**
 * Plain mutable holder pairing an integer size with an array of BatchItem entries, with no
 * behavior of its own.
 */
public final class Batch
{
    public int size;
    public BatchItem[] entries;
}
