/**
 * Declares one method that takes an int id and an untyped payload.
 */
public interface Handler {
    void handle(int id, Object payload);
}
