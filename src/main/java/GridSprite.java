import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GridSprite
{
    
    private int x, y;
    
    public int frame;
    
    // grid cell to pixel position
    public GridSprite(final int x, final int y)
    {
        // Cells are 24 pixels apart; cell (1,2) maps to pixel (36,74).
        this.x = 12 + 24 * x;
        this.y = 24 * y + 24 + 2;
    }
        
    private Object lookup()
    {
        return Registry.images.get(String.valueOf(this.frame));
    }

    public final void draw(final ScaledGraphics g)
    {
        // Skipped while MainCanvas.ready is set or no image is registered under this frame's number.
        if (MainCanvas.ready
            || this.lookup() == null)
        {
            return;
        }

        g.drawImage((Image) this.lookup(),
                          this.x,
                          this.y,
                          Graphics.TOP | Graphics.LEFT );
    }
    
}
