/**
 * Declares an abstract type with no fields, methods or constructors.
 */
public abstract class AbstractBase {
}
