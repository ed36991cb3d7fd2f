/**
 * Builds an empty entries array whose length depends on the category: the constructor looks it up
 * in the static indices table, so category 0 gives 8 slots, 1 gives 18, 2 gives 10 and 3 gives 2.
 */
public final class EntryTable {
  private static int[] indices = new int[6];

  static {
    indices[0] = 8;
    indices[1] = 1;
    indices[2] = 18;
    indices[3] = 2;
    indices[4] = 10;
    indices[5] = 3;
  }

  public Entry[] entries;

  private static boolean matches(int value, int expected) {
    return value == expected;
  }

  // The table size depends on the category passed in.
  public EntryTable(int category) {
    // Any other category leaves entries null.
    if (category == 0) {
      entries = new Entry[indices[0]];
    }
    if (matches(category, indices[1])) {
      entries = new Entry[indices[2]];
    }
    if (matches(category, indices[3])) {
      entries = new Entry[indices[4]];
    }
    if (matches(category, indices[5])) {
      entries = new Entry[indices[3]];
    }
  }
}
