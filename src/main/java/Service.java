import java.io.IOException;

/**
 * The requests to the game server. Each is one tagged message (tag 1): the request's name, its
 * numbers, and a text, written to the current session.
 */
public final class Service {
    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    void send(String name, int[] numbers) {
        send(name, numbers, "");
    }

    void send(String name, int[] numbers, String text) {
        // Tag 1 marks a request: the name, the count of numbers as a byte, each number as an int,
        // then the text.
        DataStreamHelper message = new DataStreamHelper((byte) 1);
        try {
            message.writeUTF(name);
            message.writeByte(numbers.length);
            for (int i = 0; i < numbers.length; i++) {
                message.writeInt(numbers[i]);
            }
            message.writeUTF(text);
        } catch (IOException e) {
            return;
        }
        Session.getCurrent().write(message);
    }

    public void say(String text) {
        send("chat", new int[0], text);
    }

    public void cancelAction() {
        send("cancelAction", new int[0]);
    }

    /** Flips the cell that GameController.cellIndex holds. */
    public void requestFlip() {
        // Reads cellIndex at the call, so it must be set first.
        send("flip", new int[] {GameController.cellIndex});
    }

    /** Attacks the mobs and the characters, by their ids, in the given way. */
    public void sendAttack(SyncVector mobs, SyncVector chars, int type) {
        // Type, mob count, mob ids, then character ids: two mobs and one character give 5 numbers.
        int[] numbers = new int[2 + mobs.size() + chars.size()];
        numbers[0] = type;
        numbers[1] = mobs.size();
        for (int i = 0; i < mobs.size(); i++) {
            numbers[2 + i] = ((Mob) mobs.elementAt(i)).id;
        }
        for (int i = 0; i < chars.size(); i++) {
            numbers[2 + mobs.size() + i] = ((Char) chars.elementAt(i)).id;
        }
        send("attack", numbers);
    }

    public void setPkType(int type) {
        send("pkType", new int[] {type});
    }

    public void openMenu(int npcId) {
        send("openMenu", new int[] {npcId});
    }

    public void talkTo(byte kind, int npcId, int index, int option) {
        send("talkTo", new int[] {kind, npcId, index, option});
    }

    public void use(int state, int slot) {
        send("useItem", new int[] {state, slot});
    }
}
