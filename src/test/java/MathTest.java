/*
 * Checks the game's integer math and text helpers once the MIDlet has started: square root and
 * distance, atan2 and sine and cosine in whole degrees scaled by 1024, the cosine and tangent
 * tables, remaining-time text, UTF-8 decoding, random ranges, splitting, rectangle tests, angle
 * normalising, the calendar's time zone and the values Transition reads for a given Input.
 */
import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.BeforeClass;
import org.junit.Test;

public class MathTest {
    @BeforeClass
    public static void start() {
        Midlet.start(); // the launcher builds the cosine and tangent tables
    }

    @Test
    public void squareRootAndDistance() {
        assertEquals(100, GeometryUtils.sqrt(10000));
        assertEquals(1, GeometryUtils.sqrt(1));
        assertEquals(4, GeometryUtils.sqrt(16));
        assertEquals(0, GeometryUtils.sqrt(0));
        // A 30-40-50 triangle gives 50.
        assertEquals(50, GeometryUtils.distance(0, 0, 30, 40));
        assertEquals(0, GeometryUtils.distance(5, 5, 5, 5));
        // 46341 squared overflows to a negative sum, which takes the early return
        assertEquals(0, GeometryUtils.distance(0, 0, 46341, 0));
    }

    @Test
    public void atan2InEveryQuadrantAndOnTheAxes() {
        assertEquals(0, GeometryUtils.atan2Fixed(5, 0));
        assertEquals(90, GeometryUtils.atan2Fixed(0, 5));
        assertEquals(180, GeometryUtils.atan2Fixed(-5, 0));
        assertEquals(270, GeometryUtils.atan2Fixed(0, -5));
        assertEquals(45, GeometryUtils.atan2Fixed(5, 5));
        assertEquals(135, GeometryUtils.atan2Fixed(-5, 5));
        assertEquals(225, GeometryUtils.atan2Fixed(-5, -5));
        assertEquals(315, GeometryUtils.atan2Fixed(5, -5));
    }

    @Test
    public void sineAndCosineOverTheWholeCircle() {
        // Sine and cosine are scaled by 1024, so cos 30 gives 887 (0.866 times 1024); -30 and 390
        // wrap onto 330 and 30.
        int[] angles = {0, 30, 90, 150, 180, 210, 270, 330, -30, 390};
        int[] sines = {0, 512, 1024, 512, 0, -512, -1024, -512, -512, 512};
        int[] cosines = {1024, 887, 0, -887, -1024, -887, 0, 887, 887, 887};
        for (int i = 0; i < angles.length; i++) {
            assertEquals("sin " + angles[i], sines[i], SignedLookup.lookup(angles[i]));
            assertEquals("cos " + angles[i], cosines[i], SignedLookup.lookupAlt(angles[i]));
        }
    }

    @Test
    public void cosineAndTangentTables() {
        assertEquals(1024, LookupTables.shortTableA[0]);
        assertEquals(0, LookupTables.shortTableA[90]);
        // The tangent table is scaled by 1024 too: tan 45 is 1024 and tan 90 is capped at
        // Integer.MAX_VALUE.
        assertEquals(1024, LookupTables.indexTable[45]);
        assertEquals(0, LookupTables.indexTable[0]);
        assertEquals(Integer.MAX_VALUE, LookupTables.indexTable[90]);
    }

    @Test
    public void remainingTimeShowsTheTwoLargestUnits() {
        // 90061 seconds is 1 day, 1 hour and 61 seconds; only the two largest units show, so the
        // seconds are dropped.
        assertEquals("1d01h", remaining(90061));
        assertEquals("2d", remaining(172800));
        assertEquals("1h02m", remaining(3725));
        assertEquals("12h", remaining(43200));
        assertEquals("1m05s", remaining(65));
        assertEquals("10m30s", remaining(630));
        assertEquals("05s", remaining(5));
        // A time already past gives an empty string.
        assertEquals("", Utils.formatRemaining(System.currentTimeMillis() - 1000, 0));
    }

    private static String remaining(long seconds) {
        // half a second of slack keeps the whole seconds while the call runs
        return Utils.formatRemaining(System.currentTimeMillis() + seconds * 1000 + 500, 0);
    }

    @Test
    public void textAndRandomHelpers() throws Exception {
        assertEquals("Tự đánh", Utils.decodeUtf8("Tự đánh".getBytes("UTF-8")));
        for (int i = 0; i < 200; i++) {
            int n = Utils.randomInt(5, 8);
            // The upper bound 8 is excluded.
            assertTrue(n >= 5 && n < 8);
            int digit = Utils.randomDigit();
            assertTrue(digit >= 0 && digit <= 8);
            int m = MiscUtils.randomInt(3);
            assertTrue(m >= 0 && m < 3);
        }
    }

    @Test
    public void splitRangeAngleAndZone() {
        // An empty part after the last separator is kept.
        assertArrayEquals(new String[] {"a", "bc", ""}, MiscUtils.splitAt("a::bc::", "::", 0));
        assertArrayEquals(new String[] {"abc"}, MiscUtils.splitAt("abc", ",", 0));
        assertTrue(MiscUtils.inRange(10, 20, 10, 20, 5, 5));
        // The rectangle from (10, 20) of 5 by 5 is half-open: (14, 24) is inside, while x 15 or y
        // 25 is outside, and so is x 9.
        assertTrue(MiscUtils.inRange(14, 24, 10, 20, 5, 5));
        assertFalse(MiscUtils.inRange(15, 20, 10, 20, 5, 5));
        assertFalse(MiscUtils.inRange(10, 25, 10, 20, 5, 5));
        assertFalse(MiscUtils.inRange(9, 20, 10, 20, 5, 5));
        assertEquals(0, MiscUtils.normalizeAngle(360));
        assertEquals(330, MiscUtils.normalizeAngle(-30));
        // One step of 360 is taken, so -400 becomes -40 and 720 becomes 360.
        assertEquals(-40, MiscUtils.normalizeAngle(-400));
        assertEquals(360, MiscUtils.normalizeAngle(720));
        // The calendar uses a raw offset of seven hours in milliseconds.
        assertEquals(7 * 3600000, MiscUtils.currentCalendar().getTimeZone().getRawOffset());
    }

    @Test
    public void transitionReadsTheTablesOfItsCase() {
        assertTransition(new Input(1, 1), 9, 1, 42);
        assertTransition(new Input(2, 2), 114, 1, 51);
        assertTransition(new Input(3, 4), 68, 67, 69);
        // An Input of (0, 0) yields 0, 0 and -1.
        assertTransition(new Input(0, 0), 0, 0, -1);
    }

    private static void assertTransition(Input input, int first, int second, int third) {
        Transition t = new Transition(input);
        assertEquals(first, t.first);
        assertEquals(second, t.second);
        assertEquals(third, t.third);
    }
}
