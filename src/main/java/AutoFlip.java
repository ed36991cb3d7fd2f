public final class AutoFlip extends AutoBase {
    private static boolean cycleDone;

    @Override
    protected final void update() {
        try {
            // item 340: lucky ticket
            if (InventoryUtil.countItem(340) < FlipConfig.quantity) {
                GameController.showMessage("Không đủ " + FlipConfig.quantity + " phiếu may mắn trong hành trang");
                GameController.stop();
                return;
            } else {
                cycleDone = false;
                try {
                    // map 72 is Oozaka
                    if (GameMap.currentMapId != 72) {
                        // Auto-play is halted and its action cancelled before changing maps. The
                        // sleeps give each step time to settle.
                        if (AutoPlay.running) {
                            AutoPlay.stop();
                            Thread.sleep(2000L);
                            Service.getInstance().cancelAction();
                            AutoPlay.running = false;
                            Thread.sleep(2000L);
                        }
                        GameController.showMessage("Di chuy\u1ec3n \u0111\u1ebfm map Oozaka");
                        GameController.changeMap(72);
                        Thread.sleep(3000L);
                    } else {
                        GameController.talkToNpc(30, 0, 0);
                        Thread.sleep(1000L);
                        for (int i = 0;
                             i < FlipConfig.quantity;
                             i++) {
                            // cell 0 means a random cell, otherwise the configured one (1-based)
                            if (FlipConfig.flipCell == 0) {
                                GameController.cellIndex = GameController.lastIndex = RandomCell.next();
                                Service.getInstance().requestFlip();
                                ScreenManager.show(Screens.defaultScreen);
                            } else {
                                // The configured cell is 1-based, so flipCell 3 gives index 2.
                                GameController.cellIndex = GameController.lastIndex = FlipConfig.flipCell - 1;
                                Service.getInstance().requestFlip();
                                ScreenManager.show(Screens.defaultScreen);
                            }
                            Thread.sleep(FlipConfig.delay);
                        }
                        cycleDone = true;
                    }
                } finally {
                    // Runs even when the block fails, spacing out retries.
                    Thread.sleep(1000L);
                }
            }
        } catch (Exception e) {
        }

        // Stops only after a full flip loop. A map change leaves this false, so the next update
        // call does the flipping. An exception leaves it false too and is swallowed, so the cycle
        // is retried.
        if (cycleDone) {
            GameController.stop();
        }
    }

    @Override
    public final String toString() {
        return "Tự động lật hình - Số lượng: " + FlipConfig.quantity + " - Ô lật: " + (FlipConfig.flipCell == 0 ? "Ngẫu nhiên" : String.valueOf(FlipConfig.flipCell)) + " - Thời gian chờ: " + FlipConfig.delay;
    }

}
