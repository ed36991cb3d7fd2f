import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An lcdui Font in a colour, drawn through ScaledGraphics. Align 0 puts x at the text's left edge,
 * 1 at its right edge, 2 at its centre.
 */
public final class TextFont {
    /**
     * Indexed by align: 0 left, 1 right, 2 centre; any other value throws.
     */
    static final int[] ANCHORS = {Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT, Graphics.TOP | Graphics.HCENTER};
    private final Font font;
    private final int color;

    public TextFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public void drawString(ScaledGraphics g, String text, int x, int y, int align) {
        drawString(g, text, x, y, align, color);
    }

    public void drawString(ScaledGraphics g, String text, int x, int y, int align, int color) {
        g.setColor(color);
        g.graphics.setFont(font);
        // Only the position is multiplied by SCALE; the font is drawn at its own size, whatever
        // the scale.
        g.graphics.drawString(text, x * ScaledGraphics.SCALE, y * ScaledGraphics.SCALE, ANCHORS[align]);
    }
}
