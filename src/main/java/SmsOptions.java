/**
 * The callback that SmsSender's caller hands in, one for a sent message and one for a failed send.
 */
public interface SmsOptions {
    /**
     * Called once per send, on the sent or on the failed object.
     */
    void log();
}
