/**
 * Holds a frame's width, height and count as plain public fields.
 */
public final class FrameInfo {
	public int width;
	public int height;
	public int count;
}
