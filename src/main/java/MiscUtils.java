/*
 * Static helpers for random numbers, resetting a Graphics context to the screen, recursive string
 * splitting, a rectangle hit test, angle wrapping and a fixed-zone calendar.
 */
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import javax.microedition.lcdui.Graphics;

public final class MiscUtils
{
    private static final int[] STRINGS = LookupTables.codeTable;
    /**
     * The generator is the one LookupTables holds, so each call here advances that shared
     * sequence.
     */
    private static final Random random = LookupTables.random;

    public static int randomInt(int bound) { return random.nextInt(bound); }

    /** Undoes the current translation of the context and resets its bounds to the screen area. */
    public static void resetClip(Graphics other)
    {
        // The translation is undone first so that the clip below is set in plain screen
        // coordinates.
        other.translate(-other.getTranslateX(), -other.getTranslateY());
        other.setClip(STRINGS[174], STRINGS[174], MainCanvas.screenWidth, MainCanvas.screenHeight);
    }
    public static String[] splitAt(String s, String separator, int count)
    {
        String[] parts;
        int indexOf;
        if ((indexOf = s.indexOf(separator)) >= 0)
        {
            // The deepest call finds no separator and allocates the array, so its length follows
            // the number of pieces.
            parts = splitAt(s.substring(indexOf + separator.length()), separator, count + STRINGS[2]);
        }
        else
        {
            parts = new String[count + STRINGS[2]];
            indexOf = s.length();
        }
        // Each call stores the text before its own separator at index count as the recursion
        // unwinds.
        parts[count] = s.substring(STRINGS[174], indexOf);
        return parts;
    }
    private static boolean isBelow(int value, int limit) {
        return value < limit;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    /**
     * Left and top edges are inclusive, and right and bottom edges are exclusive.
     */
    public static boolean inRange(int x, int y,
                                  int left, int top,
                                  int width, int height)
    {
        return isAtLeast(x, left) && isBelow(x, left + width)
                && isAtLeast(y, top) && isBelow(y, top + height);
    }

    /** Shifts an angle by one full turn towards the 0..360 range. */
    public static final int normalizeAngle(int angle)
    {

        if (isAtLeast(angle, STRINGS[178]))
            angle -= 360;
        if (angle < 0)
            angle += 360;
        return angle;
    }

    public static Calendar currentCalendar()
    {
        // The fixed offset makes the result ignore the device's default zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }
}
