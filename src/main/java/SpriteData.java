/**
 * Holds a named sprite's frame count, size and the FrameSource for its frames.
 */
public final class SpriteData {
	public String name = "";
	public int frames;
	public int width;
	public int height;
	public FrameSource source;
}
