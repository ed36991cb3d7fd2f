import static org.junit.Assert.*;

import java.util.Vector;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class UiTest {
    private final int[] runs = new int[1];
    private final Handler counting = new Handler() {
        public void handle(int id, Object payload) {
            runs[0]++;
        }
    };

    @BeforeClass
    public static void start() {
        Midlet.start();
    }

    @After
    public void home() {
        // Every test ends back on the home screen, so the next one doesn't start on a leftover
        // screen.
        MainCanvas.currentScreen = MainCanvas.home;
    }

    private static MainCanvas canvas() {
        return MainCanvas.getInstance();
    }

    /**
     * This waits up to 100 × 20 ms = 2 s for the handler to have run count times.
     */
    private void await(int count) {
        for (int i = 0; i < 100 && runs[0] < count; i++) {
            Midlet.pause(20);
        }
    }

    @Test
    public void softKeysLandInTheirSlotsAndRunTheirButtonOnce() {
        MainCanvas.currentScreen = new Calculator();
        // Each pair is a key code and the only keysHeld slot it sets; -1 means it sets no slot.
        // For example, -6 sets slot 12.
        int[][] slots = {{-39, 8}, {-2, 8}, {-38, 2}, {-1, 2}, {-22, 13}, {-7, 13}, {-21, 12}, {-6, 12}, {-5, 5}, {10, 5}, {-3, -1}, {-4, -1}};
        for (int i = 0; i < slots.length; i++) {
            // Releasing first clears the slot held by the previous key.
            canvas().keyReleased(0);
            canvas().keyPressed(slots[i][0]);
            for (int slot = 0; slot < MainCanvas.keysHeld.length; slot++) {
                assertEquals("key " + slots[i][0] + " slot " + slot, slot == slots[i][1], MainCanvas.keysHeld[slot]);
            }
        }
        canvas().keyReleased(0);

        Calculator screen = new Calculator();
        screen.leftKey = new Board("Trái", counting, 5, null);
        MainCanvas.currentScreen = screen;
        // -6 is the key code for slot 12 and runs the left key's button.
        canvas().keyPressed(-6);
        await(1);
        // The extra pause would catch a second run of the same press.
        Midlet.pause(200);
        assertEquals(1, runs[0]);
    }

    private static int stripState() {
        return ((Integer) Midlet.field(TokenUtil.class, null, "state")).intValue();
    }

    private static Token shown() {
        return (Token) Midlet.field(TokenUtil.class, null, "current");
    }

    private static Vector waiting() {
        return (Vector) Midlet.field(TokenUtil.class, null, "items");
    }

    @Test
    public void messageStripSlidesInHoldsScrollsOutAndClears() {
        TokenUtil.addSimple("Xin chào");
        StringBuffer states = new StringBuffer();
        // Runs for up to 2000 × 5 ms, until nothing is waiting and nothing is shown.
        for (int i = 0; i < 2000 && !(TokenUtil.isEmptyItems() && shown() == null); i++) {
            String state = String.valueOf(stripState());
            // A state is added only when it differs from the last one recorded, so the record
            // lists changes, not samples.
            if (states.length() == 0 || states.charAt(states.length() - 1) != state.charAt(0)) {
                states.append(state);
            }
            Midlet.pause(5);
        }
        assertTrue(states.toString(), states.toString().endsWith("02345"));
        assertNull(shown());
    }

    @Test
    public void messageStripDropsRepeatsMergesAndKeepsOnlyTheNewestWaiting() {
        // The long duration keeps this token shown while the repeats below are added.
        TokenUtil.addToken("Nhận được 5 vàng", 100000, Fonts.regular);
        for (int i = 0; i < 200 && stripState() != 2; i++) {
            Midlet.pause(10);
        }
        assertEquals("Nhận được 5 vàng", shown().text);
        // The same text as the shown token is dropped, not queued.
        TokenUtil.addSimple("Nhận được 5 vàng");
        assertEquals(0, waiting().size());
        // The new amount is merged into the shown token's text instead of being queued.
        TokenUtil.addSimple("Nhận được 7 vàng");
        assertEquals("Nhận được 5 vàng, 7 vàng", shown().text);
        TokenUtil.addSimple("Một tin nhắn");
        TokenUtil.addSimple("Hai tin nhắn");
        // Of the two waiting messages, only the newest is kept.
        assertEquals(1, waiting().size());
        assertEquals("Hai tin nhắn", ((Token) waiting().elementAt(0)).text);
        // A duration of 0 lets the strip clear, so later tests start with it empty.
        shown().duration = 0;
    }

    private static void tap(int x, int y) {
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
    }

    @Test
    public void buttonRunsOnAReleaseInsideItsPaddedArea() {
        MainCanvas.currentScreen = null; // the loop resets the pointer only for a screen
        Board button = new Board("Có", counting, 5, null);
        button.x = 50;
        button.y = 50;
        // A tap 2 px above and left of the button still counts, because the area is padded.
        tap(48, 48);
        button.advance();
        assertEquals(1, runs[0]);
        // This clears the first tap so the next one is seen on its own.
        MainCanvas.resetPointer();
        tap(20, 60);
        button.advance();
        assertEquals(1, runs[0]);

        Board close = new Board("Đóng", 8882);
        close.x = 50;
        close.y = 50;
        // A tap 2 px past the right and bottom edges still hits the close button, which returns to
        // home.
        tap(50 + MainCanvas.buttonWidth + 2, 50 + MainCanvas.buttonHeight + 2);
        close.advance();
        assertSame(MainCanvas.home, MainCanvas.currentScreen);
    }

    @Test
    public void dialogWrapsItsTextToTheScreenLessBothMarginsAndPlacesItsButtons() {
        Calculator dialog = new Calculator();
        Board caller = new Board("Có", counting, 7, null);
        String text = "Bạn có muốn dùng vật phẩm này ngay bây giờ không, hay để sau khi về thành";
        dialog.process(text, caller, 0);
        assertSame(dialog, MainCanvas.currentScreen);
        // For example, a width of 240 gives margin 40 and leaves 160 px for each line.
        int margin = MainCanvas.screenWidth <= 176 ? 10 : 40;
        String[] lines = (String[]) Midlet.field(Calculator.class, dialog, "lines");
        assertTrue(lines.length > 1);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], Fonts.regular.stringWidth(lines[i]) <= MainCanvas.screenWidth - 2 * margin);
            joined.append(i == 0 ? "" : " ").append(lines[i]);
        }
        // Joining with single spaces gives the text back, so the wrap breaks only at spaces and
        // drops no word.
        assertEquals(text, joined.toString());
        // For example, with a width of 240 the buttons sit at x -40, 85 and 208, all 26 px above
        // the bottom.
        int y = MainCanvas.screenHeight - 26;
        assertEquals(MainCanvas.screenWidth / 2 - 160, dialog.defaultHandler.x);
        assertEquals(y, dialog.defaultHandler.y);
        assertEquals(MainCanvas.screenWidth / 2 - 35, caller.x);
        assertEquals(y, caller.y);
        assertSame(dialog.helper.control, dialog.base);
        assertEquals(MainCanvas.screenWidth / 2 + 88, dialog.base.x);
        assertEquals(y, dialog.base.y);
    }

    private static int row() {
        return ((Integer) Midlet.field(Processor.class, MainCanvas.home, "result")).intValue();
    }

    private static void awaitRow(int row) {
        for (int i = 0; i < 100 && row() != row; i++) {
            Midlet.pause(10);
        }
        assertEquals(row, row());
    }

    @Test
    public void panelScreenTogglesItsRowAndItsLeftKeySavesAndShowsTheMenu() throws Exception {
        // touch mode starts on no row (-1), key mode on row 0; each key takes 0 to 1, and else to 0
        int row = row();
        assertEquals(MainCanvas.touchMode ? -1 : 0, row);
        char[] keys = {'2', '4', '6', '8'};
        for (int i = 0; i < keys.length; i++) {
            canvas().keyPressed(keys[i]);
            // Waits up to 1 s for the row to change.
            awaitRow(row = row == 0 ? 1 : 0);
        }

        // A value that no other test sets shows that the left key saved the settings.
        AutoFlipSettingsForm.delayMs = 1234;
        canvas().keyPressed(-6);
        List menu = (List) Midlet.current(List.class);
        assertEquals("Cài đặt Auto Buff", menu.getString(0));
        assertEquals(1234, Settings.get("flip.delay"));
        Midlet.command(menu, "Trở về");
        assertSame(canvas(), Midlet.await(canvas()));
    }

    @Test
    public void commandIdsFromAThousandFillTheDialogAndStoreTheSettingLowerOnesGoToTheDialogsHandler() {
        // Tables 0, 1, 2 and 4 are filled for id 1001; table 3 is left unfilled.
        ItemTables.tables[0].put(new Integer(1001), "Nền đen");
        ItemTables.tables[1].put(new Integer(1001), "Bật nền đen");
        ItemTables.tables[2].put(new Integer(1001), new Integer(3));
        ItemTables.tables[4].put(new Integer(1001), new Integer(1));
        // Set beforehand so that clearing it can be seen.
        Screen.current.enabled = true;
        assertTrue(Session.getCurrent().active);
        try {
            ThemeColors.getInstance().handle(1001, null);
            assertEquals("Nền đen", Dialog.title);
            assertEquals("Bật nền đen", Dialog.text);
            assertEquals(new Integer(3), Dialog.extra);
            assertEquals(new Integer(1), Dialog.value);
            assertEquals(1, Settings.get(TextCodec.decode(new int[] {114, 119, 109, 92, 110, 123, 127, 110, 123, 1})));
            assertFalse(Screen.current.enabled);
            assertFalse(Session.getCurrent().active);
        } finally {
            // The session is reopened even when an assertion fails, so later tests find it active.
            Session.getCurrent().open();
        }

        MainCanvas.currentScreen = new Calculator();
        // An id below 1000 goes to the dialog's handler, which returns to home.
        ThemeColors.getInstance().handle(7, null);
        assertSame(MainCanvas.home, MainCanvas.currentScreen);
    }

    @Test
    public void textEntryHandsTheTypedTextToItsOwnerOnSubmitOnly() throws Exception {
        Calculator dialog = new Calculator();
        dialog.process("Tên nhân vật nhận đồ", null, 0);
        dialog.base.execute();
        TextBox box = (TextBox) Midlet.current(TextBox.class);
        box.setString("Binh");
        Midlet.command(box, Texts.submitLabel);
        assertEquals("Binh", dialog.helper.text);
        assertTrue(dialog.helper.textBoxClosed);
        assertSame(canvas(), Midlet.await(canvas()));
        // After the text box closes, the canvas is back at full screen height.
        assertEquals(MainCanvas.screenHeight, canvas().getHeight());

        dialog.base.execute();
        box = (TextBox) Midlet.current(TextBox.class);
        box.setString("Chi");
        // Cancel leaves the earlier submitted text unchanged.
        Midlet.command(box, Texts.cancelLabel);
        assertEquals("Binh", dialog.helper.text);
        assertSame(canvas(), Midlet.await(canvas()));
    }

    @Test
    public void menuOpensEachFormAndAModuleStartedFromItRunsUntilStopped() throws Exception {
        Class[] forms = {AutoBuffForm.class, AutoFlipSettingsForm.class, ConfigForm.class};
        // Menu entries 0 to 2 each open one of these forms.
        for (int i = 0; i < forms.length; i++) {
            MainCanvas.showMenu();
            Midlet.select((List) Midlet.current(List.class), i);
            assertTrue(forms[i].isInstance(Midlet.current(forms[i])));
        }

        MainCanvas.showMenu();
        List menu = (List) Midlet.current(List.class);
        assertEquals("Tự đánh", menu.getString(3));
        Char me = Char.getMyChar();
        String spot = "move " + me.x + " " + me.y;
        Midlet.select(menu, 3);
        assertTrue(AutoConfig.module instanceof AutoAttack);
        assertTrue(Midlet.requested("attack 1 1 10")); // the example world's mob
        int zone = TileMap.zoneId;
        // Moving the zone away makes the running module rejoin its starting zone and walk to its
        // spot.
        TileMap.zoneId = zone + 1; // away from the spot it started at: it goes back there
        assertTrue(Midlet.requested("changeMap " + TileMap.mapId + " " + zone));
        assertTrue(Midlet.requested(spot));
        Midlet.await(canvas());
        MainCanvas.showMenu();
        menu = (List) Midlet.current(List.class);
        assertEquals("Dừng auto", menu.getString(menu.size() - 1));
        Midlet.select(menu, menu.size() - 1);
        assertNull(AutoConfig.module);
        assertSame(canvas(), Midlet.await(canvas()));
    }
}
