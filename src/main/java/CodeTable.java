import java.util.Enumeration;

public final class CodeTable {

    private static int[] LIMITS = {0x19, 2};

    public static CodeMap REGISTRY = new CodeMap();

    /**
     * Finds the first registered code with the given signature whose kind is either
     * the requested one or the wildcard kind {@code LIMITS[1]}.
     */
    public static CodeEntry get(String signature, byte ccf) {
        Enumeration elements = REGISTRY.elements();
        CodeEntry code;

        while (elements.hasMoreElements()) {
            code = (CodeEntry) elements.nextElement();
            if (!code.signature.equals(signature)) {
                continue;
            }
            // Wildcard-kind entries match any requested ccf, so they return before the kind
            // comparison; the first matching entry in enumeration order wins.
            if (code.kind == LIMITS[1]) {
                return code;
            }
            if (code.kind != ccf) {
                continue;
            }
            return code;
        }
        // Null when no entry has this signature with a matching or wildcard kind.
        return null;
    }

    public static void register(CodeEntry code) {
        REGISTRY.put(code.id, code);
    }

    public static short width(short id) {
        // Reading width throws NullPointerException if the lookup yields null.
        return get(id).width;
    }

    public static CodeEntry get(short id) {
        return (CodeEntry) REGISTRY.get(id);
    }
}
