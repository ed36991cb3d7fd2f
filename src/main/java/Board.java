/*
 * A tappable on-screen button with a text label or an image, a position, a size taken from
 * MainCanvas defaults, and an action id with an optional handler and target. Each frame advance
 * asks isDone to test MainCanvas touch state against the padded bounds. A press over the button
 * sets dirty so that draw shows the pressed image. A released tap runs execute, which passes
 * actionId and target to the handler, or to the Controller singleton when there is none.
 */
import javax.microedition.lcdui.Image;

public final class Board
{
    /**
     * Dispatched by execute; a value of zero or less makes the button inert.
     */
    public int actionId;
    public Image image;
    public int width;
    public int x;
    public Handler handler;
    public int height;
    public int y;
    /**
     * Cleared at the start of each isDone call and set again only while the pointer is pressed
     * inside the bounds; draw uses it to choose the pressed image.
     */
    private boolean dirty;
    public String[] labels;
    public Object target;
    // what GameData reads by index
    public CodeEntry[] entries;
    /**
     * Constant offsets and divisors read by index in the constructors, isDone and draw.
     */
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


    /**
     * actionId stays at table[0], which is zero, so this button runs no action when tapped.
     */
    public Board(String s, int a, int b)
    {
        x = table[0];
        y = table[0];
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        actionId = table[0];
        x = a;
        y = b;
    }

    public Board(String s, Handler handler, int a, int b, int c)
    {
        x = table[0];
        y = table[0];
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        actionId = a;
        this.handler = handler;
        target = null;
        x = b;
        y = c;
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
    }

    public Board(String s, Handler handler, int a, Object obj)
    {
        x = table[0];
        y = table[0];
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        actionId = a;
        this.handler = handler;
        target = obj;
    }

    public Board()
    {
    }

    /**
     * Only buttons with both coordinates positive can fire, so one left at (0,0) is ignored. After
     * firing, the shared pressed flag and this button's pressed look are cleared.
     */
    public final void advance()
    {
        if (x > 0 && y > 0 && isDone())
        {
            execute();
            MainCanvas.pressed = false;
            dirty = false;
        }
    }

    /**
     * For x=10 and width=60, the tested span starts at 7 (x minus table[2]) and is 66 wide (width
     * plus table[4]).
     */
    public final boolean isDone()
    {
        dirty = false;
        // Hit area is padded by a few pixels on every side
        if (MainCanvas.isInside(x - table[2], y - table[2], width + table[4], height + table[4]))
        {
            if (MainCanvas.pressed)
            {
                dirty = true;
            }
            // A tap fires only when both flags are set; a press alone changes only the look.
            if (MainCanvas.released && MainCanvas.tapped)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * x and y stay zero here, so advance ignores the button until its position is assigned.
     */
    public Board(String s, int a)
    {
        x = table[0];
        y = table[0];
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        actionId = a;
    }

    public Board(String s, int a, Object obj)
    {
        x = table[0];
        y = table[0];
        width = MainCanvas.buttonWidth;
        height = MainCanvas.buttonHeight;
        dirty = false;
        text = s;
        actionId = a;
        target = obj;
    }

    public final void execute()
    {
        // An actionId of zero or less means no action. A handler, when set, takes the action instead
        // of the controller.
        if (actionId > 0)
        {
            if (handler != null)
            {
                handler.handle(actionId, target);
                return;
            }
            Controller.getInstance().handle(actionId, target);
        }
    }

    public final void draw(ScaledGraphics g)
    {
        // When an image is set, it replaces both the background and the label.
        if (image != null)
        {
            // The position is shifted by half the image's width and height (table[1] is 2).
            g.drawImage(image,
                    x + ScaledGraphics.getImageWidth(image) / table[1],
                    y + ScaledGraphics.getImageHeight(image) / table[1],
                    table[2]);
            return;
        }
        String s = text;
        String blank = "";
        if (s != "")
        {
            if (!dirty)
            {
                g.drawImage(Resources.buttonImage, x, y, table[0]);
            }
            else
            {
                g.drawImage(Resources.buttonPressedImage, x, y, table[0]);
            }
        }
        // The label is drawn at a fixed inset from the corner, whether or not a background was
        // drawn.
        Fonts.regular.drawString(g, text, x + table[3], y + table[4], table[1], Fonts.defaultStyle);
    }
}
