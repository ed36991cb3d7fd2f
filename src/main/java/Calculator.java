/**
 * Shows a text panel that wraps the input to the screen width minus both margins, draws it above
 * the footer and lays out a helper control and a row of buttons along the bottom. The constructor
 * sizes the helper from the screen, and process fills the text, places the buttons and makes this
 * the current screen. setLevel and reset update the helper before passing to the superclass.
 */
public final class Calculator extends StateMachine {

    public Helper helper;

    private static int[] VALUES;

    /**
     * The static block fills VALUES when the class loads, before any instance reads it here, so
     * margin starts at 40.
     */
    private int margin = VALUES[0];

    // the text, wrapped to the width it is drawn in
    private String[] lines;

    static {
        (VALUES = new int[13])[0] = 40;
        VALUES[1] = 176;
        VALUES[2] = 10;
        VALUES[3] = 43;
        VALUES[4] = 2;
        VALUES[5] = 1;
        VALUES[6] = 8882;
        VALUES[7] = 160;
        VALUES[8] = 26;
        VALUES[9] = 35;
        VALUES[10] = 88;
        VALUES[11] = 77;
        VALUES[12] = 69;
    }

    public final void setLevel(int level) {
        helper.setIndex(level);
        super.setLevel(level);
    }

    public final void reset() {
        helper.reset();
        super.reset();
    }

    public Calculator() {
        // narrow screens take a smaller margin
        if (MainCanvas.screenWidth <= VALUES[1]) {
            margin = VALUES[2];
        }
        helper = new Helper();
        // The helper is inset by margin+10 on each side: on a 240-wide screen x is 50 and width is
        // 240-100=140.
        helper.x = margin + VALUES[2];
        helper.y = MainCanvas.screenHeight - TextMetrics.rowHeight - VALUES[3];
        helper.width = MainCanvas.screenWidth - VALUES[4] * (margin + VALUES[2]);
        helper.height = TextMetrics.rowHeight + VALUES[4];
        helper.visible = true;
        MainCanvas.cache = new SynchronizedTable();
        // Sharing the helper's control as base lets process place it in the bottom row.
        base = helper.control;
    }

    public final void render(ScaledGraphics context) {
        // margin shifted left by one is twice the margin, the same width used for wrapping, so
        // each wrapped line fits the box.
        TextBox.draw(context,
                margin,
                MainCanvas.screenHeight - VALUES[11] - TextMetrics.footerHeight,
                MainCanvas.screenWidth - (margin << VALUES[5]),
                VALUES[12],
                lines);
        helper.render(context);
        super.render(context);
    }

    public final void process(String input, Board caller, int mode) {
        try {
            helper.init("");
            helper.mode = mode;
            lines = TextWrapper.instance.wrap(input, MainCanvas.screenWidth - (margin << VALUES[5]));
            // A new close button is built on every call.
            defaultHandler = new Board(Resources.closeLabel, Controller.getInstance(), VALUES[6], null);
            this.caller = caller;

            // the row of buttons along the bottom
            if (defaultHandler != null) {
                // All buttons share one row 26 above the bottom, offset from the screen centre.
                defaultHandler.x = MainCanvas.screenWidth / VALUES[4] - VALUES[7];
                defaultHandler.y = MainCanvas.screenHeight - VALUES[8];
            }

            if (this.caller != null) {
                this.caller.x = MainCanvas.screenWidth / VALUES[4] - VALUES[9];
                this.caller.y = MainCanvas.screenHeight - VALUES[8];
            }

            if (base != null) {
                base.x = MainCanvas.screenWidth / VALUES[4] + VALUES[10];
                base.y = MainCanvas.screenHeight - VALUES[8];
            }

            MainCanvas.currentScreen = this;
        } catch (Exception e) {
            // Errors are only printed, so a failed call may leave another screen current.
            e.printStackTrace();
        }
    }

    public static void createHelper() {
        MainCanvas.init();
    }
}
