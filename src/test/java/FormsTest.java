/*
 * Drives three settings forms of the running MIDlet through its menu as a user would, using Midlet
 * helpers that choose list entries and fire labelled commands, and checks clamping, validation
 * alerts and what lands in Settings. The MIDlet runs with a file record store under a temporary
 * user.home made for this class, so the last test can restart it and read the saved values back.
 * Each form is opened from MainCanvas.showMenu by its entry index.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import org.junit.BeforeClass;
import org.junit.Test;

public class FormsTest {
    // the settings go to a file record store under a home of this test's own
    private static final String[] FILE_STORE = {"--rms", "file", "--usesystemclassloader", "GameMidlet"};

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("program").toString());
        Midlet.start(FILE_STORE);
    }

    /**
     * Shows the menu, chooses the entry and waits for a form of the given class.
     */
    private static Form open(int entry, Class form) throws Exception {
        MainCanvas.showMenu();
        Midlet.select((List) Midlet.current(List.class), entry);
        return (Form) Midlet.current(form);
    }

    /**
     * A finished save or cancel must switch the display back to the canvas at its full screen
     * height.
     */
    private static void assertBackOnTheCanvas() {
        assertSame(MainCanvas.getInstance(), Midlet.await(MainCanvas.getInstance()));
        assertEquals(MainCanvas.screenHeight, MainCanvas.getInstance().getHeight());
    }

    /**
     * Waits for the alert, puts the form back on the display so the next command acts on it, and
     * returns the alert's text.
     */
    private static String alertText(Form form) {
        Displayable shown = Midlet.current(Alert.class);
        assertTrue(shown instanceof Alert);
        Midlet.getDisplay().setCurrent(form);
        Midlet.await(form);
        return ((Alert) shown).getString();
    }

    @Test
    public void autoBuffShowsTheHpFieldWithHealOnlyAndSavesClamped() throws Exception {
        Form form = open(0, AutoBuffForm.class);
        ChoiceGroup skills = (ChoiceGroup) form.get(0);
        assertTrue(skills.isSelected(0));
        // With the first skill selected the form holds three items, the second being the HP field.
        assertEquals(3, form.size());
        skills.setSelectedIndex(0, false);
        ((AutoBuffForm) form).itemStateChanged(skills);
        // Clearing that skill removes the HP field.
        assertEquals(2, form.size());
        skills.setSelectedIndex(0, true);
        ((AutoBuffForm) form).itemStateChanged(skills);
        ((AutoBuffForm) form).itemStateChanged(skills);
        // Reselecting and notifying twice still leaves three items, so the field is added only
        // once.
        assertEquals(3, form.size());
        TextField hp = (TextField) form.get(1);

        skills.setSelectedIndex(3, false);
        ((ChoiceGroup) form.get(2)).setSelectedIndex(1, true);
        hp.setString("0");
        Midlet.command(form, "Save");
        // An HP of 0 is saved as 1.
        assertEquals(1, AutoBuffForm.hpThreshold);
        assertFalse(AutoBuffForm.resistSelected);
        assertTrue(AutoBuffForm.reviveSelected);
        assertTrue(AutoBuffForm.limitDisconnectSelected);
        assertEquals(0, Settings.get("buff.resist"));
        assertEquals(1, Settings.get("buff.link"));
        // The saved-successfully message is queued on the message strip.
        assertEquals("Lưu cài đặt thành công", Midlet.message());
        assertBackOnTheCanvas();

        hp.setString("250");
        Midlet.command(form, "Save");
        // 250 is saved as 100, and an empty field also stores 100.
        assertEquals(100, AutoBuffForm.hpThreshold);
        hp.setString("");
        Midlet.command(form, "Save");
        assertEquals(100, Settings.get("buff.hp"));

        hp.setString("40");
        skills.setSelectedIndex(1, false);
        // Cancelling discards the typed 40 and the cleared skill, keeping the saved values.
        Midlet.command(form, "Canel");
        assertEquals(100, AutoBuffForm.hpThreshold);
        assertTrue(AutoBuffForm.reviveSelected);
        assertBackOnTheCanvas();
    }

    @Test
    public void autoFlipRejectsWhatItCannotFlipAndSavesTheRest() throws Exception {
        Form form = open(1, AutoFlipSettingsForm.class);
        int held = Inventory.getCount(340);
        // A valid ticket count needs at least one of that item in the inventory.
        assertTrue(held > 0);
        // the cell field takes one character, so no cell outside 0..10 can be typed to be rejected
        String[][] rejected = {{"0", "1", "100"}, {String.valueOf(held + 1), "1", "100"}};
        for (int i = 0; i < rejected.length; i++) {
            fill(form, rejected[i]);
            Midlet.command(form, "Save");
            assertNotNull(alertText(form));
            // A refused save leaves ticketCount at 0.
            assertEquals(0, AutoFlipSettingsForm.ticketCount);
        }
        fill(form, new String[] {String.valueOf(held), "3", "-5"});
        Midlet.command(form, "Save");
        assertEquals(held, AutoFlipSettingsForm.ticketCount);
        assertEquals(3, AutoFlipSettingsForm.cellIndex);
        // A delay of -5 is stored as 1.
        assertEquals(1, AutoFlipSettingsForm.delayMs);
        assertEquals(1, Settings.get("flip.delay"));
        assertBackOnTheCanvas();

        fill(form, new String[] {"1", "", "50"});
        Midlet.command(form, "Save");
        assertEquals(held, AutoFlipSettingsForm.ticketCount);
        // An empty cell field is refused with the invalid-input alert and the earlier count is
        // kept.
        assertEquals("Giá trị nhập không hợp lệ", alertText(form));
    }

    private static void fill(Form form, String[] values) {
        for (int i = 0; i < values.length; i++) {
            ((TextField) form.get(i)).setString(values[i]);
        }
    }

    @Test
    public void autoGatherRejectsEachFieldWithItsAlertAndReceivesForItsOwnName() throws Exception {
        Form form = open(2, ConfigForm.class);
        // Each row breaks one field: hour 24, minute 60, map -1, zone -1, matched with its own
        // alert.
        String[][] rejected = {{"24", "0", "1", "1"}, {"1", "60", "1", "1"}, {"1", "0", "-1", "1"}, {"1", "0", "1", "-1"}};
        String[] alerts = {"Giờ phải từ 0 đến 23", "Phút phải từ 0 đến 59", "Map gom đồ không hợp lệ", "Khu gom đồ không hợp lệ"};
        for (int i = 0; i < rejected.length; i++) {
            gather(form, rejected[i]);
            Midlet.command(form, "Save");
            assertEquals(alerts[i], alertText(form));
            // mapId keeps 22, its value before the form, after every refusal.
            assertEquals(22, ConfigForm.mapId);
        }
        try {
            ((TextField) form.get(5)).setString("khu");
            fail("the zone field takes numbers only");
        } catch (IllegalArgumentException e) {
        }
        // The upper bounds 23 and 59 are accepted.
        gather(form, new String[] {"23", "59", "5", "3"});
        ((TextField) form.get(6)).setString(Char.getMyChar().name);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
        ((ChoiceGroup) form.get(1)).setSelectedIndex(0, true);
        Midlet.command(form, "Save");
        assertEquals(23, ConfigForm.hour);
        assertEquals(59, ConfigForm.minute);
        assertEquals(5, ConfigForm.mapId);
        assertEquals(3, ConfigForm.zoneId);
        assertEquals(Char.getMyChar().name, ConfigForm.charName);
        assertTrue(ConfigForm.autoEnabled);
        assertEquals(1, ConfigForm.optionIndex); // send, for its own name, turns into receive
        assertEquals(1, Settings.get("gather.option"));
        // The character name is stored as text.
        assertEquals(Char.getMyChar().name, Settings.getText("gather.char", null));
        assertBackOnTheCanvas();
    }

    private static void gather(Form form, String[] values) {
        for (int i = 0; i < values.length; i++) {
            ((TextField) form.get(2 + i)).setString(values[i]);
        }
    }

    @Test
    public void savedSettingsAreBackAfterTheMidletStartsAgain() throws Exception {
        AutoBuffForm.hpThreshold = 55;
        AutoFlipSettingsForm.delayMs = 700;
        ConfigForm.charName = "Chi";
        // Writes the current values to the store before they are overwritten in memory.
        Settings.save();
        AutoBuffForm.hpThreshold = 1;
        AutoFlipSettingsForm.delayMs = 2;
        ConfigForm.charName = "";
        ((java.util.Hashtable) Midlet.field(Settings.class, null, "values")).clear(); // only the store keeps them
        // More than two arguments make Midlet.start run the MIDlet again, which must reload the
        // three values from the file store.
        Midlet.start(FILE_STORE);
        assertEquals(55, AutoBuffForm.hpThreshold);
        assertEquals(700, AutoFlipSettingsForm.delayMs);
        assertEquals("Chi", ConfigForm.charName);
    }
}
