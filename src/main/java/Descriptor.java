/**
 * Descriptor holds public record fields filled by one of two constructors, each setting a
 * different subset, plus two checks of kind against bounds in a shared static table. The static
 * initializer fills that table when the class loads, before either check can run.
 */
public final class Descriptor {
	public int offset;
	public int length;
	public int kind;
	public String name;
	public int count;
	public String label;
	public int flags;

	/**
	 * Level, code, start, title and enabled keep their defaults here.
	 */
	public Descriptor(byte kind,
					  int length, int offset, String name, String label, int count, int flags) {
		this.offset = offset;
		this.length = length;
		this.kind = kind;
		this.name = name;
		this.label = label;
		this.count = count;
		this.flags = flags;
	}

   
   public byte level;
   public byte code;
   public short start;
   /**
    * Indices 3 and 4 give the inclusive range 23 to 25, and index 0 gives the upper bound 15.
    */
   private static int[] limits;
   public String title;
   public boolean enabled;
   
   static {
      (Descriptor.limits = new int[5])[0] = 15;
      Descriptor.limits[1] = 1;
      Descriptor.limits[2] = 0;
      Descriptor.limits[3] = 23;
      Descriptor.limits[4] = 25;
   }
   
   /**
    * Kind 24 returns true; kind 26 fails the upper bound.
    */
   public final boolean isWithinRange() {
      if (this.kind >= Descriptor.limits[3] &&
            lessOrEqual(this.kind, Descriptor.limits[4])) {
         return true;
      }
      return false;
   }
   
   private static boolean lessOrEqual(final int value, final int max) {
      if (value <= max) {
         return true;
      }
      return false;
   }
   
   /**
    * Name, count and flags keep their defaults of null, 0 and 0.
    */
   public Descriptor(final short start, final byte kind, final byte level, final String label, final String title,
         final byte code, final short offset, final short length, final boolean enabled) {
      this.start = start;
      this.kind = kind;
      this.level = level;
      this.label = label;
      this.title = title;
      this.code = code;
      this.offset = offset;
      this.length = length;
      this.enabled = enabled;
   }
   
   /**
    * Kinds 0 through 15 return true; -1 or 16 return false.
    */
   public final boolean isNonNegativeWithinLimit() {
      if (this.kind >= 0 && lessOrEqual(this.kind, Descriptor.limits[0])) {
         return true;
      }
      return false;
   }
}
