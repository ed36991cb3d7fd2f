/**
 * Runs an automatic attack loop, one call of update per tick. While waiting it only flags a
 * return, and only when returnToSpot is on and noReturn is off. Otherwise it revives a dead
 * character, clears target and focus when still on the saved spot, or walks back there. saveLocate
 * records the map, zone and coordinates that update compares against.
 */
public final class AutoAttack extends AutoTask
{
	
	/**
	 * Holds 1 and -1; only index 1 (-1) is read, passed as target index and focus values.
	 */
	private static int[] sign;
    
    static
    {
        AutoAttack.sign = new int[2];
        AutoAttack.sign[0] = 1;
        AutoAttack.sign[1] = -1;
    }
	public void update() {
		if(AutoTask.isWaiting()) {
            if(Char.returnToSpot && !Config.noReturn) {
                AutoTask.setReturning(true);
                return;
            }
        }
        else {
            // Unless noRevive is set, a dead character is revived and nothing else runs this tick.
            if(!AutoTask.noRevive && Char.getMyChar().isDead) {
                revive();
                return;
            }
            // The map must match; the zone must also match unless isCave is set.
            if(isEqual(savedMap, TileMap.mapId) && (isCave || isEqual(savedZone, TileMap.zoneId))) {
                setTargetIndex(AutoAttack.sign[1]);
                setFocus(AutoAttack.sign[1], AutoAttack.sign[1]);
                return;
            }
            
            if(Char.returnToSpot && !Config.noReturn) {
                // walk back to the saved map, zone and position
                moveTo(savedMap, savedZone, savedX, savedY);
            }
        }
	}
	
	private static boolean isEqual(final int a, final int b)
    {
        return a == b;
    }

	public String toString() {
		return "Tự đánh";
	}

	/**
	 * useSkill gets y only when skills are enabled and the list is non-empty; either way the
	 * result is the mob found at target's position.
	 */
	protected Mob attack(Char target, int x, int y, Char attackTarget, boolean force) {
		if(Config.useSkills && Config.skills.size() > 0) {
            useSkill(y, force);
            return AutoTask.findTargetAt(target.x, target.y);
        }
    
        return AutoTask.findTargetAt(target.x, target.y);
    }
    
    public void saveLocate() {
	    super.saveLocate();
	    savedMap = TileMap.mapId;
	    savedZone = TileMap.zoneId;
	    savedX = Char.getMyChar().x;
	    savedY = Char.getMyChar().y;
    }
}
