/**
 * Plain mutable holder with no constructor: count and code start at zero, text null.
 */
public final class Settings {
    public int code;
    public int count;
    public String text;
}
