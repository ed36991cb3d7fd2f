/*
 * MIDlet entry point that delegates to one Launcher, calling start with false when constructed and
 * with true from startApp.
 */
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public static GameMidlet instance;
	private final Launcher launcher = new Launcher();

	public GameMidlet() {
		launcher.start(this, false);
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		launcher.start(this, true);
	}

	protected void destroyApp(boolean unconditional) {
	}
}
