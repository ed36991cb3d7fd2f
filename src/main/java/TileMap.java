/**
 * The map the character is on, as the server's last map-join message gave it, and the cave maps
 * seen so far.
 */
public final class TileMap {
    public static int mapId;
    public static int zoneId;
    private static final SyncVector caves = new SyncVector();

    /**
     * Only maps joined with the cave flag count.
     */
    public static boolean isCaveMap(int mapId) {
        return caves.contains(new Integer(mapId));
    }

    static void join(int mapId, int zoneId, boolean cave) {
        TileMap.mapId = mapId;
        TileMap.zoneId = zoneId;
        // Each cave id is kept once; contains compares Integers by value.
        if (cave && !isCaveMap(mapId)) {
            caves.addElement(new Integer(mapId));
        }
    }
}
