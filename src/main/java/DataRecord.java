/**
 * Holds one short and two bytes in public, mutable fields without validation.
 */
public final class DataRecord {
    public short shortValue;
    public byte firstByte;
    public byte secondByte;
}
