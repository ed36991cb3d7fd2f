/**
 * Public mutable holder for two byte settings and an int value, with no behavior.
 */
public final class GameSettings {
    
    public byte first;
    
    public byte second;
    
    public int value;
}
