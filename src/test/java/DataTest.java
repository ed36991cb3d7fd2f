/*
 * Exercises the client's data classes against a started Midlet: message encoding and delivery,
 * code and string registries, asynchronous SMS with callbacks, timing labels, token scanning, the
 * visible-area check, and descriptor ranges with constant copies. Tests that change shared statics
 * either put them back afterwards or hold the TaskBase.tasks lock, so that other tests and the
 * running canvas loop are not disturbed.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataTest {
    @BeforeClass
    public static void start() {
        Midlet.start();
    }

    @Test
    public void messageReadsBackAndReachesTheRegisteredHandler() throws Exception {
        DataStreamHelper out = new DataStreamHelper((byte) 7);
        out.writeByte(-3);
        // Only the low 16 bits are kept: 70000 - 65536 = 4464, which readUnsignedShort gives back
        // below.
        out.writeShort(70000);
        out.writeInt(123456);
        out.writeBoolean(true);
        // Non-ASCII text checks that the UTF round trip keeps accented letters intact.
        out.writeUTF("Tự đánh");
        out.write(new byte[] {9, 8});
        out.close();
        byte[] bytes = out.byteOut.toByteArray();

        final Vector seen = new Vector();
        Handler before = PacketHook.handler;
        PacketHook.handler = new Handler() {
            public void handle(int tag, Object payload) {
                seen.addElement(new Object[] {new Integer(tag), payload});
            }
        };
        try {
            // Building a reading helper alone delivers the message to the handler: exactly one
            // call, with tag 7 and the very array passed in rather than a copy.
            DataStreamHelper in = new DataStreamHelper((byte) 7, bytes);
            assertEquals(1, seen.size());
            assertEquals(new Integer(7), ((Object[]) seen.elementAt(0))[0]);
            assertSame(bytes, ((Object[]) seen.elementAt(0))[1]);
            assertEquals(-3, in.readByte());
            assertEquals(4464, in.readUnsignedShort());
            assertEquals(123456, in.readInt());
            assertTrue(in.readBoolean());
            assertEquals("Tự đánh", in.readUTF());
            byte[] rest = new byte[2];
            in.readFully(rest);
            assertArrayEquals(new byte[] {9, 8}, rest);
            // Nothing is left over, so every write above was read back at its exact size.
            assertEquals(0, in.available());
        } finally {
            // Restored in finally so that later tests and the live session get their own handler
            // back.
            PacketHook.handler = before;
        }
    }

    /**
     * Narrows kind to a byte and id and width to shorts, as CodeEntry stores them.
     */
    private static CodeEntry code(String signature, int kind, int id, int width) {
        CodeEntry code = new CodeEntry();
        code.signature = signature;
        code.kind = (byte) kind;
        code.id = (short) id;
        code.width = (short) width;
        return code;
    }

    @Test
    public void codeTableFindsBySignatureAndKind() {
        // Emptied first so entries from earlier tests cannot match.
        CodeTable.REGISTRY.clear();
        CodeEntry sword = code("sword", 1, 10, 24);
        CodeEntry any = code("shield", 2, 11, 16);
        CodeTable.register(sword);
        CodeTable.register(any);
        assertSame(sword, CodeTable.get("sword", (byte) 1));
        // The sword is not found under kind 0, yet the shield (kind 2) is found under kind 5.
        assertNull(CodeTable.get("sword", (byte) 0));
        assertSame(any, CodeTable.get("shield", (byte) 5));
        assertNull(CodeTable.get("bow", (byte) 1));
        assertEquals(24, CodeTable.width((short) 10));

        // Registry is looked up by id alone: 30 finds the potion and 31 finds nothing.
        CodeEntry potion = code("potion", 0, 30, 8);
        Registry.register(potion);
        assertSame(potion, Registry.lookup((short) 30));
        assertNull(Registry.lookup((short) 31));
    }

    @Test
    public void stringRegistryKeepsEachStringOnce() {
        StringRegistry.clearList();
        StringRegistry.add("an");
        StringRegistry.add("binh");
        // The duplicate is ignored, so the count stays at 2.
        StringRegistry.add("an");
        assertEquals(2, StringRegistry.list.size());
        // Numbering starts at 0 and follows insertion order.
        Vector numbered = StringRegistry.numbered();
        assertEquals("0. an", numbered.elementAt(0));
        assertEquals("1. binh", numbered.elementAt(1));
        StringRegistry.remove("an");
        assertFalse(StringRegistry.contains("an"));
        assertTrue(StringRegistry.contains("binh"));
        StringRegistry.clearList();
        assertEquals(0, StringRegistry.list.size());
    }

    @Test
    public void smsReachesTheCentreAndCallsBack() throws Exception {
        // Slot 0 counts sent callbacks and slot 1 failed ones; an array lets the anonymous
        // callbacks update it.
        final int[] calls = new int[2];
        SmsOptions sent = new SmsOptions() {
            public void log() {
                calls[0]++;
            }
        };
        SmsOptions failed = new SmsOptions() {
            public void log() {
                calls[1]++;
            }
        };
        SmsSender.sendAsync("NAP 100", "sms://8100", sent, failed);
        // sendAsync returns before sending, so the test polls for up to 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && calls[0] + calls[1] == 0; i++) {
            Midlet.pause(20);
        }
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertEquals("8100", org.microemu.cldc.sms.Connection.lastNumber);
        assertEquals("NAP 100", org.microemu.cldc.sms.Connection.lastText);

        // An address with no number must fail: the failed count rises to 1 while the sent count
        // stays at 1.
        SmsSender.sendAsync("NAP 100", "sms://", sent, failed);
        for (int i = 0; i < 100 && calls[1] == 0; i++) {
            Midlet.pause(20);
        }
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        for (int i = 0; i < 100 && org.microemu.cldc.sms.Connection.openConnections > 0; i++) {
            Midlet.pause(20);
        }
        assertEquals(0, org.microemu.cldc.sms.Connection.openConnections); // sent or not, each is closed
    }

    @Test
    public void timingLabelShowsThousandthsForItsCounters() {
        // Counter kind 62 shows the count in thousandths (1500 becomes 1.5), while kind 61 shows
        // it as is.
        assertEquals("Hồi chiêu 1.5 giây", label(62, 1500));
        assertEquals("Hồi chiêu 1500 giây", label(61, 1500));
    }

    private static String label(int kind, int count) {
        Timing timing = new Timing();
        timing.counter = new Counter();
        timing.counter.count = kind;
        timing.counter.label = "Hồi chiêu # giây";
        timing.count = count;
        return timing.label();
    }

    @Test
    public void cursorKeepsTheFirstTokenAndFollowsTheEnd() {
        // Builds 53 chunks of 160 characters, each a letter (A to Z, repeating) followed by 159
        // dots.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 53; i++) {
            text.append((char) ('A' + i % 26));
            for (int j = 1; j < 160; j++) {
                text.append('.');
            }
        }
        Cursor cursor = new Cursor("", 0);
        cursor.scan(text.toString());
        // Only 50 tokens are kept: the first (A) stays and the oldest after it are dropped, so
        // chunks 1–3 go and the second token starts with chunk 4, E.
        assertEquals(50, cursor.tokens.size());
        assertEquals('A', ((String) cursor.tokens.elementAt(0)).charAt(0));
        assertEquals('E', ((String) cursor.tokens.elementAt(1)).charAt(0));

        // the shown cursor, with the mark on its last token, keeps the mark on the last token
        cursor = new Cursor("", 0);
        // One token before tracing, so mark 0 is on the last token.
        cursor.scan("first");
        Trace.tracing = true;
        Editor.current().shown = cursor;
        Trace.mark = 0;
        try {
            // 325 characters make two full 160-character chunks plus 5, giving tokens "first",
            // 160, 160 and 5, and the mark follows to index 3.
            cursor.scan(text.toString().substring(0, 320 + 5));
        } finally {
            Trace.tracing = false;
        }
        assertEquals(4, cursor.tokens.size());
        assertEquals(5, ((String) cursor.tokens.elementAt(3)).length());
        assertEquals(3, Trace.mark);
    }

    @Test
    public void rangeCheckerTakesTheVisibleArea() {
        synchronized (TaskBase.tasks) { // the canvas loop moves the camera while it ticks the animations
            Camera.scrollX = 100;
            Camera.scrollY = 50;
            // The visible area runs inclusively from the scroll position to scrollX + screenWidth
            // across and scrollY + screenHeight + 30 down, so one step past either edge fails.
            int right = 100 + MainCanvas.screenWidth;
            int bottom = 50 + MainCanvas.screenHeight + 30;
            assertTrue(new RangeChecker(100, 50).isValid());
            assertTrue(new RangeChecker(right, bottom).isValid());
            assertFalse(new RangeChecker(99, 60).isValid());
            assertFalse(new RangeChecker(right + 1, 60).isValid());
            assertFalse(new RangeChecker(150, 49).isValid());
            assertFalse(new RangeChecker(150, bottom + 1).isValid());
            // A source in state 8 rejects even a point inside the area.
            RangeChecker.source = new Helper();
            RangeChecker.source.state = 8;
            assertFalse(new RangeChecker(150, 60).isValid());
            RangeChecker.source = null;
        }
    }

    @Test
    public void descriptorRangesAndConstantCopies() {
        // isWithinRange holds for 23 to 25 and isNonNegativeWithinLimit for 0 to 15.
        assertFalse(new Descriptor((byte) 22, 0, 0, "", "", 0, 0).isWithinRange());
        assertTrue(new Descriptor((byte) 23, 0, 0, "", "", 0, 0).isWithinRange());
        assertTrue(new Descriptor((byte) 25, 0, 0, "", "", 0, 0).isWithinRange());
        assertFalse(new Descriptor((byte) 26, 0, 0, "", "", 0, 0).isWithinRange());
        assertFalse(new Descriptor((byte) -1, 0, 0, "", "", 0, 0).isNonNegativeWithinLimit());
        assertTrue(new Descriptor((byte) 0, 0, 0, "", "", 0, 0).isNonNegativeWithinLimit());
        assertTrue(new Descriptor((byte) 15, 0, 0, "", "", 0, 0).isNonNegativeWithinLimit());
        assertFalse(new Descriptor((byte) 16, 0, 0, "", "", 0, 0).isNonNegativeWithinLimit());

        // Clearing the instance makes getInstance build a new one from these constants.
        ConstantTable.instance = null;
        ConstantTable.constants = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        ConstantTable table = ConstantTable.getInstance();
        // Changing the array afterwards leaves value9 at 9, so the values were copied when the
        // table was built.
        ConstantTable.constants[9] = 90;
        assertEquals(0, table.value0);
        assertEquals(9, table.value9);
        assertSame(table, ConstantTable.getInstance());
    }
}
