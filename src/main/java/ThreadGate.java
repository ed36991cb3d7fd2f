/**
 * Blocks worker threads until another thread signals a game event, or until a timeout passes. Most
 * wait methods set their own pending flag under the shared monitor and then wait. The matching
 * signal, end or resume method wakes waiters only if that flag is set, and then clears it. The
 * await variants measure elapsed time to report whether they returned before their limit. A
 * separate lock pairs waitShort with notifyRunning. The team helpers poll the team name list
 * against the player list, sleeping two seconds between checks, and resetAll wakes every monitor
 * waiter, clears the flags and stops auto play.
 */
public final class ThreadGate {
    /**
     * Each pending flag is set by its wait method and cleared only by its signal method or
     * resetAll, so after a timed-out wait it stays true and the next signal still calls notifyAll.
     */
    private static boolean longResponsePending = false;
    public static boolean quickReplyPending = false;
    /**
     * Shared by every flagged wait and signal, so a notifyAll meant for one event also wakes
     * threads waiting on any other event, and those return as if their own event had come.
     */
    private static final Object monitor = new Object();
    private static boolean slowResponsePending = false;
    /**
     * Within this class only resetAll writes it, setting it to false.
     */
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

    /**
     * Snapshot taken by awaitCounterIncrease before it waits, then compared with the count
     * afterwards.
     */
    private static int counter = 0;
    // values[1] = 0, values[2] = 1, values[3] = 100 (maximum distance to a team member)
    private static int[] values = new int[]{11, 0, 1, 100};
    /**
     * Kept apart from monitor, so waitShort is woken only by notifyRunning and not by the event
     * signals or by resetAll.
     */
    private static Object lock = new Object();
    private static boolean running = false;

    public static void waitShort() {
        // Set under the lock, so notifyRunning sees it only while this thread waits. A notify sent
        // before this thread takes the lock is not remembered, and the wait then runs the full 1500 ms.
        synchronized (lock) {
            running = true;
            try {
                // Returns after notifyRunning or after 1500 ms, without reporting which.
                lock.wait(1500L);
            } catch (InterruptedException ignored) {}
        }
    }

    /**
     * A timed-out waitShort leaves running true, so the next call still notifies even when nobody
     * is waiting.
     */
    public static void notifyRunning() {
        synchronized (lock) {
            if (running) {
                lock.notifyAll();
                running = false;
            }
        }
    }

    /**
     * Like the other signal methods, it tests and clears the flag while holding monitor, so it
     * cannot interleave with a waiter setting it; a signal sent before waitRefresh sets the flag
     * is lost.
     */
    public static void signalRefresh() {
        synchronized (monitor) {
            if (refreshPending) {
                monitor.notifyAll();
                refreshPending = false;
            }
        }
    }

