/*
 * Stand-in for the game server, which is not rebuilt: a small Java SE socket server on this
 * machine's loopback address. At connect it sends the world lines of a plain text file, each as
 * the message that the client's own handler (GameData) reads; it prints every request it receives
 * and answers a map change with the map-join message. It has no game rules.
 *
 *   java -cp <test class path> GameServer <world file> [port]      (port 19128 when none)
 *
 * World lines (# starts a comment):
 *   me <id> <name> <x> <y> <hp> <level> <exp> <expDown> <pkPoint>   the own character
 *   char <id> <name> <x> <y> <hp>                                  another character
 *   mob <id> <x> <y> <hp>
 *   map <mapId> <zoneId> <cave: 1 or 0>                            the map joined
 *   item <id> <count>                                              an inventory count
 *   exp <level 0> <level 1> ...                                    experience each level needs
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameServer implements Runnable {
    // each kind of world line, its message tag (its place here, from 1) and its fields:
    // i an int, l a long, b a boolean, U a text, * a count and that many longs
    private static final String[] KINDS = {"me", "char", "mob", "map", "item", "exp"};
    private static final String[] FIELDS = {"iUiiiilli", "iUiii", "iiii", "iib", "ii", "*"};
    /** Every request received, as its name, numbers and text joined with spaces. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket socket;
    private final List<String> world;
    private DataOutputStream out;

    public GameServer(int port, List<String> world) throws IOException {
        this.socket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        this.world = world;
    }

    public static void main(String[] args) throws IOException {
        List<String> world = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
        new GameServer(args.length > 1 ? Integer.parseInt(args[1]) : 19128, world).run();
    }

    public void run() {
        System.out.println("game server stand-in on port " + socket.getLocalPort());
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                new Thread() {
                    public void run() {
                        serve(client);
                    }
                }.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** One client: the world, then its requests until it goes. The newest client takes send(). */
    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream own = new DataOutputStream(client.getOutputStream());
            synchronized (this) {
                out = own;
                for (String line : world) {
                    send(line);
                }
            }
            while (true) {
                in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                synchronized (this) {
                    out = own;
                    received(new DataInputStream(new java.io.ByteArrayInputStream(payload)));
                }
            }
        } catch (IOException e) {
            // the client has gone
        }
    }

    private void received(DataInputStream request) throws IOException {
        StringBuilder text = new StringBuilder(request.readUTF());
        int[] numbers = new int[request.readUnsignedByte()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = request.readInt();
            text.append(' ').append(numbers[i]);
        }
        String words = request.readUTF();
        if (words.length() > 0) {
            text.append(' ').append(words);
        }
        System.out.println("request: " + text);
        requests.add(text.toString());
        if (text.toString().startsWith("changeMap ")) {
            send("map " + numbers[0] + " " + Math.max(numbers[1], 0) + " " + (isCave(numbers[0]) ? 1 : 0));
        }
    }

    /** Whether a map line of the world file says that the map is a cave. */
    private boolean isCave(int mapId) {
        for (String line : world) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("map") && Integer.parseInt(w[1]) == mapId && w[3].equals("1")) {
                return true;
            }
        }
        return false;
    }

    /** Sends one world line as its message to the newest client; comments and blank lines are skipped. */
    public synchronized void send(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        int kind = words[0].startsWith("#") ? -1 : java.util.Arrays.asList(KINDS).indexOf(words[0]);
        if (kind < 0 || out == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream message = new DataOutputStream(bytes);
        String fields = FIELDS[kind];
        if (fields.equals("*")) {
            message.writeByte(words.length - 1);
            for (int i = 1; i < words.length; i++) {
                message.writeLong(Long.parseLong(words[i]));
            }
        }
        for (int i = 0; i < fields.length() && !fields.equals("*"); i++) {
            String word = words[i + 1];
            switch (fields.charAt(i)) {
                case 'i': message.writeInt(Integer.parseInt(word)); break;
                case 'l': message.writeLong(Long.parseLong(word)); break;
                case 'b': message.writeBoolean(word.equals("1")); break;
                default: message.writeUTF(word);
            }
        }
        out.writeByte(kind + 1);
        out.writeShort(bytes.size());
        bytes.writeTo(out);
        out.flush();
    }

    public void close() throws IOException {
        socket.close();
    }
}
