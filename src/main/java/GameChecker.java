/**
 * Reports completion only once the own character's move count rises strictly above the count
 * captured when this checker was created; the owner-full callback does nothing, and toString
 * returns a fixed label.
 */
public final class GameChecker extends StateUpdater {

    private static int[] codes = {
        1, 0
    };

    private int state = Char.getMyChar().moves;
    
    public final boolean isDone(Char player) {
        if(player.moves > state ){
            return true;
        }
        return false;
    }
    
    public final void onOwnerFull(Char player, byte moves, byte numbersOfFlag){
        
    }

    public final String toString() {
        return "Trả NV";
    }
}
