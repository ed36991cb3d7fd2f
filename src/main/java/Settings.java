import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.rms.RecordStore;

/**
 * The settings store: values by key, kept in one record of the "settings" RecordStore. save()
 * stores the settings forms' fields and load() puts them back.
 * <p>
 * Holds one public static switch that any code may reassign.
 * <p>
 * Plain mutable holder with no constructor: count and code start at zero, text null.
 */
public final class Settings {
    public int code;
    public int count;
    public String text;

	/**
	 * Global profiling switch.
	 * <p>
	 * Defaults to true.
	 */
	public static boolean enabled = true;

	public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean active;

    public Settings(int param1, int param2) {
        first = 3;
        third = param1;
        fourth = param2;
        // Both second and fourth start from param2; active always starts false.
        second = param2;
        active = false;
    }

    // what TimedProcessor uses instead of its own fields while the switch beside it is set
    public static boolean overrideIndex;
    public static int indexOverride;
    public static boolean overrideLength;
    public static int lengthOverride;
    public static boolean overrideFlag;
    public static int flagOverride;
    // Worker's auto use item takes item 35 when item 37 is missing
    public static boolean fallbackEnabled;

    private static final Hashtable values = new Hashtable();

    /** The value stored under the key, 0 when there is none. */
    public static int get(String key) {
        try {
            return Integer.parseInt(getText(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getText(String key, String none) {
        String value = (String) values.get(key);
        return value == null ? none : value;
    }

    /** Stores the value under the key and writes the store. */
    public static void put(String key, int value) {
        values.put(key, String.valueOf(value));
        write();
    }

    /** Stores the settings forms' fields and writes the store. */
    public static void save() {
        keep("buff.heal", AutoBuffForm.healSelected);
        keep("buff.revive", AutoBuffForm.reviveSelected);
        keep("buff.damage", AutoBuffForm.damageSelected);
        keep("buff.resist", AutoBuffForm.resistSelected);
        values.put("buff.hp", String.valueOf(AutoBuffForm.hpThreshold));
        keep("buff.group", AutoBuffForm.autoGroupSelected);
        keep("buff.link", AutoBuffForm.limitDisconnectSelected);
        values.put("flip.tickets", String.valueOf(AutoFlipSettingsForm.ticketCount));
        values.put("flip.cell", String.valueOf(AutoFlipSettingsForm.cellIndex));
        values.put("flip.delay", String.valueOf(AutoFlipSettingsForm.delayMs));
        values.put("gather.hour", String.valueOf(ConfigForm.hour));
        values.put("gather.minute", String.valueOf(ConfigForm.minute));
        values.put("gather.map", String.valueOf(ConfigForm.mapId));
        values.put("gather.zone", String.valueOf(ConfigForm.zoneId));
        values.put("gather.option", String.valueOf(ConfigForm.optionIndex));
        values.put("gather.char", ConfigForm.charName);
        keep("gather.auto", ConfigForm.autoEnabled);
        write();
    }

    private static void keep(String key, boolean value) {
        values.put(key, value ? "1" : "0");
    }

    /** Reads the store and puts the saved values back in the settings forms' fields. */
    public static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore("settings", true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                for (int n = in.readInt(); n > 0; n--) {
                    values.put(in.readUTF(), in.readUTF());
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (values.get("buff.heal") != null) {
            AutoBuffForm.healSelected = get("buff.heal") != 0;
            AutoBuffForm.reviveSelected = get("buff.revive") != 0;
            AutoBuffForm.damageSelected = get("buff.damage") != 0;
            AutoBuffForm.resistSelected = get("buff.resist") != 0;
            AutoBuffForm.hpThreshold = get("buff.hp");
            AutoBuffForm.autoGroupSelected = get("buff.group") != 0;
            AutoBuffForm.limitDisconnectSelected = get("buff.link") != 0;
            AutoFlipSettingsForm.ticketCount = get("flip.tickets");
            AutoFlipSettingsForm.cellIndex = get("flip.cell");
            AutoFlipSettingsForm.delayMs = get("flip.delay");
            ConfigForm.hour = get("gather.hour");
            ConfigForm.minute = get("gather.minute");
            ConfigForm.mapId = get("gather.map");
            ConfigForm.zoneId = get("gather.zone");
            ConfigForm.optionIndex = get("gather.option");
            ConfigForm.charName = getText("gather.char", "");
            ConfigForm.autoEnabled = get("gather.auto") != 0;
        }
    }

    private static void write() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                out.writeUTF(key);
                out.writeUTF((String) values.get(key));
            }
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("settings", true);
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                store.setRecord(1, record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
