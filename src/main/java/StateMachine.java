public abstract class StateMachine {
    public SoftKey rightKey;
    public SoftKey centerKey;
    public SoftKey leftKey;
    /**
     * Slot indices into MainCanvas.keysHeld and keysPressed. Entry 0 also serves as the clip
     * origin, and entry 7 (-1) is the value written to SoftKeyTouch.touchedIndex. keyPressed and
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

    public void paint(GraphicsContext g)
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
                && (MainCanvas.keysPressed[keyTable[6]] || SoftKeyTouch.isTouched(centerKey))) {
            // The press and pending state are cleared before execute, so the handler does not see
            // the same press again.
            MainCanvas.keysPressed[keyTable[6]] = false;
            MainCanvas.pendingPress = false;
            SoftKeyTouch.touchedIndex = keyTable[7];
            MainCanvas.pendingRelease = false;
            if (centerKey != null) {
                centerKey.execute();
            }
            // This is reset again after execute, which discards any touch index the handler set.
            SoftKeyTouch.touchedIndex = keyTable[7];
        }
        if (leftKey != null
                && (MainCanvas.keysPressed[keyTable[5]] || SoftKeyTouch.isTouched(leftKey))) {
            MainCanvas.keysPressed[keyTable[5]] = false;
            MainCanvas.pendingPress = false;
            SoftKeyTouch.touchedIndex = keyTable[7];
            MainCanvas.pendingRelease = false;
            if (leftKey != null) {
                leftKey.execute();
            }
            SoftKeyTouch.touchedIndex = keyTable[7];
        }
        if (rightKey != null
                && (MainCanvas.keysPressed[keyTable[4]] || SoftKeyTouch.isTouched(rightKey))) {
            MainCanvas.keysPressed[keyTable[4]] = false;
            MainCanvas.pendingPress = false;
            MainCanvas.pendingRelease = false;
            SoftKeyTouch.touchedIndex = keyTable[7];
            if (rightKey != null) {
                rightKey.execute();
            }
            SoftKeyTouch.touchedIndex = keyTable[7];
        }
        // This runs only after all three checks, so each check sees this frame's presses.
        MainCanvas.flushKeys();
        MainCanvas.resetPointer();
    }
}
