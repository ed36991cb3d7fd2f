/**
 * Handles at most one pending request per run, checked in the order finished, paused,
 * stopRequested, and does nothing while the client is suspended. Each flag is cleared before its
 * action runs, so a request is consumed even when that action returns early. Finishing stops all
 * automation and sends a message. Pausing either walks toward an entity or picks an item slot,
 * then calls Service.use with state and the slot. Stopping resets the status and stops automation,
 * then either sends a message when retry is configured or adds a token.
 */
public final class Worker
        implements Runnable {

    public static boolean debugEnabled = false;

    /**
     * Constants that run compares against: entity lookup id, starting slot, excluded target type,
     * distance limit, and the screen ids that allow continuing.
     */
    private static int[] CODES;

    /**
     * Passed as the first argument to Service.use.
     */
    public int state;

    public boolean paused = false;
    public boolean finished = false;
    public boolean stopRequested = false;

    static {
        CODES = new int[12];
        CODES[0] = 13;
        CODES[1] = -1;
        CODES[2] = 15;
        CODES[3] = 22;
        CODES[4] = 99;
        CODES[5] = 103;
        CODES[6]= 134;
        CODES[7] = 135;
        CODES[8] = 136;
        CODES[9] = 137;
        CODES[10] = 37;
        CODES[11]= 35;

    }



    public final void run() {
        // While suspended the flags stay set, so a later run still handles them.
        if (!Client.isSuspended()) {
            if (this.finished) {
                this.finished = false;
                AutoManager.stopAll();
                Messages.send(Messages.format(StringCipher.decode(new byte[]{},
                        Client.getStringKey())),
                        8900, 0, 8882, null);
                return;
            }
            if (this.paused) {
                this.paused = false;
                Char target = Client.findEntity(CODES[0]);
                int slot = CODES[1];
                // With fallback disabled, only holding item 37 clears this.
                boolean lacksItems = !Char.contains(37)
                        && (!Settings.fallbackEnabled
                        || !Char.contains(35));
                if (target != null
                        && target.type != CODES[2]
                        && lacksItems) {
                    // walk towards the target while it is out of range
                    if (Math.abs(target.x - Char.getMyChar().x) > CODES[3]
                            || Math.abs(target.y - Char.getMyChar().y) > CODES[3]) {
                        Char.getMyChar().moveTo(target.x, target.y);
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {}
                    }
                } else {
                    if (lacksItems
                            && Screen.openId != CODES[4]
                            && Screen.openId != CODES[5]
                            && Screen.openId != CODES[6]
                            && Screen.openId != CODES[7]
                            && Screen.openId != CODES[8]
                            && Screen.openId != CODES[9]) {
                        return;
                    }
                    // Item 37 wins; item 35 is tried only with fallback enabled.
                    if ((slot = Char.slotOf(37)) == -1
                            && Settings.fallbackEnabled) {
                        slot = Char.slotOf(35);
                    }
                    if (slot == -1) {
                        return;
                    }
                }
                // After the walking branch, slot is still CODES[1], which is -1.
                Service.getInstance().use(this.state, slot);
                Screen.reset();
                return;
            }
            if (this.stopRequested) {
                this.stopRequested = false;
                if (Client.retryEnabled
                        && Client.retryTarget != null
                        && Client.retryTarget.length() > 0) {
                    Messages.setStatus(Status.ready);
                    AutoManager.stopAll();
                    Messages.send(Messages.format(StringCipher.decode(new byte[]{},
                            Client.getStringKey())),
                            8901, 0, 8882, null);
                    return;
                }
                Messages.setStatus(Status.ready);
                AutoManager.stopAll();
                TokenUtil.addSimple(Messages.format(StringCipher.decode(new byte[]{},
                        Client.getStringKey())));
            }
        }
    }

}
