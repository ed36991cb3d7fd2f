public final class StringUtil {
    /**
     * Returns the text with every occurrence of the mark replaced by the value.
     */
    public static String format(String text, String mark, String value) {
        // format("# hi #", "#", "An") gives "An hi An".
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(mark, from)) >= 0) {
            out.append(text.substring(from, at)).append(value);
            // Skips past the mark, so a value holding the mark is not replaced again.
            from = at + mark.length();
        }
        return out.append(text.substring(from)).toString();
    }
}
