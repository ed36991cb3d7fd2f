/**
 * A message for the message strip: its text, the font it is drawn in, and how many ticks it holds
 * once it has slid in.
 */
public final class Token {
    public String text;
    public TextFont font;
    /**
     * Counted in ticks of the canvas loop after sliding in, not in milliseconds.
     */
    public int duration;

    public Token(String text, TextFont font, int duration) {
        this.text = text;
        this.font = font;
        this.duration = duration;
    }

    /** In the regular font, held for three seconds of the canvas loop's 50 ms ticks. */
    public Token(String text) {
        this(text, Fonts.regular, 60);
    }
}
