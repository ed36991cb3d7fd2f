/**
 * Public mutable record pairing identifying text and a rule array with numeric settings; it has no
 * behavior of its own.
 */
public final class GameConfig {

    public int id;

    public String[] names;

    public GameRule[] rules;
    
    public byte type;
    
    public int level;
    
    public int count;
    
    public String title;
    
}
