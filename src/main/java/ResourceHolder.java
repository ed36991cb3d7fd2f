import javax.microedition.lcdui.Image;

public final class ResourceHolder {
    /**
     * Single-element array whose only slot is set to zero, so each new holder starts with mode 0.
     */
    private static int[] sharedIndex = new int[1];
    static {
        sharedIndex[0] = 0;
    }
    public byte[] data;
    public Image[] images;
    public byte flags;
    public String label;
    public byte[][] grid;
    public int count;
    public byte mode;
    public byte status;
    public Item[] items;
    public Part[] parts;
    public short level;
    public byte code;
    /**
     * Four rows, each null until assigned.
     */
    public byte[][] table = new byte[4][];
    public byte[] buffer;
    public byte[] header = new byte[4];

    public ResourceHolder() {
        this.mode = (byte) sharedIndex[0];
    }

    /**
     * The signed byte index reaches at most 127; a negative or out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Item getItem(byte index) {
        return items[index];
    }
}
