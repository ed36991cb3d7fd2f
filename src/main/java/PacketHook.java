/**
 * The client's entry for incoming server messages: every message read is handed, as its tag and
 * payload, to the handler that the program registers.
 */
public final class PacketHook {
    public static Handler handler;

    public static void onIncoming(byte tag, byte[] data) {
        // With no handler registered, incoming messages are dropped.
        if (handler != null) {
            handler.handle(tag, data);
        }
    }
}
