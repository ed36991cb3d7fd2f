/**
 * Where the shown Cursor stands: while tracing, mark is the index of the token on view, and
 * adjust keeps it on the last token as tokens are added.
 */
final class Trace {
    static boolean tracing;
    static int mark;
    private static final Trace tracer = new Trace();

    static Trace trace() {
        return tracer;
    }

    void adjust() {
        // The last index, or -1 when the next cursor has no tokens.
        mark = Editor.current().next().tokens.size() - 1;
    }
}
