public final class Processor extends BaseProcessor implements Callback {
    private int panelWidth;
    private int panelX;
    private int panelHeight;
    private int panelY;
    private int result = CONSTANTS[0];

    public Processor() {
        Game.buffer = new Buffer();
    }

    public final void setup(Frame frame) {
        Game.activeScreen.reset();
    }

    private static boolean equal(int i, int j) {
        return i == j;
    }

    public final void advance() {
        Ticker.screenHeight = Game.height;
        if (equal(Game.state, CONSTANTS[1]))
            Game.applyStyle(CONSTANTS[2]);
        else Game.applyStyle(Style.current);
        super.advance();

        if (Session.current != null) Session.current = null;
        // Случайный стиль от 0 до 8; вместо 5 и 6 берётся 4
        if (!notEqual(Style.current = (byte) (int) (System.currentTimeMillis() % 9L), CONSTANTS[3]) ||
                equal(Style.current, CONSTANTS[4])) {
            Style.current = (byte) CONSTANTS[5];
        }
        Session.setActive(true);
        Ticker.offset = CONSTANTS[7];
        panelWidth = CONSTANTS[8];
        panelHeight = CONSTANTS[9];
        // A width of exactly 128 or a height up to 208 switches to the smaller 126x160 panel.
        if (!notEqual(Game.width, CONSTANTS[10]) ||
                lessOrEqual(Game.height, CONSTANTS[11])) {
            panelWidth = CONSTANTS[12];
            panelHeight = CONSTANTS[13];
        }
        // Панель по центру экрана
        panelX = Game.width / CONSTANTS[1] -
                panelWidth / CONSTANTS[1];
        panelY = Game.height / CONSTANTS[1] -
                panelHeight / CONSTANTS[1];
        // Screens 250 pixels tall or less lift the panel 10 pixels.
        if (lessOrEqual(Game.height, CONSTANTS[14])) {
            panelY -= CONSTANTS[15];
        }
        leftButton = new SoftKey(Game.touchMode ? "" : Strings.leftCommand, this, CONSTANTS[16], null);
        rightButton = new SoftKey(Strings.rightCommand, Game.commandListener, 1912, null);
        // Touch mode starts with no row chosen (-1); key mode starts on row 0.
        result = CONSTANTS[0];
        if (!Game.touchMode) {
            result = CONSTANTS[2];
        }
        // On touch screens at least 320 wide, both soft keys sit near the centre, 26 pixels above
        // the bottom.
        if (Game.touchMode && Game.width >= CONSTANTS[18]) {
            leftButton.x = Game.width / CONSTANTS[1] - CONSTANTS[19];
            rightButton.x = Game.width / CONSTANTS[1] + CONSTANTS[20];
            leftButton.y = rightButton.y = Game.height - CONSTANTS[21];
        }
    }

    public final void step() {
        // Сдвиг бегущей строки с возвратом к началу
        if ((Ticker.offset += CONSTANTS[6]) > Game.width * CONSTANTS[32] + CONSTANTS[7]) {
            Ticker.offset = CONSTANTS[7];
        }
        super.step();
    }

    public final void update() {
        // Keys 2, 4, 6 and 8 toggle between two rows: 0 becomes 1, and anything else, including
        // the initial -1, becomes 0.
        if (Game.keys[CONSTANTS[1]] || Game.keys[CONSTANTS[5]] || Game.keys[CONSTANTS[4]] || Game.keys[CONSTANTS[31]])
            result = (result == 0) ? CONSTANTS[6] : CONSTANTS[2];

        if (Game.pointerPressed && Game.pointerIn(panelX + CONSTANTS[15], panelY + CONSTANTS[33], panelWidth - CONSTANTS[15], CONSTANTS[34])) {
            if (Game.trackPointer)
                result = (Game.pointerY - (panelY + CONSTANTS[33])) / CONSTANTS[19];
            handle(CONSTANTS[16], null);
        }
        super.update();
        Game.resetInput();
    }

    public final void handle(int event, Object data) {
        // Only event 1000, sent by the left soft key and by panel taps, acts here; other events
        // are ignored.
        if (!notEqual(event, 1000)) {
            Game.overlay = null;
            Progress.save();
            Game.showMenu();
            Game.activeScreen.reset();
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
