/**
 * Each instance gets its own zero-filled int buffer, sized three by the static initializer.
 */
public final class Sizes {
   
   private static int[] SIZE;
   
   public int[] buffer;
   
   static {
      Sizes.SIZE = new int[1];
      Sizes.SIZE[0] = 3;
   }
   
   public Sizes() {
      this.buffer = new int[Sizes.SIZE[0]];
   }
}
