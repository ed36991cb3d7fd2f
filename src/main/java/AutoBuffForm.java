/*
 * Settings form for automatic buffs that keeps its choices in public static fields. show() builds
 * one shared instance on first use and displays it, and the constructor fills the widgets from
 * those fields. Save copies the checkbox states and a clamped HP percentage back into the fields,
 * calls Settings.save() and posts a message. Any command then returns to the full-screen
 * MainCanvas. While the form is open, toggling the first skill checkbox adds or removes the HP
 * field at position 1.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

public final class AutoBuffForm
extends Form implements CommandListener, ItemStateListener {
    public static boolean healSelected = true;
    public static boolean reviveSelected = true;
    public static boolean damageSelected = true;
    public static boolean resistSelected = true;
    /**
     * Percentage that Save keeps within 1..100 (default 70).
     */
    public static int hpThreshold = 70;
    public static boolean autoGroupSelected = false;
    public static boolean limitDisconnectSelected = false;
    private ChoiceGroup skillChoices = new ChoiceGroup("C\u00e0i \u0111\u1eb7t s\u1eed d\u1ee5ng chi\u00eau", Choice.MULTIPLE, new String[]{"Chi\u00eau h\u1ed3i m\u00e1u", "Chi\u00eau H\u1ed3i sinh", "Chi\u00eau t\u0103ng damage", "Chi\u00eau t\u0103ng kh\u00e1ng"}, null);
    private ChoiceGroup otherChoices;
    private TextField hpPercentField;
    private Command saveCommand;
    /**
     * The instance is reused, so the constructor fills the widgets only once. Later visits show
     * whatever the widgets last held, including edits made before a Cancel.
     */
    private static AutoBuffForm instance;
    public static BuffPreset[] presets = new BuffPreset[]{new BuffPreset(), new BuffPreset()};

    public static void show() {
        Display display = Display.getDisplay(GameMidlet.instance);
        if (instance == null) {
            instance = new AutoBuffForm();
        }
        display.setCurrent(instance);
    }

    public AutoBuffForm() {
        super("C\u00e0i \u0111\u1eb7t Auto Buff");
        this.hpPercentField = new TextField("% hp chi\u00eau h\u1ed3i m\u00e1u: ", String.valueOf(hpThreshold), 3, TextField.NUMERIC);
        this.otherChoices = new ChoiceGroup("C\u00e0i \u0111\u1eb7t kh\u00e1c", Choice.MULTIPLE, new String[]{"T\u1ef1 \u0111\u1ed9ng nh\u00f3m", "H\u1ea1n ch\u1ebf m\u1ea5t k\u1ebft n\u1ed1i"}, null);
        this.saveCommand = new Command("Save", Command.OK, 1);
        this.append(this.skillChoices);
        // The HP field is appended right after skillChoices, at index 1, which is the position
        // itemStateChanged checks.
        if (healSelected) {
            this.append(this.hpPercentField);
        }
        this.append(this.otherChoices);
        this.addCommand(this.saveCommand);
        this.addCommand(new Command("Canel", Command.CANCEL, 1));
        this.setCommandListener(this);
        this.setItemStateListener(this);
        this.skillChoices.setSelectedIndex(0, healSelected);
        this.skillChoices.setSelectedIndex(1, reviveSelected);
        this.skillChoices.setSelectedIndex(2, damageSelected);
        this.skillChoices.setSelectedIndex(3, resistSelected);
        this.otherChoices.setSelectedIndex(0, autoGroupSelected);
        this.otherChoices.setSelectedIndex(1, limitDisconnectSelected);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            healSelected = this.skillChoices.isSelected(0);
            reviveSelected = this.skillChoices.isSelected(1);
            damageSelected = this.skillChoices.isSelected(2);
            resistSelected = this.skillChoices.isSelected(3);
            if (healSelected) {
                try {
                    // Parsing clamps the value, so "150" becomes 100 and "0" becomes 1. If parsing
                    // throws, the assignment never happens and the old value stays.
                    if ((hpThreshold = Integer.parseInt(this.hpPercentField.getString())) <= 0) {
                        hpThreshold = 1;
                    } else if (hpThreshold > 100) {
                        hpThreshold = 100;
                    }
                } catch (NumberFormatException e) {
                    // an empty field keeps the previous threshold
                }
            }
            autoGroupSelected = this.otherChoices.isSelected(0);
            limitDisconnectSelected = this.otherChoices.isSelected(1);
            // This runs only after every static field has been updated from the widgets.
            Settings.save();
            TokenUtil.addSimple("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
        }
        // This runs for every command, so Cancel also returns to the canvas but leaves the static
        // fields unchanged.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainCanvas.getInstance());
        MainCanvas.getInstance().setFullScreenMode(true);
    }

    public final void itemStateChanged(Item item) {
        if (item == this.skillChoices) {
            if (this.skillChoices.isSelected(0)) {
                // The field is inserted only if index 1 does not already hold it. When heal
                // started off, index 1 holds otherChoices, and the insert goes before it.
                if (this.size() == 1 || this.size() > 1 && this.get(1) != this.hpPercentField) {
                    this.insert(1, this.hpPercentField);
                    return;
                }
            } else if (!this.skillChoices.isSelected(0) && this.size() > 1 && this.get(1) != null && this.get(1) == this.hpPercentField) {
                this.delete(1);
            }
        }
    }
}
