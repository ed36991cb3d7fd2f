/**
 * Draws the dark bordered panel that the message strip and dialog text sit on.
 */
public final class PanelPainter {
    public static void drawPanel(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(0x101828);
        g.fillRect(x, y, width, height);
        g.setColor(0xC0C0C0);
        // One less than the size, so the border lies on the fill's edge.
        g.drawRect(x, y, width - 1, height - 1);
    }
}
