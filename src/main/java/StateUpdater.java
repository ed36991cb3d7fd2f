/**
 * Each update ends in one of four ways: it reports completion if the target is done, applies the
 * first byte as a state, outputs the second byte and refreshes graphics, or delegates to
 * onOwnerFull.
 */
public class StateUpdater extends AutoTask {

  public final void update() {
    Char target = Char.getTarget();

    if (isDone(target)) {
      Console.println("Xong!");
      Console.flush();
      return;
    }

    byte first = Console.readFirst();
    byte second = Console.readSecond();
    // Re-reads the target instead of using the local copy, and disables the whole task when its
    // size is not positive.
    if (Char.getTarget().size <= 0) {
      AutoTask.setEnabled(false);
      return;
    }

    //Kiem tra (1): target chua co owner
    if (target.owner == null) {
      if (canApplyState(Inventory.selected, first)) {
        super.applyState(first, table[16], table[7], table[7]);

        return;
      }
      Console.write(second, table[2], table[2]);
      ScaledGraphics.refresh();
      savedZone = table[7];
      return;
    }

    //Kiem tra (2): target da co owner, xet so luong cua owner
    if (hasSpace(target.owner.count, target.owner.slots.length - table[1])) {
      if (canApplyState(Inventory.selected, first)) {
        super.applyState(first, table[16], table[7], table[7]);
        return;
      }
      Console.print(second, table[2], table[2]);
      ScaledGraphics.refresh();
      savedZone = table[7];
      return;
    }

    // Reached only when the target has an owner without space.
    onOwnerFull(target, first, second);
  }

}
