/**
 * A source of a TimedProcessor; TimedProcessor holds them by type only.
 */
public final class Source {
}
