import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import org.microemu.app.Headless;

/** Starts GameMidlet once per test run in MicroEmulator's Headless host, on the system class loader. */
final class Midlet {
    static synchronized void start() {
        if (GameMidlet.instance == null) {
            Headless.main(new String[] {"--usesystemclassloader", "GameMidlet"});
        }
        await(MainCanvas.getInstance());
    }

    /** Waits until the display shows the given screen (MicroEmulator switches screens on its own thread). */
    static Displayable await(Displayable screen) {
        Display display = Display.getDisplay(GameMidlet.instance);
        for (int i = 0; i < 100 && display.getCurrent() != screen; i++) {
            pause(20);
        }
        return display.getCurrent();
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
