/*
 * Holds a sprite image with frame and timing fields, and records when it was created.
 */
import javax.microedition.lcdui.Image;

public final class SpriteEntry {
  public Image image;
  public int frameIndex;
  public long startTime;
  public long createdAt;

  public SpriteEntry() {
    createdAt = System.currentTimeMillis();
  }
}
