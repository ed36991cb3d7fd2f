/**
 * An object on the map: whether it is active, how many it holds and its state.
 */
public final class SceneObject {
    /**
     * A new object is inactive, with count and state 0.
     */
    public boolean active;
    public int count;
    public int state;
}
