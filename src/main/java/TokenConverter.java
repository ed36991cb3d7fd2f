/**
 * Turns a numeric code into the Token that shows it.
 */
public final class TokenConverter {
    public static Token convert(short code) {
        // Decimal text with its sign: -5 shows as "-5".
        return new Token(String.valueOf(code));
    }
}
