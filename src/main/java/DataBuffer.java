/**
 * Holds a buffer's header, payload, footer and blocks as public byte arrays, with cursor, offset,
 * count, ready flag and timestamp fields; only the footer has a setter.
 */
final public class DataBuffer
{
  public BufferNode[] nodes;
  private static int[] limits = new int[] { 4, 0 };

  public byte[] header;
  public byte[] payload;
  public byte[] footer;
  public byte[][] blocks;
  public BufferCursor cursor;
  public int offset;
  public int count;
  public boolean ready;
  public long timestamp;


  public DataBuffer()
  {
    // Cursors are created here but not stored in any field
    new BufferCursor();
    new BufferCursor();
    ready = false;
  }

  public DataBuffer(byte setLater)
  {
    new BufferCursor();
  }

  public void setFooter(byte[] value)
  {
    // A null argument leaves the current footer in place, so this method cannot clear it.
    if (value != null)
    {
      this.footer = value;
    }
  }
}
