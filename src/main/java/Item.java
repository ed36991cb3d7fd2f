/**
 * Held by ResourceHolder by type only; it has no members of its own.
 */
public final class Item {
}
