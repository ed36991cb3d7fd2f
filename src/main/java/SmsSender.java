/*
 * Sends one text SMS on a background thread and reports the outcome through one of two SmsOptions
 * callbacks. sendAsync builds an immutable SmsSender and starts a thread whose run opens a message
 * connection, sends the text, then calls opts.log; any exception calls optsAlt.log instead.
 */
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {

    /**
     * Sends the SMS on a new thread, then calls opts on success or optsAlt on failure
     */
    public static void sendAsync(String data, String number, SmsOptions opts, SmsOptions optsAlt) {
        // The number doubles as the connection address, so Connector.open receives it unchanged.
        new Thread(new SmsSender(number, data, number, opts, optsAlt)).start();
    }
    
    // Instance Data
    private final String addr;
    private final String number;
    private final String data;
    private final SmsOptions opts;
    private final SmsOptions optsAlt;

    private SmsSender(String addr, String data, String number, SmsOptions opts, SmsOptions optsAlt) {
        this.addr = addr;
        this.data = data;
        this.number = number;
        this.opts = opts;
        this.optsAlt = optsAlt;
    }
    
    public final void run() {
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open(addr);
            TextMessage textMsg = (TextMessage) conn.newMessage("text");
            textMsg.setAddress(addr);
            textMsg.setPayloadText(data);
            conn.send(textMsg);
            System.out.println("SMS data: " + data + ", to: " + number);
            opts.log();
        } catch (Exception e) {
            // Catches any exception, so a throw from opts.log also runs optsAlt.log.
            optsAlt.log();
        } finally {
            // Close failures are ignored; the callback has already run.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
