/*
 * Checks that starting the MIDlet shows its canvas on the display, with a size equal to
 * MainCanvas.screenWidth and screenHeight.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.Test;

public class LauncherTest {
    @Test
    public void startShowsTheCanvasFullScreen() {
        Midlet.start();
        assertNotNull(GameMidlet.instance);
        MainCanvas canvas = MainCanvas.getInstance();
        assertSame(canvas, Display.getDisplay(GameMidlet.instance).getCurrent());
        assertEquals(canvas.getWidth(), MainCanvas.screenWidth);
        assertEquals(canvas.getHeight(), MainCanvas.screenHeight);
    }
}
