/**
 * Increments a shared counter and notifies the controller once it has passed a threshold.
 */
import java.util.TimerTask;

public final class CounterTask extends TimerTask {
	public static int count = 0;
	private static int[] data = new int[] {56, 1, 5, 0};
	
	public final void run() {
		// the threshold is checked against the value before the increment
		int previous = count;
		count += data[1];
		// Fires on every run once previous exceeds 5, the seventh run onward.
		if(previous>data[2]) {
			Controller.trigger();
			Controller.instance.notifyLimit();
		}
	}
}
