import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Command listener for a text box.
 * <p>
 * Hands the entered text to its owner when the submit command is chosen, then
 * switches back to the main canvas in full screen mode.
 */
public final class TextBoxCommandListener
        implements CommandListener {
    private Helper parent;

    private final TextBox textBox;

    TextBoxCommandListener(Helper parr,
            TextBox tb) {
        parent = parr;
        textBox = tb;
    }

    public final void commandAction(Command cmd, Displayable disp) {
        // Commands are matched by label, so any command carrying the submit label submits; all
        // others close the box without handing over text.
        if (cmd.getLabel().equals(
                Texts.submitLabel)) {
            parent.onTextEntered(textBox.getString());
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(
                MainCanvas.getInstance());
        MainCanvas.getInstance().setFullScreenMode(true);
        // Set last, after the canvas is shown again.
        parent.textBoxClosed = true;
    }
}
