/*
 * Shows a settings form for the collection feature, editing a set of public static fields: hour,
 * minute, map id, zone id, a three-way option index, a character name and an on/off auto flag. The
 * constructor fills each input from those statics and selects the matching choices. Save parses
 * and range-checks the four numbers, then writes all statics together, adjusts the option for the
 * receiving character, calls Settings.save() and returns to MainCanvas. Cancel returns to
 * MainCanvas without writing anything.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class ConfigForm
extends Form implements CommandListener {
    /**
     * commandAction matches this command by identity; the cancel command is created inline, so any
     * other command takes the return path.
     */
    private Command saveCommand = new Command("Save", Command.OK, 1);
    private TextField hourField;
    private TextField minuteField;
    private TextField mapField;
    private TextField zoneField;
    /**
     * The selected index (0, 1 or 2) is stored in optionIndex; the default of 2 selects the third
     * entry.
     */
    private ChoiceGroup optionGroup = new ChoiceGroup("T\u00f9y ch\u1ecdn gom \u0111\u1ed3", Choice.EXCLUSIVE, new String[]{"G\u1eedi \u0111\u1ed3", "Nh\u1eadn \u0111\u1ed3", "T\u1eaft"}, null);
    private TextField charField;
    private ChoiceGroup autoGroup;
    /**
     * These statics keep their defaults until the first successful save, which is the only place
     * this class changes them.
     */
    public static int hour = 0;
    public static int minute = 0;
    public static int mapId = 22;
    public static int zoneId = 0;
    public static int optionIndex = 2;
    public static String charName = "";
    /**
     * True maps to autoGroup index 0 and false to index 1, in both the constructor and
     * commandAction.
     */
    public static boolean autoEnabled = false;
    private static ConfigForm instance;

    /**
     * The constructor runs only once, so a reused form keeps the text its fields last held rather
     * than reloading the statics.
     */
    public static ConfigForm getInstance() {
        if (instance == null) {
            instance = new ConfigForm();
        }
        return instance;
    }

    public ConfigForm() {
        super("C\u00e0i \u0111\u1eb7t Auto Gom \u0110\u1ed3");
        // A two-digit limit still allows values up to 99, and MIDP NUMERIC input may take a
        // leading minus, so the range checks below are needed.
        this.hourField = new TextField("Gi\u1edd gom \u0111\u1ed3 (0 -> 23):", String.valueOf(hour), 2, TextField.NUMERIC);
        this.minuteField = new TextField("Ph\u00fat gom \u0111\u1ed3 (0 -> 59):", String.valueOf(minute), 2, TextField.NUMERIC);
        this.mapField = new TextField("Map gom \u0111\u1ed3 (MapID - Char g\u1eedi v\u00e0 nh\u1eadn)", String.valueOf(mapId), 3, TextField.NUMERIC);
        this.zoneField = new TextField("Khu gom \u0111\u1ed3 (ZoneID - Char g\u1eedi v\u00e0 nh\u1eadn)", String.valueOf(zoneId), 3, TextField.NUMERIC);
        this.charField = new TextField("T\u00ean nh\u00e2n v\u1eadt nh\u1eadn \u0111\u1ed3 - Char g\u1eedi (VD: admin, tester, logger)", charName, 32, TextField.ANY);
        this.autoGroup = new ChoiceGroup("T\u1ef1 \u0111\u1ed9ng gom \u0111\u1ed3 khi \u0111\u1ebfn gi\u1edd - Char g\u1eedi v\u00e0 nh\u1eadn", Choice.EXCLUSIVE, new String[]{"B\u1eadt", "T\u1eaft"}, null);
        this.append(this.optionGroup);
        this.append(this.autoGroup);
        this.append(this.hourField);
        this.append(this.minuteField);
        this.append(this.mapField);
        this.append(this.zoneField);
        this.append(this.charField);
        this.append("Note:");
        this.append(" - V\u1eadt ph\u1ea9m gom ch\u1ec9 c\u1ea7n c\u00e0i \u1edf Char nh\u1eadn \u0111\u1ed3.");
        this.append(" - Khi nh\u00e2n v\u1eadt tr\u00f9ng t\u00ean v\u1edbi t\u00ean nh\u00e2n v\u1eadt nh\u1eadn \u0111\u1ed3 th\u00ec s\u1ebd t\u1ef1 \u0111\u1ed9ng c\u00e0i l\u1ea1i th\u00e0nh tr\u1ea1ng th\u00e1i nh\u1eadn \u0111\u1ed3.");
        this.append(" - Khi t\u00f9y ch\u1ecdn t\u1eaft th\u00ec Auto s\u1ebd kh\u00f4ng ho\u1ea1t \u0111\u1ed9ng.");
        this.addCommand(this.saveCommand);
        this.addCommand(new Command("Canel", Command.CANCEL, 1));
        this.setCommandListener(this);
        // optionIndex must be 0 to 2 here, or setSelectedIndex throws and construction fails.
        this.optionGroup.setSelectedIndex(optionIndex, true);
        this.autoGroup.setSelectedIndex(autoEnabled ? 0 : 1, true);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            try {
                // All four fields are parsed before any check, so one unparsable field sends
                // control to the catch block whichever field it is.
                int newHour = Integer.parseInt(this.hourField.getString());
                int newMinute = Integer.parseInt(this.minuteField.getString());
                int newMap = Integer.parseInt(this.mapField.getString());
                int newZone = Integer.parseInt(this.zoneField.getString());
                // For example, "24" parses but fails here. Each failed check returns before any
                // static is written, so a save never applies partially.
                if (newHour < 0 || newHour > 23) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("L\u1ed7i", "Gi\u1edd ph\u1ea3i t\u1eeb 0 \u0111\u1ebfn 23", null, AlertType.ERROR));
                    return;
                }
                if (newMinute < 0 || newMinute > 59) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("L\u1ed7i", "Ph\u00fat ph\u1ea3i t\u1eeb 0 \u0111\u1ebfn 59", null, AlertType.ERROR));
                    return;
                }
                if (newMap < 0) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("L\u1ed7i", "Map gom \u0111\u1ed3 kh\u00f4ng h\u1ee3p l\u1ec7", null, AlertType.ERROR));
                    return;
                }
                if (newZone < 0) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("L\u1ed7i", "Khu gom \u0111\u1ed3 kh\u00f4ng h\u1ee3p l\u1ec7", null, AlertType.ERROR));
                    return;
                }
                hour = newHour;
                minute = newMinute;
                mapId = newMap;
                zoneId = newZone;
                charName = this.charField.getString();
                optionIndex = this.optionGroup.getSelectedIndex();
                autoEnabled = this.autoGroup.getSelectedIndex() == 0;
                // the receiving character itself cannot be set to "send"; switch it to "receive"
                if (charName.equals(Char.getMyChar().name) && optionIndex == 0) {
                    optionIndex = 1;
                }
                // Runs after the option correction, so Settings.save() sees the adjusted index.
                Settings.save();
                TokenUtil.addSimple("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
            }
            catch (Exception exception) {
                // An empty field throws NumberFormatException; the alert returns to this form with
                // the edits kept.
                Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("L\u1ed7i", "Gi\u00e1 tr\u1ecb nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7", null, AlertType.ERROR));
                return;
            }
        }
        // Reached on cancel and after a successful save.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainCanvas.getInstance());
        // Full-screen mode is set again after the canvas becomes current, on both the cancel and
        // save paths.
        MainCanvas.getInstance().setFullScreenMode(true);
    }
}
