import javax.microedition.lcdui.Font;

/**
 * The fonts of the canvas UI: regular is white text, defaultStyle the dark colour of button labels.
 */
public final class Fonts {
    public static final TextFont regular = new TextFont(Font.getDefaultFont(), 0xFFFFFF);
    /**
     * An RGB colour, 0x202020, used for button labels.
     */
    public static final int defaultStyle = 0x202020;
}
