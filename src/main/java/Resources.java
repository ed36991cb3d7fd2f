import javax.microedition.lcdui.Image;

/**
 * Images and labels of the canvas buttons. The button images are blank placeholders made in code,
 * of the button size.
 */
public final class Resources {
    /**
     * Sized once, when the class loads; later changes to the button size leave these as they were.
     */
    public static final Image buttonImage = Image.createImage(MainCanvas.buttonWidth, MainCanvas.buttonHeight);
    public static final Image buttonPressedImage = Image.createImage(MainCanvas.buttonWidth, MainCanvas.buttonHeight);
    // the label of a dialog's own button, which closes it
    public static final String closeLabel = "Đóng";
}
