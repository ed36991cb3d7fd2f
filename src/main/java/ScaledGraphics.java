/*
 * Adapts a MIDP Graphics so callers draw in logical units: each drawing, clipping and translation
 * method multiplies its coordinates and sizes by SCALE before passing them on, and the origin and
 * image-size getters divide by SCALE to return to those units. The static helpers measure images
 * in logical units and draw through drawRegion, which scales them back up. SCALE is fixed in the
 * static initializer, here to 1, so logical and device pixels coincide. The graphics field must be
 * set before any instance method runs.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a Graphics and multiplies all coordinates and sizes by SCALE before drawing.
 */
public final class ScaledGraphics {
  public static int ONE,
      TWO,
      SIXTEEN,
      THIRTY_TWO,
      SCALE;
  /**
   * Index 1 supplies SCALE; indices 2 and 3 give drawArc a start angle of 0 and a sweep of 360
   * degrees.
   */
  private static int[] arcValues;
  public Graphics graphics;

  static {
    ONE = 1;
    TWO = 2;
    SIXTEEN = 16;
    THIRTY_TWO = 32;
    arcValues = new int[4];
    arcValues[0] = 60;
    arcValues[1] = 1;
    arcValues[2] = 0;
    arcValues[3] = 360;
    // Read only after the array is filled, so SCALE depends on this order.
    SCALE = arcValues[1];
  }

  /**
   * Leaves graphics null, so it must be assigned before drawing.
   */
  public ScaledGraphics() {}

  public ScaledGraphics(Graphics graphics) {
    this.graphics = graphics;
  }

  public final void drawArc(int x, int y, int width, int height) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    // The 0 to 360 sweep always draws a closed ellipse outline.
    this.graphics.drawArc(x, y, width, height, arcValues[2], arcValues[3]);
  }

  public final void drawImage(Image image, int x, int y, int anchor) {
    x *= SCALE;
    y *= SCALE;
    // Only the position is scaled; the image keeps its own pixel size.
    this.graphics.drawImage(image, x, y, anchor);
  }

  public final void drawLine(int x1, int y1, int x2, int y2) {
    x1 *= SCALE;
    y1 *= SCALE;
    x2 *= SCALE;
    y2 *= SCALE;
    this.graphics.drawLine(x1, y1, x2, y2);
  }

  public final void drawRect(int x, int y, int width, int height) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    this.graphics.drawRect(x, y, width, height);
  }

  public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
    width *= SCALE;
    height *= SCALE;
    x *= SCALE;
    y *= SCALE;
    // Source offsets are scaled too, so callers give them in the logical units that getImageWidth
    // returns.
    srcX *= SCALE;
    srcY *= SCALE;
    this.graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
  }

  public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    arcWidth *= SCALE;
    arcHeight *= SCALE;
    this.graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public final void fillRect(int x, int y, int width, int height) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    this.graphics.fillRect(x, y, width, height);
  }

  public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    arcWidth *= SCALE;
    arcHeight *= SCALE;
    this.graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public final int getOriginX() {
    // Undoes the scaling that translate applies.
    return this.graphics.getTranslateX() / SCALE;
  }

  public final int getOriginY() {
    return this.graphics.getTranslateY() / SCALE;
  }

  public static int getImageWidth(Image image) {
    return image.getWidth() / SCALE;
  }

  public static int getImageHeight(Image image) {
    return image.getHeight() / SCALE;
  }

  /** Draws the whole image on g, placed by the anchor and turned by the transform (Sprite.TRANS_*). */
  public static void draw(ScaledGraphics g, Image image, int x, int y, int transform, int anchor) {
    g.drawRegion(image, 0, 0, getImageWidth(image), getImageHeight(image), transform, x, y, anchor);
  }

  /**
   * Draws the frame of the image that Registry.images holds under the id, as a strip of square
   * frames; nothing when there is no such image.
   */
  public static void drawSprite(ScaledGraphics g, int imageId, int x, int y, int anchor, int frame) {
    Image image = (Image) Registry.images.get(String.valueOf(imageId));
    if (image != null) {
      int size = getImageHeight(image);
      // Picks the frame's column, wrapping the index; e.g. a 96x32 image has 3 frames of 32, so
      // frame 4 gives 4 % 3 = 1 and srcX 32. Math.max keeps the count at least 1 when the image is
      // narrower than tall.
      g.drawRegion(image, frame % Math.max(1, getImageWidth(image) / size) * size, 0, size, size, 0, x, y, anchor);
    }
  }

  /** Has the canvas painted again. */
  public static void refresh() {
    MainCanvas.getInstance().repaint();
  }

  public final void setClip(int x, int y, int width, int height) {
    x *= SCALE;
    y *= SCALE;
    width *= SCALE;
    height *= SCALE;
    this.graphics.setClip(x, y, width, height);
  }

  public final void setColor(int color) {
    // Colors are not coordinates and pass through unscaled.
    this.graphics.setColor(color);
  }

  public final void translate(int x, int y) {
    x *= SCALE;
    y *= SCALE;
    this.graphics.translate(x, y);
  }
}
