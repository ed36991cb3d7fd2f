import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws a number in the default font, in one of the style colours (ConstantTable.tableOne), with
 * its left edge (align 0), right edge (1) or centre (2) at x, as TextFont aligns.
 */
public final class NumberPainter {
    public static void draw(int value, int x, int y, int style, int align, Graphics g) {
        g.setColor(ConstantTable.tableOne[style]);
        g.setFont(Font.getDefaultFont());
        // Drawn straight on Graphics, unscaled, unlike TextFont; an align outside 0 to 2 throws.
        g.drawString(String.valueOf(value), x, y, TextFont.ANCHORS[align]);
    }
}
