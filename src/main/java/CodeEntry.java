/**
 * A registered code: CodeTable keeps it under its id and finds it by signature and kind; Registry
 * keeps the same records.
 */
public final class CodeEntry {
    public String signature;
    /**
     * kind together with signature is what CodeTable finds an entry by.
     */
    public byte kind;
    public short id;
    public short width;
}
