import javax.microedition.lcdui.Font;

/**
 * The layout of the particle numbers: spacing is the width of one digit.
 */
public final class Layout {
    public static Layout instance;
    /**
     * The width of '0' in the default font, one digit.
     */
    public int spacing = Font.getDefaultFont().charWidth('0');
}
