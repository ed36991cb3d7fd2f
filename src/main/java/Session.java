import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The session with the game server: a socket connection to the host and port of the settings
 * "server.host" and "server.port" (this machine, port 19128, when unset). Messages go both ways as
 * a tag byte, a length and the payload; a reader thread hands each one that comes in to
 * PacketHook, through DataStreamHelper.
 */
public final class Session implements Runnable {
    public static Session current;
    // the object that Poller last asked for
    public static int step = -1;
    public boolean active;
    public StreamConnection handle;
    private DataOutputStream out;

    public static Session getCurrent() {
        if (current == null) {
            current = new Session();
        }
        return current;
    }

    public static void setActive(boolean active) {
        getCurrent().active = active;
    }

    /** Sends what has been written so far. */
    public static void update() {
        Session session = getCurrent();
        try {
            if (session.out != null) {
                session.out.flush();
            }
        } catch (IOException e) {
            // A failed flush ends the session.
            session.close();
        }
    }

    /** Connects to the server and starts reading from it. */
    public void open() {
        try {
            handle = (StreamConnection) Connector.open("socket://" + Settings.getText("server.host", "localhost") + ":" + Settings.getText("server.port", "19128"));
            out = handle.openDataOutputStream();
            // Set only once both the connection and its output stream are open.
            active = true;
            new Thread(this).start();
        } catch (IOException e) {
            // A failed connect is only logged; no reader thread starts.
            System.out.println("no game server: " + e);
        }
    }

    /** Sends one message; without a connection it is dropped. */
    public synchronized void write(DataStreamHelper message) {
        // Synchronized so that frames written from several threads never interleave.
        if (out == null) {
            return;
        }
        byte[] payload = message.byteOut.toByteArray();
        try {
            out.writeByte(message.tag);
            // Written as a short and read back with readUnsignedShort in run, so both sides agree
            // on the frame.
            out.writeShort(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    public void run() {
        try {
            DataInputStream in = handle.openDataInputStream();
            while (true) {
                byte tag = in.readByte();
                // Reads the frame that write makes: tag, unsigned length, then exactly that many
                // bytes.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                // Constructing the helper with a payload passes the message to PacketHook, on this
                // reader thread.
                new DataStreamHelper(tag, payload).close();
            }
        } catch (Exception e) {
            // Any failure, the end of the stream included, ends the loop and the session.
            close();
        }
    }

    public void close() {
        active = false;
        // Cleared first, so write and update drop messages from here on.
        out = null;
        try {
            if (handle != null) {
                handle.close();
            }
        } catch (IOException e) {
        }
        handle = null;
    }
}
