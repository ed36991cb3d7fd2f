/*
 * Exercises the game's visual effects on a running MIDlet: particles that SegmentProcessor moves,
 * wraps and removes and EffectLayer paints, scheduled animation tasks driven by ticks and
 * Engine.frameCount, a timed bar, and an animator thread. The tests share static state with the
 * canvas loop (Layer.entries, TaskBase.tasks, Engine.frameCount), so each block holds the matching
 * lock and empties the lists and resets state before letting go. Helpers place particles in
 * tenfold coordinates, paint into black off-screen images and read pixels back to tell what was
 * drawn.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class EffectsTest {
    @BeforeClass
    public static void start() {
        // Starts the server and MIDlet, or only waits for the canvas if the MIDlet already runs,
        // so the MainCanvas and Char statics below exist.
        Midlet.start();
        // the camera follows the own character: this puts it at the map's corner
        Char.getMyChar().x = MainCanvas.screenWidth / 2;
        Char.getMyChar().y = MainCanvas.screenHeight / 2;
        // Gives the canvas thread time to run with the new position before any test reads drawn
        // pixels.
        Midlet.pause(100);
    }

    /**
     * Adds a particle at pixel (x, y), stored times ten as the tests' pixel checks expect, and
     * raises entryCount by hand because the count is kept apart from the vector and the processor
     * lowers it on removal.
     */
    private static Effect particle(int x, int y, int layer) {
        Effect e = new Effect();
        e.x = x * 10;
        e.y = y * 10;
        e.layer = layer;
        e.ySpeed = 1;
        e.frameCount = 3;
        e.duration = 30;
        Layer.entries.addElement(e);
        Layer.entryCount++;
        return e;
    }

    @Test
    public void particleLayerMovesWrapsAndRemovesByStateAndLayer() {
        SegmentProcessor updater = new SegmentProcessor();
        synchronized (Layer.entries) { // the canvas loop updates the same layer
            Layer.state = 0; // drift right and down, animate, leave the screen
            Effect drifting = particle(10, 20, 1);
            drifting.frame = 2;
            Effect leaving = particle(MainCanvas.screenWidth - 20, 20, 1);
            Effect below = particle(10, MainCanvas.screenHeight + MainCanvas.margin, 0);
            // In state 0 drifting goes from (100, 200) to (110, 210), and its frame steps past
            // frameCount - 1 back to 0; leaving, 20 pixels from the right edge, is already gone
            // after this pass.
            updater.process();
            assertEquals(110, drifting.x);
            assertEquals(210, drifting.y);
            assertEquals(0, drifting.frame);
            assertFalse(Layer.entries.contains(leaving));
            updater.process(); // the one after a removed particle waits a tick
            // below, margin pixels under the screen on layer 0, goes on the second pass, leaving
            // drifting as the only entry.
            assertFalse(Layer.entries.contains(below));
            assertEquals(1, Layer.entryCount);
            assertEquals(120, drifting.x);

            Layer.state = 2; // bit 1 without bit 2: they stay
            updater.process();
            // State 2 alone neither moves nor removes: x stays 120.
            assertEquals(120, drifting.x);

            Layer.state = 6; // bits 1 and 2: each layer drifts at its own speed and wraps
            Effect near = particle(10, 50, 2);
            // Layer 1 adds 10 to x and 4 to y, while near on layer 2 goes from 100 to 115, 15 per
            // pass.
            updater.process();
            assertEquals(120 + 10, drifting.x);
            assertEquals(220 + 4, drifting.y);
            assertEquals(100 + 15, near.x);
            // Eleven pixels under the screen, near is wrapped back inside rather than removed; the
            // same holds 12 pixels above the top.
            near.y = (MainCanvas.screenHeight + 11) * 10;
            updater.process();
            assertTrue(near.y < MainCanvas.screenHeight * 10);
            near.y = -12 * 10;
            updater.process();
            assertTrue(near.y > 0);
            // The list and state are emptied before the lock is released so the canvas loop and
            // later tests see an empty layer.
            Layer.entries.removeAllElements();
            Layer.entryCount = 0;
            Layer.state = 0;
        }
    }

    /**
     * A screen-sized image filled black, so any painted pixel with a nonzero RGB stands out.
     */
    private static Image black() {
        Image image = Image.createImage(MainCanvas.screenWidth, MainCanvas.screenHeight);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return image;
    }

    /**
     * Reads the rectangle and reports whether any pixel has a nonzero RGB; alpha is masked off so
     * opaque black counts as not drawn.
     */
    private static boolean drawn(Image image, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, x, y, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if ((pixels[i] & 0xFFFFFF) != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void particleLayerPaintsSpritesAndInStateTwoItsPositiveNumbers() {
        EffectLayer painter = new EffectLayer();
        synchronized (Layer.entries) {
            Layer.state = 0;
            Effect sprite = particle(20, 20, 0);
            sprite.timer = 25;
            Image image = black();
            // In state 0 the sprite is painted, lighting some pixel in the 8 by 8 square from (20,
            // 20).
            painter.paint(image.getGraphics());
            assertTrue(drawn(image, 20, 20, 8, 8));

            Layer.state = 2;
            sprite.value = 0;
            Effect number = particle(60, 60, 0);
            number.value = 7;
            image = black();
            painter.paint(image.getGraphics());
            // In state 2 only an entry with a positive value is painted: the sprite with value 0
            // leaves the top-left 50 by 50 black, while number, value 7 at (60, 60), shows in the
            // band from y 50 to 80.
            assertFalse(drawn(image, 0, 0, 50, 50));
            assertTrue(drawn(image, 50, 50, MainCanvas.screenWidth - 50, 30));
            Layer.entries.removeAllElements();
            Layer.entryCount = 0;
            Layer.state = 0;
        }
    }

    @Test
    public void scheduledAnimationsPlayTheirPassesTimeOrOwnerThenLeave() {
        // The owner must be in MainCanvas.chars for owner-bound tasks to stay.
        Char owner = new Char();
        owner.x = 30;
        owner.y = 40;
        MainCanvas.chars.addElement(owner);
        synchronized (TaskBase.tasks) { // the canvas loop ticks the same tasks
            TaskBase.tasks.removeAllElements();
            ScheduledTask.schedule(5, 10, 20, 2);
            ScheduledTask.scheduleFor(6, owner, 0);
            ScheduledTask.scheduleEntry(7, 10, 20, 1, (byte) 2);
            ScheduledTask.scheduleNode(8, owner, 1);
            // Each scheduling call appends one task, so the four are read back by their order.
            assertEquals(4, TaskBase.tasks.size());
            ScheduledTask counted = (ScheduledTask) TaskBase.tasks.elementAt(0);
            ScheduledTask timed = (ScheduledTask) TaskBase.tasks.elementAt(1);
            ScheduledTask entry = (ScheduledTask) TaskBase.tasks.elementAt(2);
            ScheduledTask owned = (ScheduledTask) TaskBase.tasks.elementAt(3);
            // The pause puts timed, scheduled for 0, past its deadline before its single tick.
            Midlet.pause(5);
            Engine.frameCount = 1;
            // With frameCount 1, three ticks end the one pass of entry and owned but only the
            // first of counted's two.
            for (int i = 0; i < 3; i++) {
                counted.tick();
                entry.tick();
                owned.tick();
            }
            timed.tick(); // past its deadline
            assertFalse(TaskBase.tasks.contains(timed));
            assertFalse(TaskBase.tasks.contains(entry)); // one pass
            assertFalse(TaskBase.tasks.contains(owned));
            assertTrue(TaskBase.tasks.contains(counted)); // two passes
            // Three more ticks end counted's second pass.
            for (int i = 0; i < 3; i++) {
                counted.tick();
            }
            assertFalse(TaskBase.tasks.contains(counted));

            ScheduledTask.scheduleNode(9, owner, 5);
            ScheduledTask following = (ScheduledTask) TaskBase.tasks.elementAt(0);
            following.process(new ScaledGraphics(black().getGraphics()));
            // One draw records the owner's x, 30, in the task's private start field.
            assertEquals(30, ((Integer) Midlet.field(ScheduledTask.class, following, "start")).intValue());
            Engine.frameCount = 22;
            following.tick();
            // Even at frameCount 22 the task stays while its owner is still in chars.
            assertTrue(TaskBase.tasks.contains(following));
            MainCanvas.chars.removeElement(owner); // its owner has gone
            following.tick();
            assertFalse(TaskBase.tasks.contains(following));

            Engine.enabled = true;
            // Three ticks of a task scheduled with id 120 turn Engine.enabled off; it is switched
            // back on so the game keeps running for later tests.
            ScheduledTask.schedule(120, 0, 0, 1);
            ScheduledTask engine = (ScheduledTask) TaskBase.tasks.elementAt(0);
            Engine.frameCount = 1;
            for (int i = 0; i < 3; i++) {
                engine.tick();
            }
            assertFalse(Engine.enabled);
            Engine.enabled = true;

            // drawn where the camera puts its map point: the own character at (0, 0) is mid-screen
            TaskBase.tasks.removeAllElements();
            Camera.scrollX = -MainCanvas.screenWidth / 2;
            Camera.scrollY = -MainCanvas.screenHeight / 2;
            // With the camera scrolled by half a screen, a task at map point (40, 60) paints white
            // half a screen further on, while the pixel at (40, 60) itself matches a paint with no
            // tasks.
            ScheduledTask.schedule(5, 40, 60, 1);
            Image image = black();
            MainCanvas.getInstance().paint(image.getGraphics());
            TaskBase.tasks.removeAllElements();
            Image without = black();
            MainCanvas.getInstance().paint(without.getGraphics());
            assertEquals(0xFFFFFF, pixel(image, MainCanvas.screenWidth / 2 + 40, MainCanvas.screenHeight / 2 + 60));
            assertEquals(pixel(without, 40, 60), pixel(image, 40, 60));
        }
    }

    @Test
    public void timedProcessorBarShrinksBlinksWhileFinishedAndEnds() {
        TimedProcessor timer = new TimedProcessor();
        timer.context = new ProcessorContext();
        timer.timeoutMillis = 10000;
        synchronized (TaskBase.tasks) { // the frame counter stands still
            timer.startMillis = System.currentTimeMillis();
            Image image = black();
            timer.process(50, 50, new ScaledGraphics(image.getGraphics()));
            // Just started, the full bar covers (50, 42) in 0x333333.
            assertEquals(0x333333, pixel(image, 50, 42));
            timer.startMillis = System.currentTimeMillis() - 5000; // half gone: the bar's top half is gone
            image = black();
            timer.process(50, 50, new ScaledGraphics(image.getGraphics()));
            assertEquals(0, pixel(image, 50, 42));
            assertEquals(0x333333, pixel(image, 50, 52));
            timer.finished = true;
            // While finished the bar alternates with Engine.frameCount: 0x444444 at 3, 0x333333 at
            // 6.
            Engine.frameCount = 3;
            image = black();
            timer.process(50, 50, new ScaledGraphics(image.getGraphics()));
            assertEquals(0x444444, pixel(image, 50, 52));
            Engine.frameCount = 6;
            image = black();
            timer.process(50, 50, new ScaledGraphics(image.getGraphics()));
            assertEquals(0x333333, pixel(image, 50, 52));
            // Twenty seconds past the 10000 ms timeout, process clears finished.
            timer.startMillis = System.currentTimeMillis() - 20000;
            timer.process(50, 50, new ScaledGraphics(image.getGraphics()));
            assertFalse(timer.finished);
        }

        timer.offsetA = 1;
        timer.position = 2;
        timer.index = 3;
        // Without overrides each resolver returns its own field: offsetA, position and index.
        assertEquals(1, timer.resolveIndex());
        assertEquals(2, timer.resolveLength());
        assertEquals(3, timer.resolveFlag());
        Settings.overrideIndex = Settings.overrideLength = Settings.overrideFlag = true;
        Settings.indexOverride = 7;
        Settings.lengthOverride = 8;
        Settings.flagOverride = 9;
        try {
            assertEquals(7, timer.resolveIndex());
            assertEquals(8, timer.resolveLength());
            assertEquals(9, timer.resolveFlag());
        } finally {
            // The overrides are switched off in finally so a failed assertion leaves later tests
            // reading the timer's own fields.
            Settings.overrideIndex = Settings.overrideLength = Settings.overrideFlag = false;
        }
    }

    /**
     * Reads one pixel without alpha, so colours compare as 0xRRGGBB.
     */
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * Waits up to a second and reports whether the thread has stopped.
     */
    private static boolean ends(Thread animator) throws InterruptedException {
        animator.join(1000);
        return !animator.isAlive();
    }

    @Test
    public void animatorPlaysOnATileUntilItsTimeRunsOutOrTheTileGoes() throws Exception {
        GameView view = new GameView();
        view.frameCount = 1000;
        view.surface = Image.createImage(4, 4);
        Tile tile = new Tile();
        MainCanvas.currentScreen = tile;
        // An end a minute ahead keeps time from running out while the first run is checked.
        Timeline.end = System.currentTimeMillis() + 60000;
        Thread animator = new Thread(new Animator(view));
        animator.start();
        Midlet.pause(100);
        assertTrue(animator.isAlive());
        // While running, the animator hands its view's surface to the tile on screen.
        assertSame(view.surface, Midlet.field(Tile.class, tile, "surface"));
        // Leaving the tile ends the thread.
        MainCanvas.currentScreen = MainCanvas.home;
        assertTrue(ends(animator));

        MainCanvas.currentScreen = tile;
        animator = new Thread(new Animator(view));
        animator.start();
        Midlet.pause(100);
        // Moving the end to now ends the second run while the tile is still shown.
        Timeline.end = System.currentTimeMillis();
        assertTrue(ends(animator));
        MainCanvas.currentScreen = MainCanvas.home;
    }
}
