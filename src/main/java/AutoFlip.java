/**
 * Runs one step of an automated flip routine each time update is called. It stops all tasks if
 * item 340 is short of the configured count, moves to map 72 when elsewhere (stopping auto-play
 * first), and otherwise talks to an NPC and sends one flip request per ticket. The static
 * cycleDone flag tells update whether a full batch finished, which then stops all tasks.
 */
public final class AutoFlip extends AutoTask {
    /**
     * Set false at the start of each step and true only after every flip is sent, so a step that
     * only changes map or is cut short leaves the routine running.
     */
    private static boolean cycleDone;

    @Override
    protected final void update() {
        try {
            // item 340: lucky ticket
            if (Inventory.getCount(340) < AutoFlipSettingsForm.ticketCount) {
                TokenUtil.addSimple("Không đủ " + AutoFlipSettingsForm.ticketCount + " phiếu may mắn trong hành trang");
                AutoManager.stopAll();
                return;
            } else {
                cycleDone = false;
                try {
                    // map 72 is Oozaka
                    if (TileMap.mapId != 72) {
                        // Auto-play is stopped and its action cancelled before the map change,
                        // with pauses between the calls.
                        if (AutoPlay.running) {
                            AutoPlay.stop();
                            Thread.sleep(2000L);
                            Service.getInstance().cancelAction();
                            AutoPlay.running = false;
                            Thread.sleep(2000L);
                        }
                        TokenUtil.addSimple("Di chuy\u1ec3n \u0111\u1ebfm map Oozaka");
                        GameController.changeMap(72);
                        Thread.sleep(3000L);
                    } else {
                        GameController.talkToNpc(30, 0, 0);
                        Thread.sleep(1000L);
                        for (int i = 0;
                             i < AutoFlipSettingsForm.ticketCount;
                             i++) {
                            // cell 0 means a random cell, otherwise the configured one (1-based)
                            if (AutoFlipSettingsForm.cellIndex == 0) {
                                GameController.cellIndex = GameController.lastIndex = Utils.randomDigit();
                                Service.getInstance().requestFlip();
                                MainCanvas.currentScreen = MainCanvas.home;
                            } else {
                                // Configured cells are 1-based, so a setting of 3 sends cell 2.
                                GameController.cellIndex = GameController.lastIndex = AutoFlipSettingsForm.cellIndex - 1;
                                Service.getInstance().requestFlip();
                                MainCanvas.currentScreen = MainCanvas.home;
                            }
                            Thread.sleep(AutoFlipSettingsForm.delayMs);
                        }
                        cycleDone = true;
                    }
                } finally {
                    // Runs even when a sleep or request throws, so each step waits at least one
                    // second.
                    Thread.sleep(1000L);
                }
            }
        } catch (Exception e) {
        }

        // Only reached after the ticket check passes, since the shortage branch returns early.
        if (cycleDone) {
            AutoManager.stopAll();
        }
    }

    @Override
    public final String toString() {
        return "Tự động lật hình - Số lượng: " + AutoFlipSettingsForm.ticketCount + " - Ô lật: " + (AutoFlipSettingsForm.cellIndex == 0 ? "Ngẫu nhiên" : String.valueOf(AutoFlipSettingsForm.cellIndex)) + " - Thời gian chờ: " + AutoFlipSettingsForm.delayMs;
    }

}
