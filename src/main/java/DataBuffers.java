/**
 * Holds a count and two arrays of entries.
 */
public final class DataBuffers {

    /**
     * Nothing here ties count to either array's length.
     */
    public int count;

    public BufferEntry[] first;

    public BufferEntry[] second;
}
