// Holds references to the tables
public final class TableHolder extends AbstractBase{
    /**
     * Static, so all holder instances share these eight tables.
     */
    private static int[] firstTable, secondTable, thirdTable, fourthTable, fifthTable, sixthTable, seventhTable, eighthTable;
    /**
     * Each instance has its own offset.
     */
    private int offset;
}
