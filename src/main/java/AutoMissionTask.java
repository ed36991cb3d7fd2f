/**
 * Tracks an auto-mission state as a StateUpdater subclass. The constructor records a location
 * through the inherited saveLocate and then stores the given position. isDone reports completion
 * by comparing a Char's content with table[39], and toString gives a fixed label. The other
 * members are static predicates, each wrapping one integer or null comparison in an if that
 * returns true or false.
 */
public final class AutoMissionTask
        extends StateUpdater {

    /**
     * Each helper in this class returns exactly the result of its single comparison; isAtLeast is
     * the one isDone relies on.
     */
    private static boolean isZero(int value) {
        if (value == 0) {
            return true;
        }
        return false;
    }

    private static boolean isLess(int value,
            int limit) {
        if (value < limit) {
            return true;
        }
        return false;
    }

    private static boolean isAtLeast(int value,
            int limit) {
        if (value >= limit) {
            return true;
        }
        return false;
    }

    private static boolean isPositive(int value) {
        if (value > 0) {
            return true;
        }
        return false;
    }

    // True once the source's value has reached the threshold kept at table[39].
    public final boolean isDone(Char source) {
        // The test is inclusive: content 20 against a table[39] of 20 already returns true.
        return isAtLeast(source.content,
                table[39]);
    }

    @Override
    public final String toString() {
        // The label is the same for every instance, whatever position it holds.
        return "Auto Nhi\u1ec7m V\u1ee5 20";
    }

    private static boolean isNonNegative(int value) {
        if (value >= 0) {
            return true;
        }
        return false;
    }

    private static boolean isNegative(int value) {
        if (value < 0) {
            return true;
        }
        return false;
    }

    public AutoMissionTask(int position) {
        // saveLocate runs before this.position is assigned, so it cannot see the constructor's
        // argument.
        super.saveLocate();
        this.position = position;
    }

    private static boolean isNull(Object value) {
        if (value == null) {
            return true;
        }
        return false;
    }

    private static boolean isGreater(int value,
            int limit) {
        if (value > limit) {
            return true;
        }
        return false;
    }

    private static boolean isNotZero(int value) {
        if (value != 0) {
            return true;
        }
        return false;
    }

    private static boolean isAtMost(int value,
            int limit) {
        if (value <= limit) {
            return true;
        }
        return false;
    }

    private static boolean isEqual(int value,
            int limit) {
        if (value == limit) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only AbstractBase, whereas isNull takes any Object.
     */
    private static boolean isNotNull(AbstractBase value) {
        if (value != null) {
            return true;
        }
        return false;
    }
}
