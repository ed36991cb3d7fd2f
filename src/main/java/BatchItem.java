/**
 * Held by Batch by type only; it has no members of its own.
 */
public final class BatchItem {
}
