import javax.microedition.lcdui.Image;

public final class ImageFrame {
	public Image image;
	public long time;
}
