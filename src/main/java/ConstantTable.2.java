public final class ConstantTable {

    public static ConstantTable instance;
    public static int[] constants;

    public int value0;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int value7;
    public int value8;
    public int value9;

    /**
     * Reads constants[0] to constants[9], so the array must be set with at least ten entries
     * first. Values are copied, and later changes to the array do not reach this object.
     */
    public ConstantTable() {
        this.value0 = constants[0];
        this.value1 = constants[1];
        this.value2 = constants[2];
        this.value3 = constants[3];
        this.value4 = constants[4];
        this.value5 = constants[5];
        this.value6 = constants[6];
        this.value7 = constants[7];
        this.value8 = constants[8];
        this.value9 = constants[9];
    }

    /**
     * Builds the instance on the first call; if the constructor throws, instance stays null.
     */
    public static ConstantTable getInstance() {
        if (instance == null) {
            instance = new ConstantTable();
        }
        return instance;
    }
}
