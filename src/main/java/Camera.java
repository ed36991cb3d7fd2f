/**
 * The camera: the map position of the screen's top-left corner, which the canvas loop keeps on the
 * own character. The visible area runs from here over the screen's width and height.
 */
public final class Camera {
    /**
     * May go negative near the map's top and left edges, since it is the character minus half the
     * screen.
     */
    public static int scrollX;
    public static int scrollY;
}
