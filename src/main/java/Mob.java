/**
 * A mob on the map.
 */
public final class Mob {
    /**
     * The id that Service.sendAttack sends to attack this mob.
     */
    public int id;
    public int x;
    public int y;
    public int hp;
}
