/**
 * The task menu entries known, by NPC.
 */
public final class MenuTasks {
    public static final SyncVector items = new SyncVector();

    /**
     * Scans items in insertion order and returns the first entry whose NPC has the id, so among
     * duplicates the earliest added wins; null when none matches.
     */
    public static MenuItem findTask(int npcId) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            if (item.npc.id == npcId) {
                return item;
            }
        }
        return null;
    }
}
