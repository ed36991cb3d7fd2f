/**
 * Labels of the panel screen's soft keys.
 */
public final class Strings {
    /**
     * Drawn as they stand on the left and right soft keys.
     */
    public static final String leftCommand = "Menu";
    public static final String rightCommand = "Thoát";
}
