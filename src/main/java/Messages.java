/**
 * Messages of the auto modules: a text for the own character, a dialog that asks about it, and the
 * status line.
 */
public final class Messages {
    public static int status;

    /** The text with "#" replaced by the own character's name. */
    public static String format(String text) {
        // Every "#" is replaced, and a text without one comes back unchanged.
        return StringUtil.format(text, "#", Char.getMyChar().name);
    }

    /**
     * Shows the text in a dialog (Calculator) with a button that sends the action id (with the
     * target) to the controller, beside the dialog's own close button (closeId). Mode is the dialog
     * entry field's input mode.
     */
    public static void send(String text, int id, int mode, int closeId, Object target) {
        // When id equals closeId no button is added, so the dialog keeps only its own close
        // button.
        new Calculator().process(text, id == closeId ? null : new Board("OK", Controller.getInstance(), id, target), mode);
    }

    public static void setStatus(int status) {
        Messages.status = status;
    }
}