    public static void signalAction() {
        synchronized (monitor) {
            if (actionPending) {
                monitor.notifyAll();
                actionPending = false;
            }
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitResponse() {
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            responsePending = true;
            try {
                // The interrupt is swallowed and InterruptedException has already cleared the
                // thread's interrupt status, so callers cannot see it.
                monitor.wait(5000L);
            } catch (InterruptedException ignored) {}
        }
        // Elapsed time alone decides, so a wake by an unrelated signal, by resetAll or by an
        // interrupt also gives true; woken at 4999 ms gives true, and a full timeout measured at
        // 5000 ms or more gives false.
        return System.currentTimeMillis() - start < 5000L;
    }

    public static void signalUpdate() {
        synchronized (monitor) {
            if (updatePending) {
                monitor.notifyAll();
                updatePending = false;
            }
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitQuickReply() {
        // Same scheme as awaitResponse with a 500 ms window; signalQuickReply ends it early.
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            quickReplyPending = true;
            try {
                monitor.wait(500L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 500L;
    }

    /**
     * Waits up to 2000 ms and signalStep ends it early; waitTurn, waitAction, waitUpdate,
     * waitRefresh and waitCycle follow the same pattern with the same limit.
     */
    public static void waitStep() {
        synchronized (monitor) {
            stepPending = true;
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalStep() {
        synchronized (monitor) {
            if (stepPending) {
                monitor.notifyAll();
                stepPending = false;
            }
        }
    }

    /**
     * Limit is 3000 ms, and endDelay ends it early.
     */
    public static void waitDelay() {
        synchronized (monitor) {
            delayPending = true;
            try {
                monitor.wait(3000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void waitUntilResumed() {
        synchronized (monitor) {
            resumePending = true;
            try {
                // No timeout: only resume, resetAll, another event's notifyAll on monitor, or an
                // interrupt ends this wait, and a resume sent before the flag is set is lost.
                monitor.wait();
            } catch (InterruptedException ignored) {}
        }
    }

    /** Waits up to five minutes until every team member is listed with a character. */
    public static void waitForTeamReady() {
        // Returns at once when Team.current is null; otherwise it rescans both lists every two
        // seconds.
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            while (true) {
                boolean ready = true;
                members:
                for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
                    String name = (String) Team.memberNames.elementAt(i);
                    for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
                        PlayerEntry entry = (PlayerEntry) PlayerList.players.elementAt(j);
                        // The first entry whose name matches decides: with a character the scan
                        // moves to the next member, without one it breaks out and marks the team
                        // not ready.
                        if (entry.name.equals(name)) {
                            if (entry.character != null) {
                                continue members;
                            }
                            break;
                        }
                    }
                    // Reached when the name had no matching entry or its entry had no character.
                    ready = false;
                    break;
                }
                // Checked after each scan, so an empty name list returns after one pass; the limit
                // is tested only between sleeps, so the call can run up to about two seconds past
                // 300000 ms.
                if (ready || System.currentTimeMillis() - start >= 300000L) {
                    return;
                }
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Wakes every thread waiting on monitor, whichever event it waits for; waitShort waiters on
     * lock are not woken and running is left as it is.
     */
    public static void resetAll() {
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
        // Auto play is turned off only after all flags are cleared.
        AutoPlay.enabled = false;
        AutoPlay.stop();
    }

    /** True if every team member is listed, has a character and is within range. */
    public static boolean isTeamNearby() {
        // An empty name list gives true without reading the player list.
        members:
        for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
            String name = (String) Team.memberNames.elementAt(i);
            for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
                PlayerEntry entry = (PlayerEntry) PlayerList.players.elementAt(j);
                if (entry.name.equals(name)) {
                    // A member at a distance exactly equal to values[3] still counts, so distance
                    // 100 passes and anything larger fails.
                    if (entry.character != null
                            && GeometryUtils.distance(Char.getMyChar().x, Char.getMyChar().y,
                                    entry.character.x, entry.character.y) <= values[3]) {
                        continue members;
                    }
                    // A matching entry without a character, or out of range, fails at once even if
                    // a later entry has the same name.
                    return false;
                }
            }
            // The name has no entry in the player list at all.
            return false;
        }
        return true;
    }

    public static void waitAction() {
        synchronized (monitor) {
            actionPending = true;
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void endDelay() {
        synchronized (monitor) {
            if (delayPending) {
                monitor.notifyAll();
                delayPending = false;
            }
        }
    }

    public static void signalConfirm() {
        synchronized (monitor) {
            if (confirmPending) {
                monitor.notifyAll();
                confirmPending = false;
            }
        }
    }

    public static void endBriefPause() {
        synchronized (monitor) {
            if (briefPausePending) {
                monitor.notifyAll();
                briefPausePending = false;
            }
        }
    }

    public static void waitUpdate() {
        synchronized (monitor) {
            updatePending = true;
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalLongResponse() {
        synchronized (monitor) {
            if (longResponsePending) {
                monitor.notifyAll();
                longResponsePending = false;
            }
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitConfirm() {
        // Same scheme as awaitResponse with a 5000 ms limit; signalConfirm ends it early.
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            confirmPending = true;
            try {
                monitor.wait(5000L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 5000L;
    }

    public static void signalQuickReply() {
        synchronized (monitor) {
            if (quickReplyPending) {
                monitor.notifyAll();
                quickReplyPending = false;
            }
        }
    }

    public static void pauseGame() {
        try {
            // Sleeps one second through ThreadUtil and discards any exception it throws.
            ThreadUtil.sleep(1000L);
        } catch (Exception ignored) {}
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitSlowResponse() {
        // Limit is 7000 ms, and signalSlowResponse ends it early.
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            slowResponsePending = true;
            try {
                monitor.wait(7000L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 7000L;
    }

    /** Waits up to one minute until every team member name is listed. */
    public static void waitForTeamListed() {
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            // Tested before each sleep, so a team that is already listed returns without sleeping.
            while (!isTeamListed() && System.currentTimeMillis() - start < 60000L) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void signalResponse() {
        synchronized (monitor) {
            if (responsePending) {
                monitor.notifyAll();
                responsePending = false;
            }
        }
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    /**
     * Same 500 ms window as awaitQuickReply but reports nothing; endBriefPause ends it early.
     */
    public static void briefPause() {
        synchronized (monitor) {
            briefPausePending = true;
            try {
                monitor.wait(500L);
            } catch (InterruptedException ignored) {}
        }
    }

    /** Returns true if woken before the timeout elapsed. */
    public static boolean awaitLongResponse() {
        // Longest timed wait here, 10000 ms; signalLongResponse ends it early.
        long start = System.currentTimeMillis();
        synchronized (monitor) {
            longResponsePending = true;
            try {
                monitor.wait(10000L);
            } catch (InterruptedException ignored) {}
        }
        return System.currentTimeMillis() - start < 10000L;
    }

    public static void signalTurn() {
        synchronized (monitor) {
            if (turnPending) {
                monitor.notifyAll();
                turnPending = false;
            }
        }
    }

    public static void waitTurn() {
        synchronized (monitor) {
            turnPending = true;
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void signalSlowResponse() {
        synchronized (monitor) {
            if (slowResponsePending) {
                monitor.notifyAll();
                slowResponsePending = false;
            }
        }
    }

    public static void signalCounterChange() {
        synchronized (monitor) {
            if (counterChangePending) {
                monitor.notifyAll();
                counterChangePending = false;
            }
        }
    }

    /** True if every team member name appears in the player list. */
    public static boolean isTeamListed() {
        // Only presence counts, so duplicate names in either list change nothing.
        members:
        for (int i = values[1]; !isAtLeast(i, Team.memberNames.size()); i++) {
            String name = (String) Team.memberNames.elementAt(i);
            for (int j = values[1]; !isAtLeast(j, PlayerList.players.size()); j++) {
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
        synchronized (monitor) {
            if (cyclePending) {
                monitor.notifyAll();
                cyclePending = false;
            }
        }
    }

    public static void waitRefresh() {
        synchronized (monitor) {
            refreshPending = true;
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
        // timeout is in milliseconds; zero or a negative value still runs one isTeamNearby check
        // and returns without sleeping.
        if (Team.current != null) {
            long start = System.currentTimeMillis();
            while (!isTeamNearby() && System.currentTimeMillis() - start < timeout) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void waitCycle() {
        synchronized (monitor) {
            cyclePending = true;
            try {
                monitor.wait(2000L);
            } catch (InterruptedException ignored) {}
        }
    }

    public static void resume() {
        synchronized (monitor) {
            if (resumePending) {
                monitor.notifyAll();
                resumePending = false;
            }
        }
    }

    /** Returns false if the game's count did not grow while waiting. */
    public static boolean awaitCounterIncrease() {
        // Snapshot of the count before waiting. With no settings it falls back to values[1], which
        // is 0.
        counter = AutoTask.settings != null ? AutoTask.settings.count : values[1];
        synchronized (monitor) {
            counterChangePending = true;
            try {
                // Any notify on monitor ends this wait, not only signalCounterChange, and the
                // result below depends only on the count, not on how the wait ended.
                monitor.wait(3000L);
            } catch (InterruptedException ignored) {}
        }
        // Only a count no larger than the snapshot gives false. For example, snapshot 7 and count
        // 7 gives false, and 8 gives true. If settings is null now, the result is true.
        if (AutoTask.settings != null && AutoTask.settings.count <= counter) {
            return false;
        }
        return true;
    }
}
