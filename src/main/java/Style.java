/**
 * The colour style that the panel screen picked; MainCanvas.applyStyle paints with it.
 */
public final class Style {
    /**
     * A byte field, so it is 0 until the panel screen picks one.
     */
    public static byte current;
}
