public final class Cursor {// a positionable token sequence

	// Tuning limits
	private static int[] limits = { 1, 50, 0, 160 }; //HISTORY, MAXTOKENS, MOVETO, CHUNKSIZE

	public String text;
	public int index;
	public long offset;
	public SyncVector tokens;//all tokens sequence
	// where Solver reads the cursor on its two axes
	public static float primaryPosition;
	public static float secondaryPosition;
	public static float secondaryOffset;

	public Cursor(String text, int index) {
		this.tokens = new SyncVector();
		this.offset = 0;
		this.text = text;
		this.index = index;
	}

	public final void scan(String newText) {//extend the token sequence from a chunk of text
		int moveTo = limits[2];

		if (Trace.tracing) {
			Cursor cur = Editor.current().next();
			// moveTo becomes nonzero only when this cursor is the editor's next one and the mark
			// sits on its last token.
			if (cur == this && Trace.mark == tokens.size() - limits[0]) {
				moveTo = limits[0];
			}
		}
		SyncVector chunkTokens = Chunks.Splitter.split(newText, limits[3]);

		for (int k = limits[2]; k < chunkTokens.size(); k++) {
			tokens.addElement(chunkTokens.elementAt(k));
		}
		if (moveTo != 0) Trace.trace().adjust();
		trimTokens();
	}

	final void trimTokens() { // keep at most MAXTOKENS tokens, preserving the first HISTORY ones
		while (tokens.size() > limits[1]) {
			// Removing at index HISTORY keeps the first token and drops the oldest ones after it;
			// for example, 53 tokens lose three, leaving 50.
			tokens.removeElementAt(limits[0]);
		}
	}
}
