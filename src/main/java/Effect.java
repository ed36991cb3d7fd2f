/**
 * A particle of the particle layer: its position (scaled), its layer and fall speed, its animation
 * frame out of frameCount, and for a timed sprite its timer and duration; a number shows value.
 */
public final class Effect {
    /**
     * x and y are scaled by Layer's position scale, not screen pixels.
     */
    public int x;
    public int y;
    public int layer;
    public int ySpeed;
    public int frame;
    public int frameCount;
    public int timer;
    public int duration;
    public int value;
}
