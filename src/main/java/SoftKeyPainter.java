import javax.microedition.lcdui.Graphics;

/**
 * Draws the soft-key bar along the bottom of the screen and the labels of the left, centre and
 * right soft keys on it.
 */
public final class SoftKeyPainter {
    public static void paintBackground(Graphics g) {
        g.setColor(0x202020);
        // The bar is one text row plus 4 pixels tall, along the screen's bottom edge.
        g.fillRect(0, MainCanvas.screenHeight - TextMetrics.footerHeight, MainCanvas.screenWidth, TextMetrics.footerHeight);
    }

    public static void paint(Graphics g, Board left, Board center, Board right) {
        // 2 pixels below the bar's top, half of its 4 pixels of padding.
        int y = MainCanvas.screenHeight - TextMetrics.footerHeight + 2;
        g.setColor(0xFFFFFF);
        g.setFont(TextMetrics.font);
        // A null Board leaves that key's place empty.
        if (left != null) {
            g.drawString(left.text, 2, y, Graphics.TOP | Graphics.LEFT);
        }
        if (center != null) {
            g.drawString(center.text, MainCanvas.screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
        }
        if (right != null) {
            g.drawString(right.text, MainCanvas.screenWidth - 2, y, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
