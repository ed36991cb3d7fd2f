/**
 * The game commands that Auto flip gives: changing map, talking to an NPC, and the cell that the
 * flips take.
 */
public final class GameController {
    public static int cellIndex;
    public static int lastIndex;

    public static void changeMap(int mapId) {
        // -1 is sent in place of a zone.
        Service.getInstance().send("changeMap", new int[] {mapId, -1});
    }

    public static void talkToNpc(int npcId, int menu, int option) {
        // The NPC, then its menu and option, in that order.
        Service.getInstance().send("talkToNpc", new int[] {npcId, menu, option});
    }
}
