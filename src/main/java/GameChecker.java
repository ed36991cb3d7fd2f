public final class GameChecker extends GameBase {

    private static int[] codes = {
        1, 0
    };

    /**
     * Move-count snapshot taken at construction and never updated afterwards.
     */
    private int state = Player.getInstance().moves;
    
    /**
     * True only once the player's moves exceed that snapshot.
     */
    public final boolean gameAA(Player player) {
        if(player.moves > state ){
            return true;
        }
        return false;
    }
    
    public final void gameAA(Player player, byte moves, byte numbersOfFlag){
        
    }

    public final String toString() {
        return "Trả NV";
    }
}
