/**
 * Public mutable fields: a version, name, size and string table with row and column counts.
 */
public final class SmsSettings {
    public int version;

    public String[][] table;

    public int rows;

    public int cols;

    public int size;

    public String name;
}
