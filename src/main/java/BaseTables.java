/**
 * Base of KeyTables, which declares and fills the tables itself.
 */
public abstract class BaseTables {
}
