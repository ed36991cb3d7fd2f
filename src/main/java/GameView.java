import javax.microedition.lcdui.Image;

/**
 * What an Animator plays: how many frames, and the surface that each frame puts on the Tile screen.
 */
public final class GameView {
    public int frameCount;
    /**
     * Each frame puts this one surface on the screen.
     */
    public Image surface;
}
