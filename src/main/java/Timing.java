public final class Timing {

	public Counter counter;

	public int count;

	/**
	 * Lazily built label: the counter's label with "#" replaced by the count
	 */
	private String cachedLabel;

	// Counter counts whose label shows the count divided by 1000
	private static int[] THRESHOLDS = new int[] { 62, 64, 70 };

	private static boolean differs(int a, int b) {
		if (a != b) {
			return true;
		}
		return false;
	}

	public final String label() {
		// Built once, so later changes to count or counter never refresh the returned label.
		if (cachedLabel == null) {
			if (differs(counter.count, THRESHOLDS[0])
					&& differs(counter.count, THRESHOLDS[1])
					&& differs(counter.count, THRESHOLDS[2])) {
				cachedLabel = StringUtil.format(counter.label, "#", String.valueOf(count));
			} else {
				// Example: count 1500 gives "1.5", so the label shows a decimal point.
				float s = count / 1000.0f;
				cachedLabel = StringUtil.format(counter.label, "#", String.valueOf(s));
			}
		}
		return cachedLabel;
	}
}
