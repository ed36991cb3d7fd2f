/**
 * Sets up and runs a centred selection panel on top of the shared MainCanvas state. advance
 * prepares the canvas style, sizes and centres the panel and builds the two soft keys. step
 * scrolls the ticker, and update turns the key flags at indices 2, 4, 6 and 8, or a tap inside the
 * panel, into a selection held in result. It then fires event 1000, which handle answers by saving
 * settings and returning to the menu.
 */
public final class Processor extends StateMachine implements Handler {
    private int panelWidth;
    private int panelX;
    private int panelHeight;
    private int panelY;
    /**
     * -1 means no row is chosen; 0 and 1 are the two rows.
     */
    private int result = CONSTANTS[0];

    public Processor() {
        MainCanvas.buffer = new DataBuffer();
    }

    public final void setup(FrameInfo frame) {
        MainCanvas.currentScreen.reset();
    }

    private static boolean equal(int i, int j) {
        return i == j;
    }

    public final void advance() {
        MainCanvas.init();
        // MainCanvas.state 2 forces style 0; any other state reapplies the current style.
        if (equal(MainCanvas.state, CONSTANTS[1]))
            MainCanvas.applyStyle(CONSTANTS[2]);
        else MainCanvas.applyStyle(Style.current);
        super.advance();

        if (Session.current != null) Session.current = null;
        // A random style from 0 to 8; 5 and 6 become 4
        if (!notEqual(Style.current = (byte) (System.currentTimeMillis() % 9L), CONSTANTS[3]) ||
                equal(Style.current, CONSTANTS[4])) {
            Style.current = (byte) CONSTANTS[5];
        }
        Session.setActive(true);
        Ticker.offset = CONSTANTS[7];
        panelWidth = CONSTANTS[8];
        panelHeight = CONSTANTS[9];
        // A screen exactly 128 wide, or at most 208 high, gets the smaller 126x160 panel instead
        // of 170x175.
        if (!notEqual(MainCanvas.screenWidth, CONSTANTS[10]) ||
                lessOrEqual(MainCanvas.screenHeight, CONSTANTS[11])) {
            panelWidth = CONSTANTS[12];
            panelHeight = CONSTANTS[13];
        }
        // The panel sits in the middle of the screen
        panelX = MainCanvas.screenWidth / CONSTANTS[1] -
                panelWidth / CONSTANTS[1];
        // With integer division, a 240x320 screen and a 170x175 panel give panelX 120-85 = 35 and
        // panelY 160-87 = 73.
        panelY = MainCanvas.screenHeight / CONSTANTS[1] -
                panelHeight / CONSTANTS[1];
        // Screens 250 pixels high or less lift the panel by 10.
        if (lessOrEqual(MainCanvas.screenHeight, CONSTANTS[14])) {
            panelY -= CONSTANTS[15];
        }
        // The left key sends event 1000 to handle, and its label is empty in touch mode.
        leftKey = new Board(MainCanvas.touchMode ? "" : Strings.leftCommand, this, CONSTANTS[16], null);
        rightKey = new Board(Strings.rightCommand, Controller.getInstance(), 1912, null);
        // Touch mode starts with no row chosen so that a tap picks one, while key mode starts on
        // row 0.
        result = CONSTANTS[0];
        if (!MainCanvas.touchMode) {
            result = CONSTANTS[2];
        }
        // On touch screens at least 320 wide the keys sit near the centre; at width 320 they land
        // at x 125 and 248, 26 above the bottom.
        if (MainCanvas.touchMode && MainCanvas.screenWidth >= CONSTANTS[18]) {
            leftKey.x = MainCanvas.screenWidth / CONSTANTS[1] - CONSTANTS[19];
            rightKey.x = MainCanvas.screenWidth / CONSTANTS[1] + CONSTANTS[20];
            leftKey.y = rightKey.y = MainCanvas.screenHeight - CONSTANTS[21];
        }
    }

    public final void step() {
        // Scrolls the ticker line, back to the start once it has run through
        if ((Ticker.offset += CONSTANTS[6]) > MainCanvas.screenWidth * CONSTANTS[32] + CONSTANTS[7]) {
            Ticker.offset = CONSTANTS[7];
        }
        super.step();
    }

    public final void update() {
        // Any of these flags flips 0 to 1, and any other value, 1 or -1, becomes 0.
        if (MainCanvas.keysPressed[CONSTANTS[1]] || MainCanvas.keysPressed[CONSTANTS[5]] || MainCanvas.keysPressed[CONSTANTS[4]] || MainCanvas.keysPressed[CONSTANTS[31]])
            result = (result == 0) ? CONSTANTS[6] : CONSTANTS[2];

        // The hit area starts 10 right of and 45 below the panel's corner and is 70 tall. Each row
        // is 35 pixels, so offsets 0 to 34 give row 0 and 35 to 69 give row 1. Outside touch mode
        // the key-chosen result is kept.
        if (MainCanvas.pendingPress && MainCanvas.isInside(panelX + CONSTANTS[15], panelY + CONSTANTS[33], panelWidth - CONSTANTS[15], CONSTANTS[34])) {
            if (MainCanvas.touchMode)
                result = (MainCanvas.pointerY - (panelY + CONSTANTS[33])) / CONSTANTS[19];
            handle(CONSTANTS[16], null);
        }
        super.update();
        MainCanvas.flushKeys();
    }

    public final void handle(int event, Object data) {
        // Only event 1000 acts, and settings are saved before the menu is shown.
        if (!notEqual(event, 1000)) {
            MainCanvas.overlay = null;
            Settings.save();
            MainCanvas.showMenu();
            MainCanvas.currentScreen.reset();
        }
    }

    private static boolean lessOrEqual(int i, int j) {
        return i <= j;
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }
    private static int[] CONSTANTS = new int[35];

    static {
        CONSTANTS[0] = -1;
        CONSTANTS[1] = 2;
        CONSTANTS[2] = 0;
        CONSTANTS[3] = 5;
        CONSTANTS[4] = 6;
        CONSTANTS[5] = 4;
        CONSTANTS[6] = 1;
        CONSTANTS[7] = 100;
        CONSTANTS[8] = 170;
        CONSTANTS[9] = 175;
        CONSTANTS[10] = 128;
        CONSTANTS[11] = 0xd0;
        CONSTANTS[12] = 126;
        CONSTANTS[13] = 160;
        CONSTANTS[14] = 250;
        CONSTANTS[15] = 10;
        CONSTANTS[16] = 1000;
        CONSTANTS[17] = 8885;
        CONSTANTS[18] = 320;
        CONSTANTS[19] = 35;
        CONSTANTS[20] = 88;
        CONSTANTS[21] = 26;
        CONSTANTS[22] = 12;
        CONSTANTS[23] = 7;
        CONSTANTS[24] = 22;
        CONSTANTS[25] = 24;
        CONSTANTS[26] = 50;
        CONSTANTS[27] = 20;
        CONSTANTS[28] = 28;
        CONSTANTS[29] = 5720393;
        CONSTANTS[30] = 11053224;
        CONSTANTS[31] = 8;
        CONSTANTS[32] = 3;
        CONSTANTS[33] = 45;
        CONSTANTS[34] = 70;
    }

}
