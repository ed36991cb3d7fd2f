/**
 * The NPC menu on screen.
 */
public final class MenuScreen {
    /** Closes the menu panel. */
    public static void closeMenu() {
        Screen.reset();
    }

    /** Ends the talk with the NPC. */
    public static void finish() {
        // Sends the request with no numbers; the panel stays open until closeMenu.
        Service.getInstance().send("endTalk", new int[0]);
    }
}
