import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModulesTest {
    private static final Char me = Char.getMyChar();

    @BeforeClass
    public static void start() {
        Midlet.start();
    }

    @Before
    public void onTheExampleMap() {
        // Each test starts on map 22, zone 1, at 100,200, alive, with no module running, so
        // request lists can be compared exactly.
        TileMap.join(22, 1, false);
        me.x = 100;
        me.y = 200;
        me.isDead = false;
        AutoManager.stopAll();
    }

    /**
     * Tests compare this list with the exact requests that one action is expected to send, in
     * order.
     */
    private static List<String> requests(Runnable action) {
        return Midlet.requests(action);
    }

    @Test
    public void autoAttackRevivesHoldsAtItsSpotGoesBackAndFightsTheNearestLivingMob() {
        final AutoAttack attack = new AutoAttack();
        // The saved spot is map 22, zone 1, at 100,200; the later "changeMap 22 1" and "move 100
        // 200" go back to it.
        attack.saveLocate();
        Runnable update = new Runnable() {
            public void run() {
                attack.update();
            }
        };
        // While dead, the only request is a revive.
        me.isDead = true;
        assertEquals(Arrays.asList("revive 0"), requests(update));
        me.isDead = false;
        // A leftover target index is cleared to -1 without any request.
        AutoTask.targetIndex = 4;
        assertEquals(Arrays.asList(), requests(update));
        assertEquals(-1, AutoTask.targetIndex);

        // In another zone, noReturn sends nothing; without it, the module rejoins zone 1 and walks
        // to the saved spot.
        TileMap.zoneId = 2;
        Config.noReturn = true;
        assertEquals(Arrays.asList(), requests(update));
        Config.noReturn = false;
        assertEquals(Arrays.asList("changeMap 22 1"), requests(update));
        assertTrue(Midlet.requested("move 100 200"));
        assertEquals(1, TileMap.zoneId);

        // running, it walks to the nearest living mob (10, at 130 200) and attacks it until stopped
        Config.useSkills = true;
        Config.skills.addElement(new Integer(7));
        // Counting from here leaves out the requests of the earlier steps.
        int from = Midlet.server.requests.size();
        AutoManager.start(attack);
        assertTrue(Midlet.requested("attack 1 1 10"));
        // The order is: walk to the mob, cast skill 7 on mob 10, then attack it.
        assertEquals(Arrays.asList("move 130 200", "useSkill 7 10 0", "attack 1 1 10"), Midlet.server.requests.subList(from, from + 3));
        Config.useSkills = false;
        Config.skills.removeAllElements();
        AutoManager.stopAll();
        // The first pause lets the loop settle after the stop; the second must pass with no new
        // request.
        Midlet.pause(200);
        from = Midlet.server.requests.size();
        Midlet.pause(300);
        assertEquals(from, Midlet.server.requests.size());

        Mob mob = (Mob) MainCanvas.mobs.elementAt(0);
        mob.hp = 0; // none alive: nothing is attacked
        AutoManager.start(attack);
        Midlet.pause(300);
        AutoManager.stopAll();
        Midlet.pause(200);
        // From was taken after the stop, so this proves that a start with no living mob sent
        // nothing.
        assertEquals(from, Midlet.server.requests.size());
        mob.hp = 50;

        me.x = 100; // Auto pk, holding its spot, never walks to the mob nor attacks it
        AutoConfig.mapId = 22;
        AutoConfig.pkZoneId = 1;
        AutoConfig.x = 100;
        AutoConfig.y = 200;
        me.exp = 50;
        me.pkPoint = 0;
        AutoManager.start(new AutoPk());
        Midlet.pause(500);
        AutoManager.stopAll();
        Midlet.pause(200);
        // These are all the requests since the auto pk start.
        List<String> pk = Midlet.server.requests.subList(from, Midlet.server.requests.size());
        assertTrue(pk.contains("attack 2 0 2"));
        assertFalse(pk.contains("move 130 200") || pk.contains("attack 1 1 10"));
    }

    /**
     * This waits up to 600 × 20 ms = 12 s for the module to end by itself, then checks that it
     * cleared itself.
     */
    private static void run(AutoTask module) {
        AutoManager.start(module);
        for (int i = 0; i < 600 && AutoConfig.module == module; i++) {
            Midlet.pause(20);
        }
        assertNull(AutoConfig.module);
    }

    @Test
    public void autoFlipStopsWhenTicketsAreShortElseFlipsEachTicketOnMap72() {
        int held = Inventory.getCount(340);
        // Asking for one ticket more than is held makes the module stop with the shortage message.
        AutoFlipSettingsForm.ticketCount = held + 1;
        run(new AutoFlip());
        assertEquals("Không đủ " + (held + 1) + " phiếu may mắn trong hành trang", Midlet.message());

        AutoFlipSettingsForm.ticketCount = 2;
        AutoFlipSettingsForm.cellIndex = 3;
        AutoFlipSettingsForm.delayMs = 10;
        int from = Midlet.server.requests.size();
        run(new AutoFlip());
        // The expected requests are: the change to map 72 (zone -1), the talk, then one flip per
        // ticket. A cellIndex of 3 sends "flip 2".
        assertEquals(Arrays.asList("changeMap 72 -1", "talkToNpc 30 0 0", "flip 2", "flip 2"), Midlet.server.requests.subList(from, Midlet.server.requests.size()));
        assertEquals(72, TileMap.mapId);

        // With cellIndex 0, the cell is left to the module; only the range 0..8 is checked.
        AutoFlipSettingsForm.cellIndex = 0;
        from = Midlet.server.requests.size();
        run(new AutoFlip());
        // The +1 skips the one request sent before the flips.
        List<String> flips = Midlet.server.requests.subList(from + 1, Midlet.server.requests.size());
        assertEquals(2, flips.size());
        for (int i = 0; i < flips.size(); i++) {
            int cell = Integer.parseInt(flips.get(i).substring("flip ".length()));
            assertTrue(cell >= 0 && cell <= 8);
        }
    }

    @Test
    public void autoPkAttacksInRangeKeepsItsSpotRestsAndEndsOnTheExperienceRule() {
        final AutoPk pk = new AutoPk();
        AutoConfig.mapId = 22;
        AutoConfig.pkZoneId = 1;
        AutoConfig.zoneId = 2;
        AutoConfig.x = 100;
        AutoConfig.y = 200;
        pk.initLocate();
        Runnable update = new Runnable() {
            public void run() {
                pk.update();
            }
        };
        me.exp = 50;
        me.pkPoint = 0;
        Midlet.pause(300); // Auto pk attacks once in 300 ms across its instances; an earlier test's run may just have attacked
        assertEquals(Arrays.asList("attack 2 0 2"), requests(update)); // Binh is in range, Chi is not

        // At x 90, away from the spot, it sends pkType 3 and walks back to 100,200.
        me.x = 90;
        assertEquals(Arrays.asList("pkType 3", "move 100 200"), requests(update));
        // With x at -1 there is no spot yet, so the current x (90) becomes the spot and no move is
        // sent.
        AutoConfig.x = -1;
        me.x = 90;
        assertEquals(Arrays.asList("pkType 3"), requests(update));
        assertEquals(90, AutoConfig.x);
        AutoConfig.x = 100;
        me.x = 100;

        TileMap.mapId = 5;
        assertEquals(Arrays.asList("changeMap 22 1"), requests(update));

        me.pkPoint = 20; // past the limit: rest at the spot in the resting zone, and chat
        TileMap.join(22, 2, false);
        assertEquals(Arrays.asList("chat buon nhu cho can"), requests(update));

        me.exp = 20000; // 19 % of the level: the experience rule ends it
        // Ending clears the module only when this pk instance is the running one.
        AutoConfig.module = pk;
        assertEquals(Arrays.asList("pkType 0"), requests(update));
        assertNull(AutoConfig.module);

        // With CAVE_LOCK set, ending hands the running module over to it and clears the lock.
        AutoTask next = new AutoAttack();
        AutoPk.CAVE_LOCK = next;
        AutoConfig.module = pk;
        assertEquals(Arrays.asList("pkType 0"), requests(update));
        assertSame(next, AutoConfig.module);
        assertNull(AutoPk.CAVE_LOCK);
        AutoConfig.module = null;
    }

    @Test
    public void missionModulesTakeEachBranchOfTheirStep() {
        final AutoMissionTask mission = new AutoMissionTask(6);
        assertEquals("Auto Nhiệm Vụ 20", mission.toString());
        Runnable update = new Runnable() {
            public void run() {
                mission.update();
            }
        };
        Char target = new Char();
        Char.focus = target;
        Console.first = 4;
        Console.second = 9;

        // A content of 20 finishes the step with "Xong!" and no request.
        target.content = 20;
        assertEquals(Arrays.asList(), requests(update));
        assertEquals("Xong!", Midlet.message());
        target.content = 0;

        // Selected item 4 and selected item 1 take different branches.
        Inventory.selected = 4;
        assertEquals(Arrays.asList("applyState 4 16 7 7"), requests(update));
        Inventory.selected = 1;
        assertEquals(Arrays.asList("write 9 2 2"), requests(update));
        assertEquals(7, mission.savedZone);

        target.owner = new Char();
        assertEquals(Arrays.asList("print 9 2 2"), requests(update));
        target.owner.count = target.owner.slots.length - 1;
        assertEquals(Arrays.asList(), requests(update));
        assertNull(Char.focus); // the owner is full: the target is let go

        Char.focus = target;
        // A size of 0 turns AutoTask.enabled off.
        target.size = 0;
        AutoTask.enabled = true;
        update.run();
        assertFalse(AutoTask.enabled);
        AutoTask.enabled = true;
        Char.focus = null;

        // isDone holds from level 10.
        target.level = 9;
        assertFalse(new AutoTaskMenu().isDone(target));
        target.level = 10;
        assertTrue(new AutoTaskMenu().isDone(target));
        // GameChecker is done only after the character has moved, even when it moves to the spot
        // it is already on.
        GameChecker check = new GameChecker();
        assertFalse(check.isDone(me));
        me.moveTo(me.x, me.y);
        assertTrue(check.isDone(me));
    }

    @Test
    public void doMenuTaskTalkRunsTheTaskAndTalksThroughTheTalkEntry() {
        final MenuItem item = new MenuItem();
        item.label = "Nhận nhiệm vụ";
        item.actionCode = 4;
        item.npc = new Char();
        item.npc.id = 30;
        MenuTasks.items.addElement(item);
        TaskEntry buy = new TaskEntry();
        buy.title = "Mua";
        TaskEntry talk = new TaskEntry();
        talk.title = "Nói chuyện";
        TaskState.current.taskList.addElement(buy);
        TaskState.current.taskList.addElement(talk);
        List<String> sent = requests(new Runnable() {
            public void run() {
                AutoTaskMenu.doMenuTaskTalk(31); // no task for this NPC: nothing
                synchronized (Session.getCurrent()) { // the task's thread sends only after the talk
                    AutoTaskMenu.doMenuTaskTalk(30);
                }
                // This waits up to 2 s for the task's thread to finish.
                for (int i = 0; i < 100 && TaskState.running; i++) {
                    Midlet.pause(20);
                }
            }
        });
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("task 4", "finishTask", "openMenu 30", "talkTo 0 30 1 0", "endTalk")));
        // Exactly five requests, so nothing beyond the expected ones was sent.
        assertEquals(5, sent.size());
        assertFalse(TaskState.running);
        assertEquals(0, TaskState.current.taskList.size()); // the state starts afresh after the run
    }
}
