/**
 * Keeps public numeric fields that one of two constructors seeds and update later rewrites. Both
 * constructors set label from TokenConverter.convert of the tail short, and checksum and limit are
 * differences shifted right by shifts[1].
 */
public final class ValueCodec
{
	public Token     label;
	public Cursor    cursor;
	public byte      code;
	public int       offset;
	public int       limit;
	public int       checksum;
	public int       count;
	public long      total;
	public int       width;
	public int       height;
	public int       depth;
	public boolean ready = false;


	private static int[] shifts = new int[4];

	static
	{
		shifts[0] = 0;
		shifts[1] = 2;
		shifts[2] = 5;

		shifts[3] = 1;
	}

	public final void update(
		int head,
		int tail)
	{
		// Subtraction binds tighter than >>, so this is (head - depth) >> 2: head 10, depth 2
		// gives 2, and negative differences round down.
		checksum = head -
			depth >>
			shifts[1];


		limit = tail -
			count >>
			shifts[1];

		height = head;


		offset = tail;
		// code becomes 2 here; the four-argument constructor sets 1.
		code = (
			byte)
			shifts[1];
	}

	public ValueCodec(
		short head,
		short tail, 
		int start,
		int stop,
		int step,
		int extra)
	{
		total = 0;
		width = head;
		label = TokenConverter.convert(
			tail);

		height = step;
		depth = step;
		count = stop;

		offset = extra;
		checksum = step -
			start >>
			shifts[1];

		// limit starts at shifts[2], which is 5.
		limit = shifts[2];
	}

	public ValueCodec(
		short head, 
		short tail, 
		int start, 
		int stop)
	{
		total = 0;
		width = head;
		label = TokenConverter.convert(
			tail);

		height = start;
		depth = start;
		offset = stop;
		count = stop;
		code = (byte)
			shifts[3];

	}


}
