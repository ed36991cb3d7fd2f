public final class Settings {

	public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean active;

    public Settings(int param1, int param2) {
        first = 3;
        third = param1;
        fourth = param2;
        // Both second and fourth start from param2; active always starts false.
        second = param2;
        active = false;
    }
}
