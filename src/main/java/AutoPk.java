public final class AutoPk
        extends AutoTask {
    public static AutoTask     CAVE_LOCK;
    private static int[]       config    = new int[11];
    private boolean            running;
    private static long        lastRunTime;
    private long               lastActionTime = 0L;
    static {
        AutoPk.config[0] = 2;
        AutoPk.config[1] = 0;
        AutoPk.config[2] = -1;
        AutoPk.config[3] = 70;
        AutoPk.config[4] = 1500;
        AutoPk.config[5] = 528;
        AutoPk.config[6] = 10;
        AutoPk.config[7] = 1;
        AutoPk.config[8] = 50;
        AutoPk.config[9] = 3;
        AutoPk.config[10] = 6;
        AutoPk.lastRunTime = 0L;
    }

    @Override
    public final String toString() {
        return "Auto pk âm";
    }

    @Override
    protected final void update() {
        long expPercent = ((Char.getMyChar()
                .exp > 0L)
                        ? Char.getMyChar()
                                .exp
                        : Char.getMyChar()
                                .expDown)
                * 100L
                / GameData.levelExp[Char.getMyChar()
                        .level];
        if (Char.getMyChar()
                .exp > 0L && Math.abs(expPercent) <= 15L
                || Char.getMyChar()
                        .exp <= 0L && Math.abs(expPercent) >= 0L) {
            // PK while the pk points are low; once they pass the limit, rest until they drop again
            if (AutoPk.isLessOrEqual(Char.getMyChar()
                    .pkPoint, AutoPk.config[6])
                    && !this.running) {
                if (this.isDead()) {
                    this.revive(true);
                    try {
                        Thread.sleep(1500L);
                        return;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (AutoPk.isEqual(TileMap.mapId, AutoConfig.mapId)
                        && AutoPk.isEqual(TileMap.zoneId, AutoConfig.pkZoneId)) {
                    if (AutoPk.isEqual(Char.getMyChar()
                            .x, AutoConfig.x)
                            && AutoPk.isEqual(Char.getMyChar()
                                    .y, AutoConfig.y)) {
                        if (System.currentTimeMillis() - AutoPk.lastRunTime >= 300L) {
                            SyncVector targets = new SyncVector();
                            for (int i = AutoPk.config[1]; i < MainCanvas.chars.size(); i++) {
                                Char c;
                                if ((c = (Char) MainCanvas.chars.elementAt(i)).hp > 0
                                        && AutoPk.isLessOrEqual(Math.abs(Char.getMyChar()
                                                .x - c.x), AutoPk.config[8])
                                        && AutoPk.isLessOrEqual(Math.abs(Char.getMyChar()
                                                .y - c.y), AutoPk.config[8])
                                        && targets.size() < settings.maxTargets) {
                                    targets.addElement(c);
                                    if (c.hp > 0
                                            && AutoPk.isLessOrEqual(Math.abs(Char.getMyChar()
                                                    .x - c.x), AutoPk.config[8])
                                            && AutoPk.isLessOrEqual(Math.abs(Char.getMyChar()
                                                    .y - c.y), AutoPk.config[8])) {
                                        Service.getInstance()
                                                .sendAttack(new SyncVector(), targets, AutoPk.config[0]);
                                        AutoPk.lastRunTime = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                        try {
                            Thread.sleep(100L);
                            return;
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    Service.getInstance()
                            .setPkType(AutoPk.config[9]);
                    if (AutoPk.isNotEqual(AutoConfig.x, AutoPk.config[2])
                            && AutoPk.isNotEqual(AutoConfig.y, AutoPk.config[2])) {
                        Char.getMyChar()
                                .moveTo(AutoConfig.x, AutoConfig.y);
                    } else {
                        // no spot stored yet: remember the current position
                        AutoConfig.x = Char.getMyChar()
                                .x;
                        AutoConfig.y = Char.getMyChar()
                                .y;
                    }
                    try {
                        Thread.sleep(500L);
                        return;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                this.goToMap(AutoConfig.mapId, AutoConfig.pkZoneId, AutoPk.config[2], AutoPk.config[2]);
                return;
            }
            this.running = Char.getMyChar()
                    .pkPoint > AutoPk.config[10];
            if (this.isDead()) {
                this.revive(true);
                return;
            }
            if (AutoPk.isEqual(TileMap.mapId, AutoConfig.mapId)
                    && !AutoPk.isNotEqual(TileMap.zoneId, AutoConfig.zoneId)) {
                if (!AutoPk.isEqual(Char.getMyChar()
                        .x, AutoConfig.x)
                        || AutoPk.isNotEqual(Char.getMyChar()
                                .y, AutoConfig.y)) {
                    Service.getInstance()
                            .setPkType(AutoPk.config[9]);
                    if (AutoPk.isNotEqual(AutoConfig.x, AutoPk.config[2])
                            && AutoPk.isNotEqual(AutoConfig.y, AutoPk.config[2])) {
                        Char.getMyChar()
                                .moveTo(AutoConfig.x, AutoConfig.y);
                    } else {
                        AutoConfig.x = Char.getMyChar()
                                .x;
                        AutoConfig.y = Char.getMyChar()
                                .y;
                    }
                    try {
                        Thread.sleep(500L);
                        return;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                AutoConfig.idleTask.run();
                // chat at most every 30 seconds while resting
                if (System.currentTimeMillis() - this.lastActionTime >= 30000L) {
                    AutoConfig.chat("buon nhu cho can");
                    this.lastActionTime = System.currentTimeMillis();
                    return;
                }
            } else {
                this.goToMap(AutoConfig.mapId, AutoConfig.zoneId, AutoPk.config[2], AutoPk.config[2]);
            }
            return;
        }
        Service.getInstance()
                .setPkType(AutoPk.config[1]);
        TokenUtil.addSimple("Đã pk xong!!");
        if (AutoPk.CAVE_LOCK != null) {
            AutoManager.stopAll();
            AutoConfig.module = AutoPk.CAVE_LOCK;
            AutoPk.CAVE_LOCK = null;
            return;
        }
        AutoManager.stopAll();
    }

    private static boolean isEqual(int i,
            int i1) {
        if (i == i1) {
            return true;
        }
        return false;
    }

    public final void initLocate() {
        super.saveLocate();
        // fall back to the default spot when no location is stored
        if (!AutoPk.isNotEqual(AutoConfig.mapId, AutoPk.config[2])
                || !AutoPk.isNotEqual(AutoConfig.x, AutoPk.config[2])
                || AutoPk.isEqual(AutoConfig.y, AutoPk.config[2])) {
            AutoConfig.mapId = (short) AutoPk.config[3];
            AutoConfig.x = AutoPk.config[4];
            AutoConfig.y = AutoPk.config[5];
        }
        this.savedMap = AutoConfig.mapId;
        this.savedZone = AutoConfig.zoneId;
        this.isCave = TileMap.isCaveMap(AutoConfig.mapId);
    }

    private static boolean isNotEqual(int i,
            int i1) {
        if (i != i1) {
            return true;
        }
        return false;
    }

    public AutoPk() {
        this.running = false;
    }

    private static boolean isLessOrEqual(int i,
            int i1) {
        if (i <= i1) {
            return true;
        }
        return false;
    }
}
