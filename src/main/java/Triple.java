/**
* Class Triple holding three ints
*/
public final class Triple {
	public int first;
	public int second;
	public int third;
	
	/**
	 * Arguments come as second, first, third, not in field order.
	 */
	public Triple(int second, int first, int third) {
		this.second = second;
		this.first = first;
		this.third = third;
	}
	/**
	 * Takes second before first and leaves third at its default 0.
	 */
	public Triple(int second, int first) {
		this.second = second;
		this.first = first;
	}
}
