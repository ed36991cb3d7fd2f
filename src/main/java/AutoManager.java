/**
 * Runs the current module (AutoConfig.module) on one thread, calling its update() every 100 ms
 * while it is set and enabled; Auto attack then takes its fight step.
 */
public final class AutoManager implements Runnable {
    private static boolean running;

    /** One of each module, as the menu lists them; position is the mission module's place there. */
    public static AutoTask[] modules() {
        return new AutoTask[] {new AutoAttack(), new AutoFlip(), new AutoPk(), new AutoMissionTask(6), new AutoTaskMenu(), new GameChecker()};
    }

    /** Makes the module the running one, from the spot the character stands on. */
    public static synchronized void start(AutoTask module) {
        if (module instanceof AutoPk) {
            ((AutoPk) module).initLocate();
        } else {
            module.saveLocate();
        }
        AutoTask.enabled = true;
        AutoConfig.module = module;
        // There is only ever one loop thread. A second start just swaps the module, and the
        // running loop picks it up on its next pass.
        if (!running) {
            running = true;
            new Thread(new AutoManager()).start();
        }
    }

    public static void stopAll() {
        // The loop ends on its next pass. An update() already under way runs to its end.
        AutoConfig.module = null;
    }

    public void run() {
        while (true) {
            AutoTask module;
            synchronized (AutoManager.class) {
                // This check and the clearing of running share start's lock. A start that lands as
                // the loop ends still gets a new thread.
                if ((module = AutoConfig.module) == null || !AutoTask.enabled) {
                    running = false;
                    return;
                }
            }
            try {
                module.update();
                // only Auto attack walks to the mobs: the other modules hold their own spots
                if (module instanceof AutoAttack && !AutoTask.isWaiting() && !module.isDead()) {
                    module.fight();
                }
            } catch (RuntimeException e) {
                // An error in one pass is printed, and the loop goes on after the pause.
                e.printStackTrace();
            }
            ThreadUtil.sleep(100L);
        }
    }
}
