/**
 * Public mutable byte and short arrays grouped together, with no methods or checks.
 */
public final class SmsTables {
    public byte[] key;

    public short[] indexes;

    public short[] offsets;
    
    public byte[] salt;
    
    public byte[] pad;
}
