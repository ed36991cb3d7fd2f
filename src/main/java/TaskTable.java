import javax.microedition.lcdui.Image;

/**
 * The animations by id, 0 to 127. Their frames are blank placeholders made in code: three frames
 * 16 pixels square, each a step further up.
 */
public final class TaskTable {
    /**
     * Ids 0 to 127; the static block fills every slot, so none is null.
     */
    public static final TaskList[] slots = new TaskList[128];

    static {
        for (int id = 0; id < slots.length; id++) {
            slots[id] = new TaskList();
            slots[id].id = id;
            slots[id].frames = new ImageFrame[3];
            for (int i = 0; i < 3; i++) {
                ImageFrame frame = new ImageFrame();
                frame.image = Image.createImage(16, 16);
                // Each frame sits 2 pixels higher than the last: offsets 0, -2 and -4.
                frame.offsetY = -2 * i;
                slots[id].frames[i] = frame;
            }
        }
    }
}
