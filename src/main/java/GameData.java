public final class GameData {

    public int id;
    
    public Board board;
    
    public Player player;
    
    public Cell cell;
    
    public boolean flag;
    
    /**
     * Looks up board.entries[id].id, so board must be set and id within bounds.
     */
    public final int getId() {
        return board.entries[id].id;
    }
    
}
