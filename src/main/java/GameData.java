/*
 * Decodes server byte payloads by tag into updates of shared client state: the own and other
 * characters, the mob list, map joins, inventory slots and the level experience table. Each
 * payload is read in a fixed field order, so the read sequence must match the sender's layout.
 * Characters and mobs are looked up by id, then created and appended when absent.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Game data. GameData is also the handler that PacketHook hands the server's messages to: tag 1 the
 * own character, 2 another character, 3 a mob, 4 a map join, 5 an inventory count, 6 the
 * experience that each level needs.
 */
public final class GameData implements Handler {

    /**
     * Starts empty rather than null, so reads before tag 6 arrives see zero levels; tag 6 replaces
     * the whole array at once.
     */
    public static long[] levelExp = new long[0];

    public int id;
    
    public Board board;
    
    public Char player;
    
    public Handler cell;
    
    public boolean flag;
    
    /**
     * Treats id as an index into the board's entries, so board must be set and id within bounds
     * before calling.
     */
    public final int getId() {
        return board.entries[id].id;
    }
    

    public void handle(int tag, Object payload) {
        // The cast sits outside the try block, so a payload that is not a byte array throws
        // ClassCastException to the caller.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) payload));
        try {
            if (tag == 1) {
                Char me = Char.getMyChar();
                me.id = in.readInt();
                me.name = in.readUTF();
                // Position and hit points come between the name and the level, so this call must
                // stay exactly here in the read order.
                read(me, in);
                me.level = in.readInt();
                me.exp = in.readLong();
                me.expDown = in.readLong();
                me.pkPoint = in.readInt();
            } else if (tag == 2) {
                int id = in.readInt();
                Char other = Scene.findLocation(id);
                if (other == null) {
                    other = new Char();
                    other.id = id;
                    MainCanvas.chars.addElement(other);
                }
                other.name = in.readUTF();
                read(other, in);
            } else if (tag == 3) {
                int id = in.readInt();
                Mob mob = null;
                // The loop does not stop at a match, so with duplicate ids the last matching mob
                // is the one updated.
                for (int i = 0; i < MainCanvas.mobs.size(); i++) {
                    if (((Mob) MainCanvas.mobs.elementAt(i)).id == id) {
                        mob = (Mob) MainCanvas.mobs.elementAt(i);
                    }
                }
                if (mob == null) {
                    mob = new Mob();
                    mob.id = id;
                    MainCanvas.mobs.addElement(mob);
                }
                mob.x = in.readInt();
                mob.y = in.readInt();
                mob.hp = in.readInt();
            } else if (tag == 4) {
                TileMap.join(in.readInt(), in.readInt(), in.readBoolean());
                // Each join clears the wait flag, and a pending return is consumed once by walking
                // to the saved arrival point.
                AutoTask.waiting = false;
                if (AutoTask.returning) {
                    AutoTask.returning = false;
                    Char.getMyChar().moveTo(AutoTask.arriveX, AutoTask.arriveY);
                }
            } else if (tag == 5) {
                int id = in.readInt();
                int count = in.readInt();
                Inventory.setCount(id, count);
                Char me = Char.getMyChar();
                // The item takes the slot from slotOf(-1) only when its count is positive, it is
                // not already held and that index is non-negative.
                int slot = Char.slotOf(-1);
                if (count > 0 && !Char.contains(id) && slot >= 0) {
                    me.slots[slot] = id;
                    me.count++;
                }
            } else if (tag == 6) {
                // A leading unsigned byte gives the entry count, 0 to 255, and each entry then
                // follows as an eight-byte long.
                long[] table = new long[in.readUnsignedByte()];
                for (int i = 0; i < table.length; i++) {
                    table[i] = in.readLong();
                }
                levelExp = table;
            }
        } catch (IOException e) {
            // A truncated payload stops here, but fields already read stay applied, so an object
            // can be left partly updated.
            e.printStackTrace();
        }
    }

    /** Position and hit points; no hit points left is dead. */
    private static void read(Char c, DataInputStream in) throws IOException {
        c.x = in.readInt();
        c.y = in.readInt();
        c.hp = in.readInt();
        c.isDead = c.hp <= 0;
    }
}
