public final class ThreadGate {
    private static boolean longResponsePending = false;
    public static boolean quickReplyPending = false;
    /**
     * Every wait and signal method below shares this one monitor, so any signal wakes all threads
     * waiting on it, not only the matching waiter. The pending flags only decide whether a signal
     * sends a notify at all.
     */
    private static final Object monitor = new Object();
    private static boolean slowResponsePending = false;
    public static boolean busy = false;
    private static boolean responsePending = false;
    private static boolean stepPending = false;
    private static boolean turnPending = false;
    private static boolean resumePending = false;
    private static boolean counterChangePending = false;
    private static boolean briefPausePending = false;
    private static boolean updatePending = false;
    private static boolean cyclePending = false;
    private static boolean confirmPending = false;
    private static boolean refreshPending = false;
    private static boolean actionPending = false;
    private static boolean delayPending = false;

    private static int counter = 0;
    // values[1] = 0, values[2] = 1, values[3] = 100 (maximum distance to a team member)
    private static int[] values = new int[]{11, 0, 1, 100};
    /**
     * Kept apart from monitor so waitShort and notifyRunning never wake, or are woken by, the
     * other wait methods.
     */
    private static Object lock = new Object();
    private static boolean running = false;

    public static void waitShort() {
        // Set before waiting so notifyRunning knows to notify. A notify sent before this thread
        // reaches wait is not remembered, and the wait then runs the full 1500 ms.
        running = true;
        synchronized (lock) {
            try {
                lock.wait(1500L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void notifyRunning() {
        if (running) {
            synchronized (lock) {
                lock.notifyAll();
            }
            running = false;
        }
    }

    public static void signalRefresh() {
        if (refreshPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            // The signaller clears the flag, not the waiter, so a wait that times out leaves it
            // set and the next signal still sends a notify.
            refreshPending = false;
        }
    }

    public static void signalAction() {
        if (actionPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            actionPending = false;
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitResponse() {
        responsePending = true;
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            try {
                monitor.wait(5000L);
            } catch (InterruptedException ignored) {}
        }
        // Elapsed time stands in for "was notified". An interrupt or any notify on the shared
        // monitor counts as woken, and a wake at exactly 5000 ms counts as a timeout.
        return System.currentTimeMillis() - start < 5000L;
    }

    public static void signalUpdate() {
        if (updatePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            updatePending = false;
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitQuickReply() {
        quickReplyPending = true;
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            try {
                monitor.wait(500L);
            } catch (InterruptedException ignored) {}
        }
        // Same elapsed-time test as awaitResponse, with a 500 ms limit.
        return System.currentTimeMillis() - start < 500L;
    }

    public static void waitStep() {
        stepPending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalStep() {
        if (stepPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            stepPending = false;
        }
    }

    public static void waitDelay() {
        delayPending = true;
        synchronized (monitor) {
            try {
                monitor.wait(3000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void waitUntilResumed() {
        resumePending = true;
        synchronized (monitor) {
            try {
                // No timeout here. Only a notifyAll on monitor (from resume, resetAll or any other
                // signal method) or an interrupt ends this wait.
                monitor.wait();
            } catch (InterruptedException ignored) {}
        }
    }

    /** Waits up to five minutes until every team member is listed with a character. */
    public static void waitForTeamReady() {
        // With no current team there is nothing to wait for, so the call returns at once.
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            while (true) {
                boolean ready = true;
                members:
                for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
                    String name = (String) Team.memberNames.elementAt(i);
                    for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
                        PlayerEntry entry = (PlayerEntry) PlayerList.players.elementAt(j);
                        if (entry.name.equals(name)) {
                            if (entry.character != null) {
                                continue members;
                            }
                            // The name was found but has no character yet, so this leaves the
                            // inner loop and falls through to not ready. A name missing from the
                            // list falls through the same way.
                            break;
                        }
                    }
                    ready = false;
                    break;
                }
                // 300000 ms is five minutes. The limit is checked only between 2 s sleeps, so the
                // total wait can pass it by up to about two seconds.
                if (ready || System.currentTimeMillis() - start >= 300000L) {
                    return;
                }
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void resetAll() {
        // Wakes every waiter before the flags are cleared, so threads blocked in any wait method,
        // including waitUntilResumed, return.
        synchronized (monitor) {
            monitor.notifyAll();
        }
        quickReplyPending = false;
        refreshPending = false;
        cyclePending = false;
        turnPending = false;
        stepPending = false;
        actionPending = false;
        resumePending = false;
        updatePending = false;
        responsePending = false;
        busy = false;
        slowResponsePending = false;
        counterChangePending = false;
        delayPending = false;
        confirmPending = false;
        briefPausePending = false;
        AutoPlay.enabled = false;
        AutoPlay.stop();
    }

    /** True if every team member is listed, has a character and is within range. */
    public static boolean isTeamNearby() {
        members:
        for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
            String name = (String) Team.memberNames.elementAt(i);
            for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
                PlayerEntry entry = (PlayerEntry) PlayerList.players.elementAt(j);
                // Only the first entry with a matching name is checked. A later entry with the
                // same name is never reached.
                if (entry.name.equals(name)) {
                    // The distance limit is inclusive: a member exactly values[3] (100) away still
                    // counts as nearby.
                    if (entry.character != null
                            && GeometryUtils.distance(Char.getMyChar().x, Char.getMyChar().y,
                                    entry.character.x, entry.character.y) <= values[3]) {
                        continue members;
                    }
                    return false;
                }
            }
            return false;
        }
        // Also true for an empty member list.
        return true;
    }

    public static void waitAction() {
        actionPending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void endDelay() {
        if (delayPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            delayPending = false;
        }
    }

    public static void signalConfirm() {
        if (confirmPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            confirmPending = false;
        }
    }

    public static void endBriefPause() {
        if (briefPausePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            briefPausePending = false;
        }
    }

    public static void waitUpdate() {
        updatePending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalLongResponse() {
        if (longResponsePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            longResponsePending = false;
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitConfirm() {
        confirmPending = true;
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            try {
                monitor.wait(5000L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 5000L;
    }

    public static void signalQuickReply() {
        if (quickReplyPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            quickReplyPending = false;
        }
    }

    public static void pauseGame() {
        try {
            ThreadUtil.gameAA(1000L);
        } catch (Exception ignored) {}
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitSlowResponse() {
        slowResponsePending = true;
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            try {
                monitor.wait(7000L);
            } catch (InterruptedException ignored) {}
        }
        // Same elapsed-time test as awaitResponse, with a 7000 ms limit.
        return System.currentTimeMillis() - start < 7000L;
    }

    /** Waits up to one minute until every team member name is listed. */
    public static void waitForTeamListed() {
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            // Polls every 2 s. The one-minute limit (60000 ms) is checked only between sleeps.
            while (!isTeamListed() && System.currentTimeMillis() - start < 60000L) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void signalResponse() {
        if (responsePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            responsePending = false;
        }
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    public static void briefPause() {
        briefPausePending = true;
        synchronized (monitor) {
            try {
                monitor.wait(500L);
            } catch (InterruptedException ignored) {}
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitLongResponse() {
        longResponsePending = true;
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            try {
                monitor.wait(10000L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 10000L;
    }

    public static void signalTurn() {
        if (turnPending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            turnPending = false;
        }
    }

    public static void waitTurn() {
        turnPending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalSlowResponse() {
        if (slowResponsePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            slowResponsePending = false;
        }
    }

    public static void signalCounterChange() {
        if (counterChangePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            counterChangePending = false;
        }
    }

    /** True if every team member name appears in the player list. */
    public static boolean isTeamListed() {
        members:
        for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
            String name = (String) Team.memberNames.elementAt(i);
            for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
                // Names must match exactly, case included, since equals is used.
                if (((PlayerEntry) PlayerList.players.elementAt(j)).name.equals(name)) {
                    continue members;
                }
            }
            return false;
        }
        return true;
    }

    public static void idle() {}

    public static void signalCycle() {
        if (cyclePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            cyclePending = false;
        }
    }

    public static void waitRefresh() {
        refreshPending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void sleepOneSecond() {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException ignored) {}
    }

    public static void sleepThreeSeconds() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException ignored) {}
    }

    /** Waits up to the given time until every team member is nearby. */
    public static void waitForTeamNearby(long timeout) {
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            // The timeout is checked only between 2 s sleeps, so the call can run up to about two
            // seconds past it. A zero or negative timeout still makes one isTeamNearby check and
            // then returns.
            while (!isTeamNearby() && System.currentTimeMillis() - start < timeout) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void waitCycle() {
        cyclePending = true;
        synchronized (monitor) {
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void resume() {
        if (resumePending) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
            resumePending = false;
        }
    }

    /** Returns false if the game's count did not grow while waiting. */
    public static boolean awaitCounterIncrease() {
        // Snapshot of the count before waiting. With no gameCE it falls back to values[1], which
        // is 0.
        counter = AutoTask.gameCE != null ? AutoTask.gameCE.count : values[1];
        counterChangePending = true;
        synchronized (monitor) {
            try {
                monitor.wait(3000L);
            } catch (InterruptedException ignored) {}
        }
        // Only a count no larger than the snapshot gives false. For example, snapshot 7 and count
        // 7 gives false, and 8 gives true. If gameCE is null now, the result is true.
        if (AutoTask.gameCE != null && AutoTask.gameCE.count <= counter) {
            return false;
        }
        return true;
    }
}
