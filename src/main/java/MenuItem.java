/**
 * An entry of an NPC's task menu: its label, the action it runs and the NPC.
 */
public final class MenuItem {
    public String label;
    /**
     * TaskRunner.run takes this code when the entry is run.
     */
    public int actionCode;
    /**
     * findTask matches entries by this character's id, so it must be set.
     */
    public Char npc;
}
