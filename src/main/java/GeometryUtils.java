/*
 * Integer geometry helpers: an iterative square root and point distance, a table-driven
 * fixed-point arc tangent that folds the angle into the first quadrant and then maps it back by
 * the signs of x and y, and byte decoding. Constants come from LookupTables.codeTable, so results
 * depend on that table.
 */
import java.io.UnsupportedEncodingException;

public final class GeometryUtils {
    private static final int[] TABLE = LookupTables.codeTable;

    /**
     * Replaces estimate z with (z + x/z) / TABLE[4] until consecutive estimates differ by at most
     * TABLE[2]. Non-positive input returns TABLE[174] without iterating.
     */
    public static int sqrt(int x) {
        if (x <= 0) {
            return TABLE[174];
        }
        int z = (x + TABLE[2]) / TABLE[4];
        while (true) {
            int k = (z + x / z) / TABLE[4];
            int diff = z - k;
            if (isWithin(Math.abs(diff), TABLE[2])) {
                return k;
            }
            z = k;
        }
    }

    public static int distance(int p1x, int p1y, int p2x, int p2y) {
        int dx = p1x - p2x;
        int dy = p1y - p2y;
        // The squared length is rooted with the same loop as sqrt.
        int x = dx * dx + dy * dy;
        if (x <= 0) {
            return TABLE[174];
        }
        int z = (x + TABLE[2]) / TABLE[4];
        while (true) {
            int k = (z + x / z) / TABLE[4];
            int diff = z - k;
            if (isWithin(Math.abs(diff), TABLE[2])) {
                return k;
            }
            z = k;
        }
    }

    private static boolean isWithin(int value, int limit) {
        return value <= limit;
    }

    private static boolean exceedsLimit(int value, int limit) {
        return value > limit;
    }

    private static boolean reachesValue(int value, int target) {
        return value >= target;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public static int abs(int v) {
        return v > 0 ? v : -v;
    }

    public static final int atan2Fixed(int x, int y) {
        // Handling x == 0 first keeps the division below from dividing by zero.
        if(x == 0) {
            return (y > 0) ? 
                    TABLE[173] :
                    TABLE[177];
        }

        // Shifting y left by TABLE[20] before dividing keeps fractional bits of the ratio. The
        // absolute value reduces every quadrant to the first.
        final int abs_tan = Math.abs((y << TABLE[20]) / x);

        // Look up the first-quadrant angle whose tangent reaches abs_tan
        int angle = TABLE[174];
        while  (true) {
            // Running past TABLE[173] without a match falls back to TABLE[174].
            if (exceedsLimit(angle, TABLE[173])) {
                angle = TABLE[174];
                break;
            } else if (reachesValue(LookupTables.indexTable[angle], abs_tan)) {
                break;
            }
            angle++;
        }

        if (y >= 0 && x < 0) angle =
                TABLE[176] - angle;        // quadrant 2

        if (y < 0 && x < 0)  angle =
                angle + 180;                    // quadrant 3

        if (y < 0 && x >= 0) angle =
                TABLE[178] - angle;        // quadrant 4

        return angle;
    }

    public static String newString(byte[] bytes, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name yields an empty string instead of an exception.
            return "";
        }
    }
}
