/*
 * Settings screen for an automatic flip feature: three numeric fields edit a ticket count, a cell
 * index and a delay, which are held in public statics. show() builds one shared form on first use
 * and puts it on the midlet's display. On Save, commandAction parses and checks the input, stores
 * the statics, calls Settings.save() and posts a notice, then returns to MainCanvas in full
 * screen. Bad input shows an error Alert instead, and the statics keep their old values.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class AutoFlipSettingsForm extends Form implements CommandListener {

    private Command saveCommand = new Command("Save", Command.OK, 1);
    /**
     * The initial text is read from the statics only when the form is first built.
     */
    private TextField ticketCountField = new TextField("Số lượng vé cần lật:", String.valueOf(ticketCount), 3, TextField.NUMERIC);
    /**
     * The field's maximum size of 1 allows only a single typed digit.
     */
    private TextField cellField = new TextField("Ô lật (0 -> 9. 0 là lật ngẫu nhiên)", String.valueOf(cellIndex), 1, TextField.NUMERIC);
    private TextField delayField = new TextField("Thời gian chờ giữa các lần lật (Milliseconds)", String.valueOf(delayMs), 6, TextField.NUMERIC);

    /**
     * These are written only after every check in commandAction passes.
     */
    public static int ticketCount;
    public static int cellIndex;
    public static int delayMs;
    private static AutoFlipSettingsForm instance;

    public AutoFlipSettingsForm() {
        super("Cài đặt Auto Lật Hình");

        super.append(ticketCountField);
        super.append(cellField);
        super.append(delayField);
        super.addCommand(saveCommand);
        super.addCommand(new Command("Canel", Command.CANCEL, 1));
        setCommandListener(this);
    }

    public static void show() {
        Display display = Display.getDisplay(GameMidlet.instance);
        if (AutoFlipSettingsForm.instance == null) {
            instance = new AutoFlipSettingsForm();
        }
        display.setCurrent(instance);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            try {
                // An empty or non-numeric field makes parseInt throw, which is caught below.
                int ticket = Integer.parseInt(this.ticketCountField.getString());
                int cell = Integer.parseInt(this.cellField.getString());
                int delay = Integer.parseInt(this.delayField.getString());
                // The count must be from 1 up to the number of item 340 held; for example, 5
                // tickets with 3 held is rejected.
                if (ticket <= 0 || ticket > Inventory.getCount(340)) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("Lỗi", "Số lượng vé lật phải lớn hơn 0 và số lượng vé trong hành trang phải đủ", null, AlertType.ERROR));
                    return;
                }
                if (cell < 0 || cell > 10) {
                    Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("Lỗi", "Ô lật phải từ 0 đến 9", null, AlertType.ERROR));
                    return;
                }
                // A negative delay becomes 1; zero is kept.
                if (delay < 0) {
                    delay = 1;
                }
                ticketCount = ticket;
                cellIndex = cell;
                delayMs = delay;
                Settings.save();
                TokenUtil.addSimple("Lưu cài đặt thành công");
            } catch (Exception e) {
                // Returning here skips the switch to the canvas, so after the Alert is dismissed
                // the display goes back to this form.
                Display.getDisplay(GameMidlet.instance).setCurrent(new Alert("Lỗi", "Giá trị nhập không hợp lệ", null, AlertType.ERROR));
                return;
            }
        }
        // Cancel and a save end here.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainCanvas.getInstance());
        MainCanvas.getInstance().setFullScreenMode(true);
    }
}
