/**
 * What a Transition is made from: an index into the seven tables and which of the three cases it
 * is in (kind 1, 2 or 3; any other kind is none of them).
 */
public final class Input {
    public int index;
    public int kind;

    /**
     * kind comes first, then index.
     */
    public Input(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }

    /**
     * Only kinds 1, 2 and 3 match; any other kind answers false to all three.
     */
    public boolean isFirstCase() {
        return kind == 1;
    }

    public boolean isSecondCase() {
        return kind == 2;
    }

    public boolean isThirdCase() {
        return kind == 3;
    }
}
