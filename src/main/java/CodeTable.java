/*
 * Keeps a shared registry of CodeEntry objects keyed by their id, filled through register and
 * searched either directly by id or by signature and kind. The signature search walks the
 * registry's elements in enumeration order and returns the first acceptable entry. A fixed
 * 28-entry int table is also built once when the class loads.
 */
import java.util.Enumeration;

public final class CodeTable extends AbstractBase {

    private static int[] LIMITS = {0x19, 2};

    public static SynchronizedTable REGISTRY = new SynchronizedTable();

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
            // A kind equal to LIMITS[1] (2) accepts any requested kind, so this check comes before
            // comparing with ccf; with ccf 5, a matching entry of kind 2 is still returned.
            if (code.kind == LIMITS[1]) {
                return code;
            }
            if (code.kind != ccf) {
                continue;
            }
            return code;
        }
        // Reached when no entry has this signature, or none of those has kind ccf or 2.
        return null;
    }

    public static void register(CodeEntry code) {
        REGISTRY.put(code.id, code);
    }

    public static short width(short id) {
        // If get(id) returns null, reading width throws a NullPointerException.
        return get(id).width;
    }

    public static CodeEntry get(short id) {
        return (CodeEntry) REGISTRY.get(id);
    }

   private static int[] indexTable;

   static {
	      // Every one of the 28 slots is assigned below, including two negative values.
	      indexTable = new int[28];

	      indexTable[0] = 9;
	      indexTable[1] = 1;
	      indexTable[2] = 0;
	      indexTable[3] = 2;
	      indexTable[4] = 3;
	      indexTable[5] = 4;
	      indexTable[6] = 22;
	      indexTable[7] = -1;
	      indexTable[8] = 23;
	      indexTable[9] = 21;
	      indexTable[10] = 209;
	      indexTable[11] = 210;
	      indexTable[12] = 20;
	      indexTable[13] = 211;
	      indexTable[14] = 54;
	      indexTable[15] = 26;
	      indexTable[16] = -2;
	      indexTable[17] = 71;

	      indexTable[18] = 5;
	      indexTable[19] = 6;
	      indexTable[20] = 7;
	      indexTable[21] = 8;
	      indexTable[22] = 10;
	      indexTable[23] = 11;
	      indexTable[24] = 12;
	      indexTable[25] = 13;
	      indexTable[26] = 14;
	      indexTable[27] = 15;
   }
}
