import javax.microedition.lcdui.Image;

public final class Board
{
    public int cellSize;
    public Image tileImage;
    public int tileWidth;
    public int tileHeight;
    public Handler cell;
    public int rowCount;
    public int colCount;
    private boolean dirty;
    public String[] labels;
    public Object target;
    // what GameData reads by index
    public CodeEntry[] entries;
    private static int table[];
    public String text;

    static 
    {
    	(table = new int[23])[0] = 0;
                table[1] = 2;
                table[2] = 3;
                table[3] = 36;
                table[4] = 6;
                table[5] = 1;
                table[6] = 61;
                table[7] = 8;
                table[8] = 18;
                table[9] = 12;
                table[10] = 65;
                table[11] = 90;
                table[12] = 97;
                table[13] = 122;
                table[14] = 26;
                table[15] = 48;
                table[16] = 57;
                table[17] = 52;
                table[18] = 43;
                table[19] = 62;
                table[20] = 47;
                table[21] = 63;
                table[22] = -1;
    }    


    public Board(String s, int a, int b)
    {
        tileHeight = table[0];
        colCount = table[0];
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        cellSize = table[0];
        tileHeight = a;
        colCount = b;
    }

    public Board(String s, Handler aCell, int a, int b, int c)
    {
        tileHeight = table[0];
        colCount = table[0];
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        cellSize = a;
        cell = aCell;
        target = null;
        tileHeight = b;
        colCount = c;
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
    }

    public Board(String s, Handler aCell, int a, Object obj)
    {
        tileHeight = table[0];
        colCount = table[0];
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        cellSize = a;
        cell = aCell;
        target = obj;
    }

    public Board()
    {
    }

    public final void advance()
    {
        // Positions of zero or less (the no-argument and position-less constructors) leave the
        // board inert.
        if (tileHeight > 0 && colCount > 0 && isDone())
        {
            redraw();
            // Clears the shared press flag so the same tap is not handled again elsewhere.
            MainCanvas.pressed = false;
            dirty = false;
        }
    }

    public final boolean isDone()
    {
        // Reset on every call, so the pressed look lasts only while a press stays inside.
        dirty = false;
        // Hit area is padded by a few pixels on every side
        if (MainCanvas.isInside(tileHeight - table[2], colCount - table[2], tileWidth + table[4], rowCount + table[4]))
        {
            if (MainCanvas.pressed)
            {
                dirty = true;
            }
            if (MainCanvas.released && MainCanvas.tapped)
            {
                return true;
            }
        }
        return false;
    }

    public Board(String s, int a)
    {
        tileHeight = table[0];
        colCount = table[0];
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        cellSize = a;
    }

    public Board(String s, int a, Object obj)
    {
        tileHeight = table[0];
        colCount = table[0];
        tileWidth = MainCanvas.buttonWidth;
        rowCount = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        cellSize = a;
        target = obj;
    }

    public final void redraw()
    {
        // A cellSize of zero or less means no action. A cell, when set, takes the action instead
        // of the controller.
        if (cellSize > 0)
        {
            if (cell != null)
            {
                cell.handle(cellSize, target);
                return;
            }
            Controller.getInstance().handle(cellSize, target);
        }
    }

    public final void draw(ScaledGraphics g)
    {
        // An image replaces the button and label entirely. It is offset by half its size from the
        // stored position.
        if (tileImage != null)
        {
            g.drawImage(tileImage,
                    tileHeight + ScaledGraphics.getImageWidth(tileImage) / table[1],
                    colCount + ScaledGraphics.getImageHeight(tileImage) / table[1],
                    table[2]);
            return;
        }
        String s = text;
        String blank = "";
        // The background is skipped when the label is the shared empty literal. The label is still
        // drawn.
        if (s != "")
        {
            // dirty is set by isDone while a press stays inside the area.
            if (!dirty)
            {
                g.drawImage(Resources.buttonImage, tileHeight, colCount, table[0]);
            }
            else
            {
                g.drawImage(Resources.buttonPressedImage, tileHeight, colCount, table[0]);
            }
        }
        Fonts.regular.drawString(g, text, tileHeight + table[3], colCount + table[4], table[1], Fonts.defaultStyle);
    }
}
