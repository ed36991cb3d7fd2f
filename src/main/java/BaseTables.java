/**
 * The shared constants pool and the seven tables that KeyTables' static block fills.
 */
public abstract class BaseTables {
    public static int[] constants;
    public static int[] savedTable0, savedTable1, savedTable2, savedTable3, savedTable4, savedTable5, savedTable6;
}
