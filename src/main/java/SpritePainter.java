import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws a frame of the particle sprite, out of a strip of frames 8 pixels square. The strip is a
 * blank placeholder made in code.
 */
public final class SpritePainter {
    private static Image strip;

    public static void draw(int frame, int x, int y, int anchor, int frames, Graphics g) {
        // Rebuilt only when too narrow, so a wider strip also serves fewer frames.
        if (strip == null || strip.getWidth() < frames * 8) {
            strip = Image.createImage(frames * 8, 8);
        }
        // The frame wraps by the count: frame 5 of 4 starts at x 8.
        g.drawRegion(strip, frame % frames * 8, 0, 8, 8, Sprite.TRANS_NONE, x, y, anchor);
    }
}
