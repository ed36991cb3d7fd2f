/**
 * The particle layer as its updater sees it.
 */
public abstract class ProcessorBase extends Layer {
    protected static boolean isGreater(int value, int limit) {
        return value > limit;
    }

    /**
     * Bits count from 0 at the lowest: value 5 (binary 101) has bits 0 and 2 set and bit 1 clear.
     */
    protected static boolean isBitSet(byte value, int bit) {
        return (value & 1 << bit) != 0;
    }

    /**
     * entryCount drops only when the sprite was really in entries, so a repeated or unknown
     * removal leaves the count alone.
     */
    protected final void removeSprite(Effect sprite) {
        if (entries.removeElement(sprite)) {
            entryCount--;
        }
    }
}
