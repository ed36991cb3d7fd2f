import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

/**
 * The one canvas of the MIDlet: screen size, key and pointer state, the current screen and the
 * menu, and the loop that ticks and repaints while it is the canvas in use: the screen, the message
 * strip, the particle layer and the scheduled animations.
 */
public final class MainCanvas extends Canvas implements Runnable, CommandListener {
    private static MainCanvas instance;
    public static int screenWidth;
    public static int screenHeight;
    // the device has a pointer
    public static boolean touchMode;
    // 320 pixels wide or more: the message strip sits on a panel between the soft keys
    public static boolean wideLayout;
    public static final int buttonWidth = 72;
    public static final int buttonHeight = 24;
    // key slots: digits 0..9 by their digit, 2 and 8 also up and down, 5 fire, 12 and 13 the soft keys
    public static boolean[] keysHeld = new boolean[14];
    public static boolean[] keysPressed = new boolean[14];
    public static boolean pendingPress;
    public static boolean pendingRelease;
    public static boolean pressed;
    public static boolean released;
    public static boolean tapped;
    public static int pointerX;
    public static int pointerY;
    public static int touchedIndex = -1;
    public static StateMachine currentScreen;
    // the panel screen, where a closed dialog returns
    public static StateMachine home;
    public static StateMachine overlay;
    // the other characters and the mobs on the map, as the server reports them
    public static final SyncVector chars = new SyncVector();
    public static final SyncVector mobs = new SyncVector();
    // while set, GridSprite draws nothing
    public static boolean ready;
    // in state 2 the panel screen paints in style 0
    public static int state;
    public static DataBuffer buffer;
    public static SynchronizedTable cache;
    // particles live this far above and below the screen
    public static final int margin = 20;
    // the particle layer, as painted and as updated
    private static final EffectLayer particles = new EffectLayer();
    private static final SegmentProcessor particleUpdater = new SegmentProcessor();
    private static int background;
    private static List menu;
    private static AutoTask[] modules;
    private static final Command back = new Command("Trở về", Command.BACK, 1);

    public static MainCanvas getInstance() {
        return instance;
    }

    MainCanvas() {
        // The instance is set before init, which reads the canvas through it.
        instance = this;
        // Full screen comes first, so init reads the full-screen size.
        setFullScreenMode(true);
        init();
    }

    /** Reads the screen size and layout from the canvas. */
    public static void init() {
        screenWidth = instance.getWidth();
        screenHeight = instance.getHeight();
        touchMode = instance.hasPointerEvents();
        // 320 is the cut: 240 wide is narrow, 320 wide is wide.
        wideLayout = screenWidth >= 320;
    }

    protected void sizeChanged(int width, int height) {
        // Size and layout are read again whenever the canvas is resized.
        init();
    }

    /** Paints the background in one of the style colours. */
    public static void applyStyle(int style) {
        // style indexes ConstantTable.tableOne; the colour shows from the next paint.
        background = ConstantTable.tableOne[style];
    }

    /**
     * Shows the menu: the three settings forms, each auto module by its label (choosing one starts
     * it), and stopping the module that runs.
     */
    public static void showMenu() {
        // A fresh set of modules each time the menu opens, so a chosen module starts from new
        // instance fields.
        modules = AutoManager.modules();
        menu = new List("Menu", List.IMPLICIT);
        menu.append("Cài đặt Auto Buff", null);
        menu.append("Cài đặt Auto Lật Hình", null);
        menu.append("Cài đặt Auto Gom Đồ", null);
        for (int i = 0; i < modules.length; i++) {
            menu.append(modules[i].toString(), null);
        }
        menu.append("Dừng auto", null);
        menu.addCommand(back);
        menu.setCommandListener(instance);
        Display.getDisplay(GameMidlet.instance).setCurrent(menu);
    }

