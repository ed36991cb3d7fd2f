public final class Descriptor {
	public int offset;
	public int length;
	public int kind;
	public String name;
	public int count;
	public String label;
	public int flags;

	/**
	 * Arguments run kind, length, offset, unlike field order; byte kind sign-extends to int.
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
}
