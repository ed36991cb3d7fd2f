/**
 * Holds one public static switch that any code may reassign.
 * <p>
 * Plain mutable holder with no constructor: count and code start at zero, text null.
 */
public final class Settings {
    public int code;
    public int count;
    public String text;

	/**
	 * Global profiling switch.
	 * <p>
	 * Defaults to true.
	 */
	public static boolean enabled = true;

	public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean active;

    public Settings(int param1, int param2) {
        first = 3;
        third = param1;
        fourth = param2;
        // Both second and fourth start from param2; active always starts false.
        second = param2;
        active = false;
    }
}
