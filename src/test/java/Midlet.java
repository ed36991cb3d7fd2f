import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import org.microemu.app.Headless;

/**
 * Starts the game server stand-in with the example world, then GameMidlet in MicroEmulator's
 * Headless host on the system class loader, once per test JVM.
 */
final class Midlet {
    /**
     * One server per JVM, kept across MIDlet restarts.
     */
    static GameServer server;

    static synchronized void start() {
        start(new String[] {"--usesystemclassloader", "GameMidlet"});
    }

    /** Starts with MicroEmulator's arguments; the MIDlet starts anew when it has run before. */
    static synchronized void start(String[] arguments) {
        // Starts Headless when no MIDlet exists yet, or restarts it when given more than the two
        // default arguments.
        if (GameMidlet.instance == null || arguments.length > 2) {
            if (server == null) {
                try {
                    server = new GameServer(19128, Files.readAllLines(Paths.get("stubs/world.txt"), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Thread thread = new Thread(server);
                // Daemon, so the server thread never keeps the JVM alive.
                thread.setDaemon(true);
                thread.start();
            }
            Headless.main(arguments);
        }
        await(MainCanvas.getInstance());
        // Waits up to 2 s for the level table to arrive.
        for (int i = 0; i < 100 && GameData.levelExp.length == 0; i++) {
            pause(20); // the world is the last thing the server sends
        }
    }

    /** Waits until the display shows the given screen (MicroEmulator switches screens on its own thread). */
    static Displayable await(Displayable screen) {
        Display display = Display.getDisplay(GameMidlet.instance);
        // Waits up to 2 s. It returns whatever is shown, so the caller's assert reports the actual
        // screen.
        for (int i = 0; i < 100 && display.getCurrent() != screen; i++) {
            pause(20);
        }
        return display.getCurrent();
    }

    /** Waits until the server has received the request, and says whether it has. */
    static boolean requested(String request) {
        // Waits up to 5 s.
        for (int i = 0; i < 250 && !server.requests.contains(request); i++) {
            pause(20);
        }
        return server.requests.contains(request);
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    static Display getDisplay() {
        return Display.getDisplay(GameMidlet.instance);
    }

    /** Waits until the display shows a screen of the type, and returns it. */
    static Displayable current(Class type) {
        Display display = Display.getDisplay(GameMidlet.instance);
        for (int i = 0; i < 100 && !type.isInstance(display.getCurrent()); i++) {
            pause(20);
        }
        return display.getCurrent();
    }

    /** Chooses the command with the label on the screen, as the user would. */
    static void command(Displayable screen, String label) throws Exception {
        // getCommands is not public, so it is reached by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            if (command.getLabel().equals(label)) {
                listener(screen).commandAction(command, screen);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /** Chooses the entry of the list, as the user would. */
    static void select(List list, int index) throws Exception {
        // Marks the entry, then fires SELECT_COMMAND as a key press would.
        list.setSelectedIndex(index, true);
        listener(list).commandAction(List.SELECT_COMMAND, list);
    }

    private static CommandListener listener(Displayable screen) throws Exception {
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        return (CommandListener) listener.invoke(screen);
    }

    /** A private field's value. */
    static Object field(Class type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The newest message of the message strip, waiting or shown. */
    static String message() {
        Token shown = (Token) field(TokenUtil.class, null, "current");
        Vector waiting = (Vector) field(TokenUtil.class, null, "items");
        // A waiting message is newer than the one shown, so it wins.
        return waiting.size() > 0 ? ((Token) waiting.lastElement()).text : shown == null ? null : shown.text;
    }

    private static int marks;

    /** The requests that the server receives while the action runs, in order. */
    static java.util.List<String> requests(Runnable action) {
        int from = server.requests.size();
        action.run();
        // The server receives requests in order, so everything between from and this numbered mark
        // came from the action. The number keeps each call's mark distinct.
        String mark = "chat mark " + ++marks;
        Service.getInstance().say("mark " + marks);
        assertTrue(requested(mark));
        return new java.util.ArrayList<String>(server.requests.subList(from, server.requests.indexOf(mark)));
    }

    private static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
