/**
 * The particle layer, one for the whole canvas: EffectLayer paints it and SegmentProcessor (through
 * ProcessorBase) updates it. Particles (Effect) keep their positions scaled by constants[2]; state
 * picks what they are: in state 2 numbers that stay, otherwise sprites that drift right and
 * animate. entryCount is the number of particles in entries.
 */
public abstract class Layer {
    public static byte state;
    /**
     * Painting and updating both lock this list.
     */
    public static final SyncVector entries = new SyncVector();
    public static int entryCount;
    // 1 the first index, 2 the position scale, 4 the drift per layer, 5 and 14 the parallax
    // fraction, 6 and 15 the margin per layer beyond the right edge, 7 and 9 the layer count, 8 the
    // frames of a sprite, 11 one step, 12 and 13 the clip's top and extra height
    protected static final int[] constants = {0, 0, 10, 0, 5, 1, 10, 3, 3, 3, 0, 1, 0, 0, 2, 10};

    protected static boolean isAtLeast(int value, int limit) {
        // Inclusive: isAtLeast(10, 10) is true.
        return value >= limit;
    }

    protected static boolean hasReached(int index, int count) {
        // True once index has reached count, e.g. index 3 of count 3.
        return index >= count;
    }
}
