public final class Transition {
    private static int[] state;
    int first, second, third;

    static {
        state = new int[1];
        state[0] = 0;
    }

    public Transition(Input runes) {
        if (runes.isFirstCase()) {
            this.second = FirstCaseTable.valuesA[runes.index];
            this.first = FirstCaseTable.valuesB[runes.index];
        } else if (runes.isSecondCase()) {
            this.second = TransitionTable.valuesC[runes.index];
            this.first = TransitionTable.valuesD[runes.index];
        } else if (runes.isThirdCase()) {
            this.second = TransitionTable.valuesE[runes.index];
            this.first = TransitionTable.valuesF[runes.index];
        } else {
            // No case matched: both fields get state[0], which starts as 0.
            this.second = state[0];
            this.first = state[0];
        }
        // Runs on every branch, so runes.index must fit valuesG even when no case matched.
        this.third = TransitionTable.valuesG[runes.index];
    }
}
