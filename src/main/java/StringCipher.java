/**
 * Stand-in for the client's string cipher, which hides its strings. It decodes nothing: decode
 * gives the bytes as they are, as numbers joined with dots (an empty text for none).
 */
public final class StringCipher {
    public static String decode(byte[] data, int key) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Each byte prints as a signed number: {1, -2} gives "1.-2".
            out.append(i == 0 ? "" : ".").append(data[i]);
        }
        return out.toString();
    }
}
