/**
 * Cuts text into the tokens that a Cursor holds.
 */
final class Chunks {
    static final class Splitter {
        /** Cuts the text into pieces of at most size characters, in order. */
        static SyncVector split(String text, int size) {
            SyncVector tokens = new SyncVector();
            // The last piece may be shorter: 10 characters at size 4 give 4, 4 and 2. An empty
            // text gives no pieces. size must be above 0, or the loop never ends.
            for (int i = 0; i < text.length(); i += size) {
                tokens.addElement(text.substring(i, Math.min(text.length(), i + size)));
            }
            return tokens;
        }
    }
}
