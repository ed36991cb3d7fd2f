/**
 * Base of the auto modules. One module runs at a time (AutoConfig.module) and AutoManager's thread
 * calls its update() while it runs. A module keeps the spot it started at (savedMap, savedZone,
 * savedX, savedY) and sends the character's requests to the server through Service.
 */
public abstract class AutoTask {
    // the settings the modules share, and the count the game keeps (ThreadGate)
    public static Config settings = Config.getInstance();
    // while set, Auto attack leaves a dead character as it is
    public static boolean noRevive;
    // the fixed numbers of the modules; the mission modules end at table[39] missions (Auto Nhiệm Vụ
    // 20) and at level thresholds[0] (Auto Nhiệm Vụ 10)
    protected static final int[] table = new int[40];
    protected static final int[] thresholds = {10};
    // a map change is under way; once it ends, the character walks to (arriveX, arriveY) if returning
    static boolean waiting;
    static boolean returning;
    static int arriveX = -1;
    static int arriveY = -1;
    // the running module is called while this is set
    static boolean enabled = true;
    // the mob that useSkill aims at, as an index into MainCanvas.mobs; -1 none
    static int targetIndex = -1;

    static {
        // Each entry holds its own index, e.g. table[7] is 7. Only table[39] differs, set to 20
        // below.
        for (int i = 0; i < table.length; i++) {
            table[i] = i;
        }
        table[39] = 20;
    }

    public int savedMap;
    public int savedZone;
    public int savedX;
    public int savedY;
    public boolean isCave;
    public int position;

    protected abstract void update();

    /** Keeps the character's map, zone and position as the module's spot. */
    public void saveLocate() {
        savedMap = TileMap.mapId;
        savedZone = TileMap.zoneId;
        savedX = Char.getMyChar().x;
        savedY = Char.getMyChar().y;
    }

    public boolean isDead() {
        return Char.getMyChar().isDead;
    }

    public void revive() {
        revive(false);
    }

    /** Asks the server to revive the character, where it fell when here is set. */
    public void revive(boolean here) {
        // 1 asks to revive where the character fell, 0 otherwise.
        Service.getInstance().send("revive", new int[] {here ? 1 : 0});
    }

    /** Walks to the position, changing map first when the character is on another map or zone. */
    public void moveTo(int map, int zone, int x, int y) {
        // && binds before ||, so in a cave the zone is not compared and any zone of the map counts
        // as already there.
        if (TileMap.mapId != map || !isCave && TileMap.zoneId != zone) {
            goToMap(map, zone, x, y);
            return;
        }
        Char.getMyChar().moveTo(x, y);
    }

    /** Asks for the map and zone; once there, walks to (x, y) unless they are -1. */
    public void goToMap(int map, int zone, int x, int y) {
        // waiting is set before the request goes out, so AutoManager skips fight from here on.
        waiting = true;
        arriveX = x;
        arriveY = y;
        // -1 in either coordinate means only the map change, with no walk afterwards.
        returning = x >= 0 && y >= 0;
        Service.getInstance().send("changeMap", new int[] {map, zone});
    }

    public void setTargetIndex(int index) {
        targetIndex = index;
    }

    /** Puts the character at (x, y) in focus; (-1, -1), or nobody there, clears the focus. */
    public void setFocus(int x, int y) {
        Char.focus = null;
        for (int i = 0; i < MainCanvas.chars.size(); i++) {
            Char c = (Char) MainCanvas.chars.elementAt(i);
            // There is no early break: when several characters stand there, the last one wins the
            // focus.
            if (c.x == x && c.y == y) {
                Char.focus = c;
            }
        }
    }

    /** Uses the skill on the mob at targetIndex, or on none. */
    public void useSkill(int skill, boolean force) {
        // An index past the end of the mob list sends -1, no mob.
        int mob = targetIndex >= 0 && targetIndex < MainCanvas.mobs.size() ? ((Mob) MainCanvas.mobs.elementAt(targetIndex)).id : -1;
        Service.getInstance().send("useSkill", new int[] {skill, mob, force ? 1 : 0});
    }

    /**
     * The fight step: the nearest living mob becomes the target, the character walks to it, and
     * the mob that attack answers there is attacked (type 1, a mob attack).
     */
    void fight() {
        Char me = Char.getMyChar();
        int nearest = -1;
        // best starts at Integer.MAX_VALUE, so the first living mob is always taken. Dead mobs (hp
        // 0 or below) are skipped, and ties keep the earlier index.
        for (int i = 0, best = Integer.MAX_VALUE; i < MainCanvas.mobs.size(); i++) {
            Mob mob = (Mob) MainCanvas.mobs.elementAt(i);
            int distance = GeometryUtils.distance(me.x, me.y, mob.x, mob.y);
            if (mob.hp > 0 && distance < best) {
                best = distance;
                nearest = i;
            }
        }
        // With no living mob there is no target change, no move and no attack.
        if (nearest < 0) {
            return;
        }
        Mob mob = (Mob) MainCanvas.mobs.elementAt(nearest);
        setTargetIndex(nearest);
        // moveTo sends a move and counts it, so it is only called when off the mob's spot.
        if (me.x != mob.x || me.y != mob.y) {
            me.moveTo(mob.x, mob.y);
        }
        // -1 when skills are off or the list is empty; otherwise only the first listed skill is
        // used.
        int skill = Config.useSkills && Config.skills.size() > 0 ? ((Integer) Config.skills.elementAt(0)).intValue() : -1;
        Mob hit = attack(me, nearest, skill, Char.focus, false);
        // null means nothing is sent.
        if (hit != null) {
            SyncVector mobs = new SyncVector();
            mobs.addElement(hit);
            // One mob and no characters; 1 marks a mob attack.
            Service.getInstance().sendAttack(mobs, new SyncVector(), 1);
        }
    }

    /** The mob to attack where the character stands, using the skill; none by default. */
    protected Mob attack(Char target, int x, int y, Char attackTarget, boolean force) {
        // Subclasses override this; the base answers null, so fight never attacks.
        return null;
    }

    public static Mob findTargetAt(int x, int y) {
        for (int i = 0; i < MainCanvas.mobs.size(); i++) {
            Mob mob = (Mob) MainCanvas.mobs.elementAt(i);
            if (mob.x == x && mob.y == y) {
                return mob;
            }
        }
        return null;
    }

    public static boolean isWaiting() {
        return waiting;
    }

    public static void setReturning(boolean on) {
        returning = on;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** Done: true once the check on the character passes; none passes here. */
    public boolean isDone(Char target) {
        return false;
    }

    /** The target's owner has no room: the target is let go. */
    public void onOwnerFull(Char target, byte first, byte second) {
        setFocus(-1, -1);
    }

    protected boolean canApplyState(int selected, byte state) {
        return selected == state;
    }

    protected boolean hasSpace(int count, int capacity) {
        // Space only below capacity, e.g. 19 of 20 has room, 20 of 20 has none.
        return count < capacity;
    }

    /** Asks the server to put the character in the state, with its three values. */
    protected void applyState(byte state, int first, int second, int third) {
        Service.getInstance().send("applyState", new int[] {state, first, second, third});
    }
}
