/**
 * The item tables that ThemeColors reads by action id (Integer keys): 0 titles, 1 texts, 2 extras,
 * 4 values; 3 is not read.
 */
public final class ItemTables {
    /**
     * Five tables, indices 0 to 4, each keyed by Integer action id.
     */
    public static final SynchronizedTable[] tables = {
        new SynchronizedTable(), new SynchronizedTable(), new SynchronizedTable(), new SynchronizedTable(), new SynchronizedTable()
    };
}
