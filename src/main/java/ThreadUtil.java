/**
 * Sleeps the current thread, printing the stack trace rather than propagating any interruption.
 */
public final class ThreadUtil {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
