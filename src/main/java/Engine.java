/**
 * The effects engine: the canvas loop's frame counter, whether the effects run, and what is on
 * screen.
 */
public final class Engine {
    public static boolean enabled = true;
    public static int frameCount;

    /** Whether the map position is within the visible area. */
    public static boolean isVisible(int x, int y) {
        // Left and top edges are inside, right and bottom outside: on a 240-wide screen, x runs
        // from scrollX to scrollX + 239.
        return x >= Camera.scrollX && x < Camera.scrollX + MainCanvas.screenWidth && y >= Camera.scrollY && y < Camera.scrollY + MainCanvas.screenHeight;
    }
}
