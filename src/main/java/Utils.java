/*
 * Helpers that format the time left until a millisecond deadline as a compact day, hour, minute or
 * second string, decode UTF-8 bytes, and draw random numbers from the Random shared with
 * LookupTables. initTables fills two LookupTables arrays from keyTable, with sizes, loop bounds
 * and shift amount read from configTable, so configTable and keyTable must be filled before it
 * runs.
 */
import java.io.UnsupportedEncodingException;
import java.util.Random;

public final class Utils {
    private static final int[] configTable = LookupTables.codeTable;
    // the sine table; initTables builds the cosine and tangent tables in LookupTables from it
    private static final short[] keyTable = LookupTables.shortTableB;
    private static final Random random = LookupTables.random;

    public static String formatRemaining(final long remaining, final int offset) {
        String temp = "";
        // The deadline is remaining plus offset; the difference is cut to whole seconds, and
        // nothing is shown once it reaches zero or less.
        long delta = remaining + offset - System.currentTimeMillis();
        if ((delta = delta / 1000L) <= 0L) {
            return "";
        }
        long day = 0L;
        long hour = 0L;
        // Only two units are shown, and only the lower one is zero-padded. For example, 90061 s
        // gives "1d01h", 3725 s gives "1h02m", 125 s gives "2m05s" and 5 s gives "05s".
        long minute = delta / 60L;
        long second = delta;
        if (delta >= 86400L) {
            day = delta / 86400L;
            hour = delta % 86400L / 3600L;
        } else if (delta >= 3600L) {
            hour = delta / 3600L;
            minute = delta % 3600L / 60L;
        } else if (delta >= 60L) {
            second = delta % 60L;
        }
        if (day > 0L) {
            if (day >= 10L) {
                temp = ((hour < 1) ? (day + "d") : ((hour < 10) ? (day + "d0" + hour + "h") : (day + "d" + hour + "h")));
            } else if (day < 10L) {
                temp = ((hour < 1) ? (day + "d") : ((hour < 10) ? (day + "d0" + hour + "h") : (day + "d" + hour + "h")));
            }
        } else if (hour > 0L) {
            if (hour >= 10L) {
                temp = ((minute < 1) ? (hour + "h") : ((minute < 10) ? (hour + "h0" + minute + "m") : (hour + "h" + minute + "m")));
            } else if (hour < 10L) {
                temp = ((minute < 1) ? (hour + "h") : ((minute < 10) ? (hour + "h0" + minute + "m") : (hour + "h" + minute + "m")));
            }
        } else if (minute > 0L) {
            if (minute >= 10L) {
                if (second >= 10L) {
                    temp = minute + "m" + second + "s";
                } else if (second < 10L) {
                    temp = minute + "m0" + second + "s";
                }
            } else if (minute < 10L) {
                if (second >= 10L) {
                    temp = minute + "m" + second + "s";
                } else if (second < 10L) {
                    temp = minute + "m0" + second + "s";
                }
            }
        } else {
            temp = ((second < 10L) ? ("0" + second + "s") : (second + "s"));
        }
        return temp;
    }

    public static String decodeUtf8(final byte[] bytes) {
        String s = null;
        try {
            // A null array makes this String constructor throw a NullPointerException.
            s = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            s = "";
        }
        return s;
    }

    public static int randomInt(int min, int max) {
        // The result runs from min up to max minus one; Random.nextInt throws
        // IllegalArgumentException unless max is greater than min.
        return min + random.nextInt(max - min);
    }

    public static int randomDigit() {
        // The result is 0 to 8.
        return random.nextInt(9);
    }

    // Fills shortTable with keyTable in reverse order and intTable with the scaled ratio of each pair.
    public static void initTables() {
        LookupTables.shortTableA = new short[configTable[1]];
        LookupTables.indexTable = new int[configTable[1]];
        int i = configTable[174];
        // Both bounds are inclusive, and every index must fit inside configTable[1] and keyTable.
        while (!isGreater(i, configTable[173])) {
            LookupTables.shortTableA[i] = keyTable[configTable[173] - i];
            if (LookupTables.shortTableA[i] == 0) {
                // A zero divisor gets the configTable[175] entry instead of a quotient, which
                // avoids an ArithmeticException.
                LookupTables.indexTable[i] = configTable[175];
            } else {
                LookupTables.indexTable[i] = ((keyTable[i] << configTable[20]) / LookupTables.shortTableA[i]);
            }
            ++i;
        }
    }

    private static boolean isGreater(int value, int limit) {
        if (value > limit) {
            return true;
        }
        return false;
    }
}
