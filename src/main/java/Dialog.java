/**
 * What a dialog shows: ThemeColors fills it from the item tables. Actions it does not take itself
 * go on to the controller, which closes the dialog.
 */
public final class Dialog {
    public static String title;
    public static String text;
    public static Integer value;
    public static Integer extra;

    public static void handle(int id, Handler source, Object payload) {
        // source is not consulted: every action goes to the one controller.
        Controller.getInstance().handle(id, payload);
    }
}
