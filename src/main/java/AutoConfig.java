/**
 * What the auto modules share: the running module, and Auto PK's spot (map, zones, position; -1
 * until one is kept) with what it does while resting.
 */
public final class AutoConfig {
    public static AutoTask module;
    /**
     * -1 means no Auto PK spot has been kept yet. x and y also stay -1 until one is.
     */
    public static short mapId = -1;
    public static int zoneId;
    public static int pkZoneId;
    public static int x = -1;
    public static int y = -1;
    // resting between chats: one second at a time
    public static Runnable idleTask = new Runnable() {
        public void run() {
            ThreadGate.sleepOneSecond();
        }
    };

    /** Says the text in the map's chat. */
    public static void chat(String text) {
        Service.getInstance().say(text);
    }
}
