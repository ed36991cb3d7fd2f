/**
 * Takes the actions that no button handler of their own takes: 1912, the panel screen's right soft
 * key, ends the MIDlet; any other (a dialog's buttons, 8882 its own) closes the dialog and returns
 * to the panel screen. It also ends and reports the running auto module, and selects objects.
 */
public final class Controller implements Handler {
    public static final Controller instance = new Controller();

    public static Controller getInstance() {
        return instance;
    }

    public void handle(int id, Object payload) {
        if (id == 1912) {
            GameMidlet.instance.notifyDestroyed();
            return;
        }
        MainCanvas.currentScreen = MainCanvas.home;
    }

    public static Controller get() {
        return instance;
    }

    /** The running module's limit is reached: it stops. */
    public static void trigger() {
        AutoManager.stopAll();
    }

    public void notifyLimit() {
        TokenUtil.addSimple("Đã đạt giới hạn");
    }

    /** The running module has done its work: it stops and says so. */
    public static void finish() {
        AutoManager.stopAll();
        TokenUtil.addSimple("Auto đã xong");
    }

    /** Asks the server for the object with the id, in the given way. */
    public void select(int id, int option) {
        Session.step = id;
        Service.getInstance().send("select", new int[] {id, option});
    }
}
