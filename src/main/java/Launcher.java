import javax.microedition.lcdui.Display;

/**
 * Starts the MIDlet. GameMidlet holds one and calls start from its constructor (tables and saved
 * settings) and again from every startApp; the canvas with its panel screen, the server session and
 * the loop thread are made once.
 */
final class Launcher {
    private MainCanvas canvas;

    void start(GameMidlet midlet, boolean fromStartApp) {
        GameMidlet.instance = midlet;
        // The constructor's call only loads tables and settings; the display waits for startApp.
        if (!fromStartApp) {
            // the cosine and tangent tables, before anything reads an angle
            Utils.initTables();
            Settings.load();
            return;
        }
        // startApp can come again after a pause. The canvas, session and loop thread are made only
        // the first time.
        if (canvas == null) {
            canvas = new MainCanvas();
            MainCanvas.home = new Processor();
            MainCanvas.home.advance();
            PacketHook.handler = new GameData();
            Session.getCurrent().open();
            new Thread(canvas).start();
        }
        // Full screen and the current display are set again on every startApp.
        canvas.setFullScreenMode(true);
        Display.getDisplay(midlet).setCurrent(canvas);
    }
}
