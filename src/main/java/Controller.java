/**
 * Takes the actions that no button handler of their own takes: 1912, the panel screen's right soft
 * key, ends the MIDlet; any other (a dialog's buttons, 8882 its own) closes the dialog and returns
 * to the panel screen. It also ends the running auto module at its limit, and selects objects.
 */
public final class Controller implements Handler {
    public static final Controller instance = new Controller();

    public static Controller getInstance() {
        return instance;
    }

    public void handle(int id, Object payload) {
        // 1912 ends the MIDlet and never reaches the screen change below.
        if (id == 1912) {
            GameMidlet.instance.notifyDestroyed();
            return;
        }
        // Every other id returns to the panel screen; the payload is not read.
        MainCanvas.currentScreen = MainCanvas.home;
    }

    public static Controller get() {
        return instance;
    }

    /** The running module's limit is reached: it stops. */
    public static void trigger() {
        // This only clears the module. The loop notices on its next pass and ends.
        AutoManager.stopAll();
    }

    public void notifyLimit() {
        TokenUtil.addSimple("Đã đạt giới hạn");
    }

    /** Asks the server for the object with the id, in the given way. */
    public void select(int id, int option) {
        // The id is kept as the session's step before the request goes out.
        Session.step = id;
        Service.getInstance().send("select", new int[] {id, option});
    }
}
