/**
 * The modules' settings: Auto attack's skills and return to its spot, how many characters one
 * attack takes, whether a finished task is reported (enabled), and a count the game keeps.
 */
public final class Config {
    /**
     * One instance; AutoTask.settings holds this same object.
     */
    private static final Config instance = new Config();
    public static boolean noReturn;
    public static boolean useSkills;
    // the skills Auto attack uses, as Integer ids
    public static SyncVector skills = new SyncVector();
    public boolean enabled = true;
    /**
     * At most this many characters per attack, 3 until changed.
     */
    public int maxTargets = 3;
    public int count;

    public static Config getInstance() {
        return instance;
    }
}
