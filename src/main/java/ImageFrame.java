import javax.microedition.lcdui.Image;

public final class ImageFrame {
	public Image image;
	public long time;
	// where the frame is drawn, from the point it belongs to
	public int offsetX;
	public int offsetY;
}
