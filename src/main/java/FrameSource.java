/**
 * Held by SpriteData by type only; it has no members of its own.
 */
public final class FrameSource {
}
