/**
 * Draws lines of text on a panel, one row each from the top, as far as the panel holds them.
 */
public final class TextBox {
    public static void draw(ScaledGraphics g, int x, int y, int width, int height, String[] lines) {
        PanelPainter.drawPanel(x, y, width, height, g);
        // Rows stop before the 4 pixels of padding: row height 10 and height 35 fit 3 rows.
        for (int i = 0; i < lines.length && (i + 1) * TextMetrics.rowHeight <= height - 4; i++) {
            Fonts.regular.drawString(g, lines[i], x + 2, y + 2 + i * TextMetrics.rowHeight, 0);
        }
    }
}
