/**
 * Holds a value chosen by a small code alongside caller-supplied fields, all public and mutable;
 * the six-argument constructor fills them once, while the no-argument constructor leaves every
 * field at its default of 0, null or false.
 */
public final class CodeSelector {
    /**
     * Indexed by the code itself, so entry order must match codes 0 through 6; code 3, for
     * example, yields table[3].
     */
    private static int table[] = {0x287, 0x49e, 0x49d, 0x283, 0x285, 0x2a4, 0x45f};
    public int spare, offset;
    public String text;
    public int value;
    public int count, tag;
    public boolean flag;

    public CodeSelector() {
    }

    /**
     * Each true result in the constructor's nested chain moves on to test the next code.
     */
    private static boolean differs(int a, int b) {
        return (a != b);
    }

    public CodeSelector(int code, int offset, int total, String text, int count, boolean flag) {
        // Codes 0 to 6 pick their entry from the table; any other code leaves value at 0.
        if (differs(code, 0)) {
            if (differs(code, 1)) {
                if (differs(code, 2)) {
                    if (differs(code, 3)) {
                        if (differs(code, 4)) {
                            if (differs(code, 5)) {
                                if (differs(code, 6))
                                    ;
                                else
                                    this.value = table[6];
                            } else
                                this.value = table[5];
                        } else
                            this.value = table[4];
                    } else
                        this.value = table[3];
                } else
                    this.value = table[2];
            } else
                this.value = table[1];
        } else
            this.value = table[0];

        // Arguments go into differently named fields: offset goes to spare, total to offset and
        // count to tag, while the count field stays 0.
        this.spare = offset;
        this.offset = total;
        this.text = text;
        this.tag = count;
        this.flag = flag;
    }
}
