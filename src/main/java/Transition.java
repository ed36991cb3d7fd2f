/**
 * Fills three fields from KeyTables arrays indexed by runes.index: the first case check that
 * passes picks which table pair supplies second and first, falling back to a shared zero when none
 * passes, and third always reads savedTable6.
 */
public final class Transition {
    private static int[] state;
    int first, second, third;

    static {
        state = new int[1];
        state[0] = 0;
    }

    public Transition(Input runes) {
        if (runes.isFirstCase()) {
            this.second = KeyTables.savedTable0[runes.index];
            this.first = KeyTables.savedTable1[runes.index];
        } else if (runes.isSecondCase()) {
            this.second = KeyTables.savedTable2[runes.index];
            this.first = KeyTables.savedTable3[runes.index];
        } else if (runes.isThirdCase()) {
            this.second = KeyTables.savedTable4[runes.index];
            this.first = KeyTables.savedTable5[runes.index];
        } else {
            // No case matched, so both fields take the zero stored in the static block.
            this.second = state[0];
            this.first = state[0];
        }
        // Runs on every branch, so runes.index must fit savedTable6 even when no case matched.
        this.third = KeyTables.savedTable6[runes.index];
    }
}
