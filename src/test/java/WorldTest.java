import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorldTest {
    private static final Char me = Char.getMyChar();

    @BeforeClass
    public static void start() {
        Midlet.start();
    }

    @Before
    public void alone() {
        // No other characters are present, and the character stands at 100,200 before each test.
        MainCanvas.chars.removeAllElements();
        me.x = 100;
        me.y = 200;
    }

    @Test
    public void workerWalksToItsTargetUsesTheItemAndEnds() {
        final Worker worker = new Worker();
        Runnable run = new Runnable() {
            public void run() {
                worker.run();
            }
        };
        assertTrue(Char.contains(37));
        Char target = new Char();
        target.type = 13;
        target.x = 200;
        target.y = 200;
        MainCanvas.chars.addElement(target);
        worker.paused = true;
        worker.state = 2;
        // holding item 37: it is used, from its bag slot
        assertEquals(Arrays.asList("useItem 2 " + Char.slotOf(37)), Midlet.requests(run));
        assertFalse(worker.paused);

        // without it: walk to the target, then use it (slot -1)
        me.slots[Char.slotOf(37)] = -1;
        worker.paused = true;
        assertEquals(Arrays.asList("move 200 200", "useItem 2 -1"), Midlet.requests(run));
        // Puts item 37 back into the slot that was just emptied.
        me.slots[Char.slotOf(-1)] = 37;

        // a stop ends the module, and asks in a dialog when there is somewhere to retry
        AutoConfig.module = new AutoAttack();
        worker.stopRequested = true;
        run.run();
        assertNull(AutoConfig.module);
        assertSame(MainCanvas.home, MainCanvas.currentScreen);
        // With retry on and a target set, a stop opens a dialog instead of staying on home.
        Client.retryEnabled = true;
        Client.retryTarget = "Binh";
        AutoConfig.module = new AutoAttack();
        worker.stopRequested = true;
        run.run();
        assertNull(AutoConfig.module);
        assertTrue(MainCanvas.currentScreen instanceof Calculator);
        MainCanvas.currentScreen = MainCanvas.home;

        AutoConfig.module = new AutoAttack();
        // Retry is still on here, so finishing also opens the dialog.
        worker.finished = true;
        run.run();
        assertNull(AutoConfig.module);
        assertTrue(MainCanvas.currentScreen instanceof Calculator);
        MainCanvas.currentScreen = MainCanvas.home;
    }

    @Test
    public void runnerRunsTheTaskFinishesItWhenEnabledAndResetsTheState() {
        TaskState before = TaskState.current;
        // The runner sends the task, clears running and replaces TaskState.current.
        TaskState.running = true;
        assertEquals(Arrays.asList("task 3", "finishTask"), Midlet.requests(new Runner(3)));
        assertNotSame(before, TaskState.current);
        assertFalse(TaskState.running);
        // While disabled, no finishTask is sent.
        Config.getInstance().enabled = false;
        try {
            assertEquals(Arrays.asList("task 3"), Midlet.requests(new Runner(3)));
        } finally {
            Config.getInstance().enabled = true;
        }
    }

    @Test
    public void counterTaskFiresFromItsSeventhRun() {
        // Six runs leave the module running; the seventh clears it and shows the limit message.
        CounterTask.count = 0;
        AutoConfig.module = new AutoAttack();
        CounterTask task = new CounterTask();
        for (int i = 0; i < 6; i++) {
            task.run();
        }
        assertNotNull(AutoConfig.module);
        task.run();
        assertNull(AutoConfig.module);
        assertEquals("Đã đạt giới hạn", Midlet.message());
    }

    @Test
    public void pollerWalksBackSelectsAndStopsOnAnActiveObject() {
        Char place = new Char();
        place.id = 13;
        place.x = 500;
        place.y = 500;
        MainCanvas.chars.addElement(place);
        SceneObject object = new SceneObject();
        object.active = true;
        object.count = 1;
        object.state = 2;
        Scene.objects.addElement(object);
        try {
            // With an active object in state 2, it walks to place 13 at 500,500 and selects step
            // 15.
            assertEquals(Arrays.asList("move 500 500", "select 15 -1"), Midlet.requests(new Poller()));
            assertEquals(15, Session.step);
        } finally {
            Scene.objects.removeAllElements();
        }
        me.x = 500;
        // Standing at the place with state 0, it selects from step 16 onward.
        me.y = 500;
        object.state = 0;
        Scene.objects.addElement(object);
        try {
            List<String> sent = Midlet.requests(new Poller());
            assertEquals(14, sent.size()); // 15 is the step it stands on
            assertEquals("select 16 -1", sent.get(0));
        } finally {
            Scene.objects.removeAllElements();
        }
    }

    /**
     * Returns how many ms the wait took, or Long.MAX_VALUE if it had not ended within the 20 s
     * join.
     */
    private static long waited(final String wait, final String signal) throws Exception {
        final long[] took = {Long.MAX_VALUE};
        Thread waiter = new Thread() {
            public void run() {
                long start = System.currentTimeMillis();
                try {
                    ThreadGate.class.getMethod(wait).invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                took[0] = System.currentTimeMillis() - start;
            }
        };
        // a signal while the waiter is on its way to its monitor must leave the next signal its notify
        synchronized (Midlet.field(ThreadGate.class, null, "monitor")) {
            synchronized (Midlet.field(ThreadGate.class, null, "lock")) {
                waiter.start();
                // The waiter is blocked on one of the two held monitors, so the first signal is
                // sent before it can wait.
                while (waiter.getState() != Thread.State.BLOCKED) {
                    Midlet.pause(5);
                }
                if (signal != null) {
                    ThreadGate.class.getMethod(signal).invoke(null);
                }
            }
        }
        // 100 ms later, the second signal alone must still end the wait.
        Midlet.pause(100);
        if (signal != null) {
            ThreadGate.class.getMethod(signal).invoke(null);
        }
        waiter.join(20000);
        return took[0];
    }

    @Test
    public void threadGateWaitsEndOnTheirSignalOrTheirTimeOut() throws Exception {
        String[][] pairs = {
            {"waitShort", "notifyRunning"}, {"waitRefresh", "signalRefresh"}, {"waitAction", "signalAction"},
            {"awaitResponse", "signalResponse"}, {"waitUpdate", "signalUpdate"}, {"awaitQuickReply", "signalQuickReply"},
            {"waitStep", "signalStep"}, {"waitDelay", "endDelay"}, {"waitUntilResumed", "resume"},
            {"awaitConfirm", "signalConfirm"}, {"briefPause", "endBriefPause"}, {"awaitSlowResponse", "signalSlowResponse"},
            {"awaitLongResponse", "signalLongResponse"}, {"waitTurn", "signalTurn"}, {"waitCycle", "signalCycle"},
            {"awaitCounterIncrease", "signalCounterChange"}, {"waitUntilResumed", "resetAll"}};
        for (int i = 0; i < pairs.length; i++) {
            // Each wait must end in under 400 ms once it is signalled.
            assertTrue(pairs[i][0], waited(pairs[i][0], pairs[i][1]) < 400);
        }
        // With no signal, the quick reply times out after at least 500 ms and returns false;
        // waitShort lasts at least 1500 ms.
        assertTrue(waited("awaitQuickReply", null) >= 500);
        assertFalse(ThreadGate.awaitQuickReply());
        assertTrue(waited("waitShort", null) >= 1500);
    }

    @Test
    public void threadGateTeamChecks() {
        Team.current = new Team();
        Team.memberNames.addElement("Binh");
        PlayerEntry binh = new PlayerEntry();
        binh.name = "Binh";
        try {
            assertFalse(ThreadGate.isTeamListed());
            PlayerList.players.addElement(binh);
            assertTrue(ThreadGate.isTeamListed());
            assertFalse(ThreadGate.isTeamNearby());
            binh.character = new Char();
            binh.character.x = me.x + 60;
            binh.character.y = me.y + 80; // 100 away: still nearby
            assertTrue(ThreadGate.isTeamNearby());
            // An offset of 60,90 is about 108 away, which is past the 100 limit.
            binh.character.y = me.y + 90;
            assertFalse(ThreadGate.isTeamNearby());
            long start = System.currentTimeMillis();
            ThreadGate.waitForTeamReady();
            assertTrue(System.currentTimeMillis() - start < 1000);
        } finally {
            Team.current = null;
            Team.memberNames.removeAllElements();
            PlayerList.players.removeAllElements();
        }
    }
}
