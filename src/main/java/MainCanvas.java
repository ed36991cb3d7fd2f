import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas of the MIDlet: screen size, key and pointer state, and the loop that ticks and
 * repaints while it is the canvas in use.
 */
public final class MainCanvas extends Canvas implements Runnable {
    private static MainCanvas instance;
    public static int screenWidth;
    public static int screenHeight;
    // key slots: digits 0..9 by their digit, 12 and 13 the left and right soft keys
    public static boolean[] keysHeld = new boolean[14];
    public static boolean[] keysPressed = new boolean[14];
    public static boolean pendingPress;
    public static boolean pendingRelease;
    public static boolean pressed;
    public static boolean released;
    public static boolean tapped;
    public static int pointerX;
    public static int pointerY;

    public static MainCanvas getInstance() {
        return instance;
    }

    MainCanvas() {
        instance = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    protected void sizeChanged(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public static void flushKeys() {
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
        }
    }

    public static void resetPointer() {
        pendingPress = false;
        pendingRelease = false;
        released = false;
    }

    public static boolean isInside(int x, int y, int width, int height) {
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    protected void keyPressed(int keyCode) {
        if (keyCode >= '0' && keyCode <= '9') {
            keysHeld[keyCode - '0'] = true;
            keysPressed[keyCode - '0'] = true;
        }
    }

    protected void keyReleased(int keyCode) {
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

    protected void pointerReleased(int x, int y) {
        pressed = false;
        released = true;
        pendingRelease = true;
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    public void run() {
        while (instance == this) {
            repaint();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
