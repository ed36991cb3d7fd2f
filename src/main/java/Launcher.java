import javax.microedition.lcdui.Display;

/**
 * Starts the MIDlet. GameMidlet holds one and calls start from its constructor and again from every
 * startApp; the canvas and its loop thread are made once.
 */
final class Launcher {
    private MainCanvas canvas;

    void start(GameMidlet midlet, boolean fromStartApp) {
        GameMidlet.instance = midlet;
        if (!fromStartApp) {
            // the cosine and tangent tables, before anything reads an angle
            Utils.initTables();
            return;
        }
        if (canvas == null) {
            canvas = new MainCanvas();
            new Thread(canvas).start();
        }
        canvas.setFullScreenMode(true);
        Display.getDisplay(midlet).setCurrent(canvas);
    }
}
