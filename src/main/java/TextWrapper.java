import java.util.Vector;

/**
 * Breaks text into lines that fit a width in the regular font, at spaces where it can and inside a
 * word that is wider than the line.
 */
public final class TextWrapper {
    public static final TextWrapper instance = new TextWrapper();

    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int i = 0;
        while (i < text.length()) {
            // Splits at single spaces, so two spaces in a row give an empty word.
            int end = text.indexOf(' ', i);
            String word = text.substring(i, end < 0 ? text.length() : end);
            i = end < 0 ? text.length() : end + 1;
            String joined = line.length() == 0 ? word : line + " " + word;
            if (Fonts.regular.stringWidth(joined) <= width) {
                line = joined;
                continue;
            }
            // The pending line cannot take the word, so it is flushed first.
            if (line.length() > 0) {
                lines.addElement(line);
            }
            // a word wider than the line is cut where it no longer fits
            while (Fonts.regular.stringWidth(word) > width && word.length() > 1) {
                int cut = word.length() - 1;
                // cut stays at least 1, so each piece keeps a character even when that is too
                // wide.
                while (cut > 1 && Fonts.regular.stringWidth(word.substring(0, cut)) > width) {
                    cut--;
                }
                // With room for 4 characters, "abcdefghij" gives "abcd" and "efgh", and "ij"
                // starts the next line.
                lines.addElement(word.substring(0, cut));
                word = word.substring(cut);
            }
            line = word;
        }
        // An empty text still gives one empty line.
        if (line.length() > 0 || lines.size() == 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
