/**
 * Stand-in for the client's string codec, which hides its strings. It decodes nothing: decode gives
 * the codes as they are, joined with dots, so a hidden settings key stays a distinct key without
 * its text being recovered. It keeps no state, so reset has nothing to clear.
 */
public final class TextCodec {
    public static String decode(int[] codes) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < codes.length; i++) {
            // Codes are joined as numbers, {1, 2, 3} giving "1.2.3", so different codes give
            // different keys.
            out.append(i == 0 ? "" : ".").append(codes[i]);
        }
        return out.toString();
    }

    public static void reset() {
    }
}
