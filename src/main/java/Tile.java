import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen of the tile map: it shows the surface that it was last updated with, under its buttons.
 * SpriteTable and Animator work while one is on screen.
 */
public class Tile extends StateMachine {
    private Image surface;

    public void update(Image surface) {
        this.surface = surface;
        ScaledGraphics.refresh();
    }

    public void render(ScaledGraphics g) {
        // Until update is called, only the buttons are drawn.
        if (surface != null) {
            g.drawImage(surface, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        // Drawn after the surface, so the buttons stay on top.
        super.render(g);
    }
}
