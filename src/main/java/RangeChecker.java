public final class RangeChecker {
    public static Helper source;
    /**
     * kind and threshold start at limits[1], which is 0.
     */
    private static int[] limits = new int[]{38, 0, 30, 8, 1};
    public int y;
    public int threshold = limits[1];
    public byte kind;
    public int x;
    public int count;

    public RangeChecker(int x, int y)
    {
        kind = (byte) limits[1];
        this.x = x;
        this.y = y;
    }

    private static boolean isLess(int value, int bound) {
        return value < bound;
    }
    private static boolean isGreater(int value, int bound) {
        return value > bound;
    }
    // Both values must lie inside their ranges, and the shared source must not be in state limits[3].
    public final boolean isValid() {
        if ((isLess(x, Camera.scrollX))) {
            return false;
        }
        else if ((isGreater(x, Camera.scrollX + MainCanvas.screenWidth))) {
            return false;
        }
        else if (isLess(y, Camera.scrollY)) {
            return false;
        }
        else if (isGreater(y, Camera.scrollY + MainCanvas.screenHeight + limits[2])) {
            return false;
        }
        else if (source != null && source.state == limits[3]) {
            return false;
        }
        return true;
    }
}
