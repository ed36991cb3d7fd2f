import javax.microedition.lcdui.Font;

/**
 * Sizes of the canvas text: a row of the default font, and the soft-key bar under the screen.
 */
public final class TextMetrics {
    public static final Font font = Font.getDefaultFont();
    /**
     * Declared after font, since static fields are set in order.
     */
    public static final int rowHeight = font.getHeight();
    /**
     * 2 pixels of padding above and below the text.
     */
    public static final int footerHeight = rowHeight + 4;
}
