/**
 * Mutable rectangle edges; the constructor takes left, top, right, bottom, unlike the field
 * declaration order.
 */
public final class Bounds {
    public short right;
    public short left;
    public short top;
    public short bottom;

    public Bounds(final short left, final short top, final short right, final short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
