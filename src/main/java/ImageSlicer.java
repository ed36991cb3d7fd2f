/*
 * Splits an image into horizontal rows of equal height and draws one row at a time through a
 * ScaledGraphics painter; the constructor precomputes each row's top edge for drawSlice.
 */
import javax.microedition.lcdui.Image;

public final class ImageSlicer {

	private int width;
	private int step;
	private Image image;
	private int[] offsets;
	private int rowCount;
	private int imageHeight;
	private static int[] zero;

	static {
		zero = new int[1];
		zero[0] = 0;
	}

	public ImageSlicer(Image srcImage, int width, int step) {
		this.image = srcImage;
		this.width = width;
		this.step = step;
		this.imageHeight = srcImage.getHeight();
		// Integer division: a height of 100 with step 30 gives 3 rows, leaving the last 10 pixels
		// undrawn.
		this.rowCount = imageHeight / step;

		// the offset of each row
		offsets = new int[rowCount];
		for (int idx = zero[0]; idx < rowCount; idx++) {
			offsets[idx] = idx * step;
		}
	}
	
	public final void drawSlice(int row, int x, int y, int transform, int anchor, ScaledGraphics painter) {
		if (row >= 0 && row < rowCount) {
			painter.drawRegion(
					image,
					zero[0], offsets[row],
					width, step,
					transform, x,
					y, anchor
			);
		}
	}
}
