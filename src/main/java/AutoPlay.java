/**
 * The game's own auto-play: whether it is on, and stopping it.
 */
public final class AutoPlay {
    public static boolean running;
    public static boolean enabled;

    public static void stop() {
        running = false;
        // Value 0 tells the server that the game's auto-play is off.
        Service.getInstance().send("autoPlay", new int[] {0});
    }
}
