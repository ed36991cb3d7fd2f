import javax.microedition.lcdui.Image;

public final class SpriteTable
extends AbstractBase
{
    
    private static int[] lookup;

    private static Tile tileA;
    private static Tile tileB;
    
    /**
     * Reads lookup[1], which the static block sets to 0; class initialization finishes before any
     * instance is built, so the table is filled here.
     */
    private byte mode = (byte) lookup[1];
    
    private ScaledGraphics renderer;
    
    private int counter;
    
    /**
     * Static, so both images are shared by every instance.
     */
    static Image fgImage;
    static Image bgImage;
    static {
        // Entries are read by position, so reordering them changes what each reader gets.
        lookup = new int[16];
        lookup[0] = 15;
        lookup[1] = 0;
        lookup[2] = 10;
        lookup[3] = 16;
        lookup[4] = 5;
        lookup[5] = 20;
        lookup[6] = 40;
        lookup[7] = 3;
        lookup[8] = 4;
        lookup[9] = 2;
        lookup[10] = -1;
        lookup[11] = 1;
        lookup[12] = -200;
        lookup[13] = 200;
        lookup[14] = 120;
        lookup[15] = 30;
    }
    
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
    
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }
    
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
    
}