    public void commandAction(Command command, Displayable displayable) {
        // The back command gives -1: nothing starts or stops, and the canvas comes back.
        int chosen = command == List.SELECT_COMMAND ? menu.getSelectedIndex() : -1;
        if (chosen == 0) {
            AutoBuffForm.show();
            return;
        }
        if (chosen == 1) {
            AutoFlipSettingsForm.show();
            return;
        }
        if (chosen == 2) {
            Display.getDisplay(GameMidlet.instance).setCurrent(ConfigForm.getInstance());
            return;
        }
        // Rows 3 onward are the modules. With six modules, rows 3 to 8 start one and row 9 is Dừng
        // auto, which stops.
        if (chosen > 2 && chosen - 3 < modules.length) {
            AutoManager.start(modules[chosen - 3]);
        } else if (chosen >= 0) {
            AutoManager.stopAll();
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(this);
        setFullScreenMode(true);
    }

    public static void flushKeys() {
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
        }
    }

    public static void resetPointer() {
        // pressed and tapped are left as they are.
        pendingPress = false;
        pendingRelease = false;
        released = false;
    }

    public static boolean isInside(int x, int y, int width, int height) {
        // Right and bottom edges are outside, as in Engine.isVisible.
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    protected void keyPressed(int keyCode) {
        // Digit keys only set the arrays and never reach the current screen.
        if (keyCode >= '0' && keyCode <= '9') {
            keysHeld[keyCode - '0'] = true;
            keysPressed[keyCode - '0'] = true;
        } else if (currentScreen != null) {
            currentScreen.keyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        // Any release clears every held key, not only the one released.
        for (int i = 0; i < keysHeld.length; i++) {
            keysHeld[i] = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pressed = true;
        tapped = true;
        pendingPress = true;
    }

    protected void pointerDragged(int x, int y) {
        // a drag of more than a few pixels is no longer a tap
        if (Math.abs(x - pointerX) > 5 || Math.abs(y - pointerY) > 5) {
            tapped = false;
        }
    }

    /**
     * The release point is not stored; pointerX and pointerY stay at the press.
     */
    protected void pointerReleased(int x, int y) {
        pressed = false;
        released = true;
        pendingRelease = true;
    }

    protected void paint(Graphics g) {
        g.setColor(background);
        g.fillRect(0, 0, screenWidth, screenHeight);
        ScaledGraphics scaled = new ScaledGraphics(g);
        // Read once, so a screen change mid-paint renders and paints the same screen.
        StateMachine screen = currentScreen;
        if (screen != null) {
            screen.render(scaled);
        }
        // Same lock as tick, so no animation is added or ticked mid-draw.
        synchronized (TaskBase.tasks) {
            // animations stand at map points: the graphics move by the camera while they draw
            scaled.translate(-Camera.scrollX, -Camera.scrollY);
            for (int i = 0; i < TaskBase.tasks.size(); i++) {
                ((TaskBase) TaskBase.tasks.elementAt(i)).process(scaled);
            }
            // Moved back, so the particles and message strip paint in screen coordinates.
            scaled.translate(Camera.scrollX, Camera.scrollY);
        }
        synchronized (Layer.entries) {
            particles.paint(g);
        }
        if (screen != null) {
            screen.paint(g);
        }
        TokenUtil.paint(scaled);
    }

    /** One tick: the current screen, the message strip, the particles and the scheduled animations. */
    static void tick() {
        StateMachine screen = currentScreen;
        if (screen != null) {
            screen.step();
            screen.update();
        }
        TokenUtil.update();
        synchronized (Layer.entries) {
            particleUpdater.process();
        }
        synchronized (TaskBase.tasks) {
            Engine.frameCount++;
            // the camera follows the own character
            Camera.scrollX = Char.getMyChar().x - screenWidth / 2;
            Camera.scrollY = Char.getMyChar().y - screenHeight / 2;
            // Walked backwards, so a task leaving the list during its tick makes none be skipped.
            for (int i = TaskBase.tasks.size() - 1; i >= 0; i--) {
                ((TaskBase) TaskBase.tasks.elementAt(i)).tick();
            }
        }
    }

    public void run() {
        // Ends when another MainCanvas becomes the instance, or on an interrupt.
        while (instance == this) {
            tick();
            // repaint only asks for a paint, which runs on the display's own thread.
            repaint();
            try {
                // 50 ms plus the time of the tick, so at most about 20 ticks a second.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
