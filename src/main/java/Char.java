/**
 * A character of the game world: the own one (getMyChar), the others on the map
 * (MainCanvas.chars), and any other that the modules look at. Position is x, y.
 */
public final class Char {
    /**
     * One own character for the whole run; getMyChar always returns this object.
     */
    private static final Char myChar = new Char();
    // the character in focus, or none
    static Char focus;
    // Auto attack walks back to its spot when the character has left it
    public static boolean returnToSpot = true;
    public int id;
    public String name = "";
    public int x;
    public int y;
    public int hp;
    public boolean isDead;
    public int level;
    public long exp;
    public long expDown;
    public int pkPoint;
    public int type;
    // progress that the mission modules check: moves made, missions done
    public int moves;
    public int content;
    // how much is left of it, and who has taken it
    public int size = 1;
    public Char owner;
    // the bag: an item id in each slot, -1 where it is empty, and how many slots are used
    public int[] slots = new int[20];
    public int count;

    public Char() {
        // Every slot starts as -1, empty, and count stays 0.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = -1;
        }
    }

    public static Char getMyChar() {
        return myChar;
    }

    /** The character in focus, or the own one when none is. */
    public static Char getTarget() {
        // Never null: with no focus it falls back to the own character.
        return focus != null ? focus : myChar;
    }

    /** The own character's bag slot that holds the item, or -1. */
    public static int slotOf(int id) {
        for (int i = 0; i < myChar.slots.length; i++) {
            if (myChar.slots[i] == id) {
                return i;
            }
        }
        // -1 when the item is not held. slotOf(-1) finds the first empty slot.
        return -1;
    }

    public static boolean contains(int id) {
        return slotOf(id) != -1;
    }

    /** Walks there: the server is told and the character stands there from now on. */
    public void moveTo(int x, int y) {
        Service.getInstance().send("move", new int[] {x, y});
        // The position is set at once, without waiting for the server, so the camera and fight see
        // it on their next pass.
        this.x = x;
        this.y = y;
        moves++;
    }
}
