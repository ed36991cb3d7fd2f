public final class Registry {
    private static CodeMap registry;
    private static int[] slots;

    static {
        (slots = new int[1])[0] = 30;
        registry = new CodeMap();
    }

    public static Definition lookup(short s) {
        return (Definition) registry.get(s);
    }

    /**
     * Stored under definition.id, the same key lookup takes to find it.
     */
    public static void register(Definition definition) {
        registry.put(definition.id,
                definition);
    }
}
