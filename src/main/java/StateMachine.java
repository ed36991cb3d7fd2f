import javax.microedition.lcdui.Graphics;

public abstract class StateMachine {
    public Board rightKey;
    public Board centerKey;
    public Board leftKey;
    /**
     * Slot indices into MainCanvas.keysHeld and keysPressed. Entry 0 also serves as the clip
     * origin, and entry 7 (-1) is the value written to MainCanvas.touchedIndex. keyPressed and
     * update must use the same entries 4, 5 and 6 for the right, left and center soft keys.
     */
    private static int[] keyTable;

    static {
        (keyTable = new int[8])[0] = 0;
        keyTable[1] = 8;
        keyTable[2] = 1;
        keyTable[3] = 2;
        keyTable[4] = 13;
        keyTable[5] = 12;
        keyTable[6] = 5;
        keyTable[7] = -1;
    }

    // the buttons a dialog places on the screen (Calculator): its own, the caller's and its entry field's
    public Board defaultHandler;
    public Board caller;
    public Board base;
    // what the screen shows over the game; the message strip hides while an overlay has content
    public Object content;

    /** Makes this the screen that the canvas shows. */
    public void advance()
    {
        MainCanvas.currentScreen = this;
    }

    /** One tick of the loop: the placed buttons take their taps. */
    public void step()
    {
        if (defaultHandler != null) {
            defaultHandler.advance();
        }
        if (caller != null) {
            caller.advance();
        }
        if (base != null) {
            base.advance();
        }
    }

    /** Draws the placed buttons. */
    public void render(ScaledGraphics g)
    {
        if (defaultHandler != null) {
            defaultHandler.draw(g);
        }
        if (caller != null) {
            caller.draw(g);
        }
        if (base != null) {
            base.draw(g);
        }
    }

    /** Starts the screen afresh: input taken before now is dropped. */
    public void reset()
    {
        MainCanvas.flushKeys();
        MainCanvas.resetPointer();
    }

    /** The base screen has no level; Calculator hands it to its entry field. */
    public void setLevel(int level)
    {
    }

    public void paint(Graphics g)
    {
        // Reset translation and clip to the full screen before drawing the soft keys
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(keyTable[0], keyTable[0], MainCanvas.screenWidth, MainCanvas.screenHeight);
        SoftKeyPainter.paintBackground(g);
        SoftKeyPainter.paint(g, leftKey, centerKey, rightKey);
    }

    private static boolean notEqual(int a, int b)
    {
        if (a != b) {
            return true;
        }
        return false;
    }

    // Maps device key codes onto the canvas key slots and marks them as held and pressed
    public void keyPressed(int keyCode)
    {
        // Codes are handled in pairs, with both codes of a pair setting the same slot. For
        // example, -22 and -7 both set slot 13, and -39 and -2 fall through to slot 8.
        if (notEqual(keyCode, -39)) {
            if (!notEqual(keyCode, -38)) {
                MainCanvas.keysHeld[keyTable[3]] = true;
                MainCanvas.keysPressed[keyTable[3]] = true;
                return;
            }
            if (!notEqual(keyCode, -22)) {
                MainCanvas.keysHeld[keyTable[4]] = true;
                MainCanvas.keysPressed[keyTable[4]] = true;
                return;
            }
            if (!notEqual(keyCode, -21)) {
                MainCanvas.keysHeld[keyTable[5]] = true;
                MainCanvas.keysPressed[keyTable[5]] = true;
                return;
            }
            if (!notEqual(keyCode, -7)) {
                MainCanvas.keysHeld[keyTable[4]] = true;
                MainCanvas.keysPressed[keyTable[4]] = true;
                return;
            }
            if (!notEqual(keyCode, -6)) {
                MainCanvas.keysHeld[keyTable[5]] = true;
                MainCanvas.keysPressed[keyTable[5]] = true;
                return;
            }
            if (!notEqual(keyCode, -5)) {
                MainCanvas.keysHeld[keyTable[6]] = true;
                MainCanvas.keysPressed[keyTable[6]] = true;
                return;
            }
            if (notEqual(keyCode, -2)) {
                if (notEqual(keyCode, -1)) {
                    if (notEqual(keyCode, 10)) {
                        // Any other code is ignored and leaves every flag unchanged.
                        return;
                    }
                    MainCanvas.keysHeld[keyTable[6]] = true;
                    MainCanvas.keysPressed[keyTable[6]] = true;
                    return;
                }
                MainCanvas.keysHeld[keyTable[3]] = true;
                MainCanvas.keysPressed[keyTable[3]] = true;
                return;
            }
        }
        MainCanvas.keysHeld[keyTable[1]] = true;
        MainCanvas.keysPressed[keyTable[1]] = true;
    }

    // Runs the soft key whose key was pressed or which was touched
    public void update()
    {
        // Keys are checked in the order center, left, right. Several can run in one call if
        // several were pressed.
        if (centerKey != null
                && (MainCanvas.keysPressed[keyTable[6]] || centerKey.isDone())) {
            // The press and pending state are cleared before execute, so the handler does not see
            // the same press again.
            MainCanvas.keysPressed[keyTable[6]] = false;
            MainCanvas.pendingPress = false;
            MainCanvas.touchedIndex = keyTable[7];
            MainCanvas.pendingRelease = false;
            if (centerKey != null) {
                centerKey.execute();
            }
            // This is reset again after execute, which discards any touch index the handler set.
            MainCanvas.touchedIndex = keyTable[7];
        }
        if (leftKey != null
                && (MainCanvas.keysPressed[keyTable[5]] || leftKey.isDone())) {
            MainCanvas.keysPressed[keyTable[5]] = false;
            MainCanvas.pendingPress = false;
            MainCanvas.touchedIndex = keyTable[7];
            MainCanvas.pendingRelease = false;
            if (leftKey != null) {
                leftKey.execute();
            }
            MainCanvas.touchedIndex = keyTable[7];
        }
        if (rightKey != null
                && (MainCanvas.keysPressed[keyTable[4]] || rightKey.isDone())) {
            MainCanvas.keysPressed[keyTable[4]] = false;
            MainCanvas.pendingPress = false;
            MainCanvas.pendingRelease = false;
            MainCanvas.touchedIndex = keyTable[7];
            if (rightKey != null) {
                rightKey.execute();
            }
            MainCanvas.touchedIndex = keyTable[7];
        }
        // This runs only after all three checks, so each check sees this frame's presses.
        MainCanvas.flushKeys();
        MainCanvas.resetPointer();
    }
}
