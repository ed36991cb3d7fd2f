/**
 * Holds one public static switch that any code may reassign.
 */
public final class Settings {

	/**
	 * Global profiling switch.
	 * <p>
	 * Defaults to true.
	 */
	public static boolean enabled = true;
}
