import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * A dialog's entry field (Calculator's helper): a box at (x, y), width by height, showing
 * its text while visible is set. Its control button opens an lcdui TextBox with the text, in the
 * field's input mode (TextField constraints); TextBoxCommandListener hands the typed text back.
 * RangeChecker consults one too: in state 8 nothing is in range.
 */
public final class Helper implements Handler {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean visible;
    public int mode;
    public int state;
    /**
     * True while no TextBox is open.
     */
    public boolean textBoxClosed = true;
    public String text = "";
    // the caret, drawn after that many characters
    public int index;
    public final Board control = new Board(Texts.editLabel, this, 1, null);

    public void init(String text) {
        this.text = text;
        // The caret moves to the end of the new text.
        index = text.length();
    }

    public void setIndex(int index) {
        // Clamped only at the text's end; a negative index is kept as given.
        this.index = Math.min(index, text.length());
    }

    public void reset() {
        init("");
    }

    public void render(ScaledGraphics g) {
        if (!visible) {
            return;
        }
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        // The border is drawn at width - 1 and height - 1, so it stays inside the filled box.
        g.drawRect(x, y, width - 1, height - 1);
        Fonts.regular.drawString(g, text, x + 2, y + 1, 0, 0);
        // The caret's x is the width of the text before it, plus the same 2-pixel margin as the
        // text.
        int caret = x + 2 + Fonts.regular.stringWidth(text.substring(0, index));
        g.drawLine(caret, y + 2, caret, y + height - 3);
    }

    /** The control button: type the text in a TextBox. */
    public void handle(int id, Object payload) {
        // Up to 64 characters, with mode as TextField constraints. A text longer than 64 makes the
        // TextBox constructor throw.
        TextBox box = new TextBox(Texts.editLabel, text, 64, mode);
        box.addCommand(new Command(Texts.submitLabel, Command.OK, 1));
        box.addCommand(new Command(Texts.cancelLabel, Command.BACK, 1));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        // Cleared here, since the box is open from now on.
        textBoxClosed = false;
        Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }

    void onTextEntered(String text) {
        init(text);
    }
}
