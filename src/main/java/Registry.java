/**
 * Holds a static table of CodeEntry definitions keyed by id: register stores each one under its
 * id, and lookup returns it by short key.
 */
public final class Registry {
    private static SynchronizedTable registry;
    private static int[] slots;
    // images by frame number, as GridSprite draws them
    public static SynchronizedTable images = new SynchronizedTable();

    static {
        (slots = new int[1])[0] = 30;
        registry = new SynchronizedTable();
    }

    public static CodeEntry lookup(short s) {
        return (CodeEntry) registry.get(s);
    }

    public static void register(CodeEntry definition) {
        registry.put(definition.id,
                definition);
    }
}
