/**
 * A one-line message ticker that shows one message at a time in a clipped box near the bottom of
 * the screen. addToken and addSimple queue text after mergeWithRecent drops or merges repeats.
 * update, called once per tick, moves the shown message through its states, and paint draws it at
 * textX. All state is static and shared by these methods.
 */
public final class TokenUtil {
	/**
	 * Resting x of the text; 1 on 128-wide screens, otherwise 2, and paint sets it to panel x + 2
	 * in wide layout.
	 */
	private static int textStartX;
	private static int textWidth;
	/**
	 * Starts at 5 so the first update takes a message from the queue.
	 */
	private static int state;
	private static int boxHeight;
	/**
	 * Message being shown; null when the ticker is idle.
	 */
	private static Token current;
	private static SyncVector items;
	/**
	 * Current x of the text, moved by update.
	 */
	private static int textX;
	private static int[] offsets;
	/**
	 * Tick counter for the hold and pause states.
	 */
	private static int ticks;
	static {
		offsets = new int[22];
		offsets[0] = 40;
		offsets[1] = 5;
		offsets[2] = 2;
		offsets[3] = 20;
		offsets[4] = 23;
		offsets[5] = 450;
		offsets[6] = 130;
		offsets[7] = 260;
		offsets[8] = 80;
		offsets[9] = 160;
		offsets[10] = 10;
		offsets[11] = 60;
		offsets[12] = 0;
		offsets[13] = 4;
		offsets[14] = 8;
		offsets[15] = 3;
		offsets[16] = 1;
		offsets[17] = 6;
		offsets[18] = 128;
		offsets[19] = 7;
		offsets[20] = 48;
		offsets[21] = 57;
		items = new SyncVector();
		state = offsets[1];
		textStartX = offsets[2];
		boxHeight = offsets[3];
	}

	public static boolean isEmptyItems() {
		// True only while idle with nothing queued; a message that is sliding, held or scrolling
		// counts as not empty.
		if (equal(state, offsets[1]) && items.size() == 0) {
			return true;
		}
		return false;
	}

	private static boolean lessThan(int i, int n) {
		if (i < n) {
			return true;
		}
		return false;
	}

	/**
	 * duration is the number of update ticks the message is held before it scrolls out.
	 */
	public static void addToken(String text, int duration, TextFont font) {
		if (!mergeWithRecent(text) && !Options.hideMessages) {
			if (equal(MainCanvas.screenWidth, offsets[18])) {
				textStartX = offsets[16];
			}
			items.addElement(new Token(text, font, duration));
			// only the newest pending message is kept
			if (greaterThan(items.size(), offsets[16])) {
				items.removeElementAt(offsets[12]);
			}
		}
	}

	private static boolean greaterOrEqual(int i, int n) {
		if (i >= n) {
			return true;
		}
		return false;
	}

	private static boolean notEqual(int i, int n) {
		if (i != n) {
			return true;
		}
		return false;
	}

	public static void addSimple(String text) {
		if (!mergeWithRecent(text) && !Options.hideMessages) {
			if (equal(MainCanvas.screenWidth, offsets[18])) {
				textStartX = offsets[16];
			}
			items.addElement(new Token(text));
			// Same one-entry limit as addToken.
			if (greaterThan(items.size(), offsets[16])) {
				items.removeElementAt(offsets[12]);
			}
		}
	}

	private static boolean greaterThan(int i, int n) {
		if (i > n) {
			return true;
		}
		return false;
	}

	public static void paint(ScaledGraphics g) {
		int x = textStartX;
		int y = MainCanvas.screenHeight - offsets[4];
		int width = MainCanvas.screenWidth;
		// Wide screens of at least 450 get x=130 and width=screenWidth-260 (480 gives a width of
		// 220); narrower ones get x=80 and width=screenWidth-170.
		if (MainCanvas.wideLayout) {
			if (greaterOrEqual(MainCanvas.screenWidth, offsets[5])) {
				x = offsets[6];
				width = MainCanvas.screenWidth - offsets[7];
			} else {
				x = offsets[8];
				width = MainCanvas.screenWidth - offsets[9] - offsets[10];
			}
			y = MainCanvas.screenHeight - offsets[11];
			// This side effect moves update's slide target to the panel.
			textStartX = x + offsets[2];
		}
		// Nothing is drawn while an overlay has content.
		if (current != null && (MainCanvas.overlay == null || MainCanvas.overlay.content == null)) {
			// Clears the clip left by the previous frame before drawing the background.
			g.setClip(offsets[12], offsets[12], MainCanvas.screenWidth, MainCanvas.screenHeight);
			if (MainCanvas.wideLayout) {
				PanelPainter.drawPanel(x, y - offsets[13], width + offsets[10], boxHeight + offsets[14], g);
			} else {
				g.setColor(offsets[12]);
				g.fillRect(x - offsets[2], y, width + offsets[2], boxHeight);
			}
			// Clipped so text that scrolls past the box is cut off.
			g.setClip(x, y, width, boxHeight);
			current.font.drawString(g, current.text, textX, y + offsets[15], offsets[12]);
		}
	}

	private static boolean equal(int i, int n) {
		if (i == n) {
			return true;
		}
		return false;
	}

	// State machine: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take next message
	public static void update() {
		if (state == 0) {
			// Moves a third of the gap each tick; once the gap is under 3, integer division can
			// stall, so the text snaps to textStartX+2. With textStartX=2 and textX=128, textX
			// becomes 86, then 58, and so on.
			if (lessThan((textX += (textStartX - textX) / offsets[15]) - textStartX, offsets[15])) {
				textX = textStartX + offsets[2];
				state = offsets[2];
				ticks = offsets[12];
				return;
			}
		} else if (equal(state, offsets[2])) {
			// Stays for duration+1 ticks.
			if (greaterThan(ticks += offsets[16], current.duration)) {
				state = offsets[15];
				ticks = offsets[12];
				return;
			}
		} else if (equal(state, offsets[15])) {
			// Moves 2 px while the text's right end is still past screenWidth-20, then 6 px.
			if (lessThan(textX + textWidth, textStartX + MainCanvas.screenWidth - offsets[3])) {
				textX -= offsets[17];
			} else {
				textX -= offsets[2];
			}
			if (lessThan(textX + textWidth, textStartX)) {
				state = offsets[13];
				ticks = offsets[12];
				return;
			}
		} else if (equal(state, offsets[13])) {
			// Pauses for 11 ticks.
			if (greaterThan(ticks += offsets[16], offsets[10])) {
				state = offsets[1];
				ticks = offsets[12];
				return;
			}
		} else if (equal(state, offsets[1])) {
			if (items.size() > 0) {
				Token next = (Token) items.firstElement();
				items.removeElementAt(offsets[12]);
				// A repeat of the shown text is dropped; current stays until a later update finds
				// the queue empty.
				if (current != null && next.text.equals(current.text)) {
					return;
				}
				current = next;
				textWidth = next.font.stringWidth(current.text);
				ticks = offsets[12];
				state = offsets[12];
				textX = MainCanvas.screenWidth;
				return;
			}
			current = null;
		}
	}

	// Skips duplicates and joins messages that share their first eight characters
	private static boolean mergeWithRecent(String s) {
		// Returns true when s was dropped or appended, so callers do not queue it.
		if (current != null && current.text != null && s.equals(current.text)) {
			return true;
		}
		if (items.size() > 0 && s.equals(((Token) items.lastElement()).text)) {
			return true;
		}
		if (lessThan(s.length(), offsets[14])) {
			return false;
		}
		// Merges only while the message slides in or is held. With "Picked up 3 arrows" shown,
		// "Picked up 5 arrows" stops the loop at the digit '5' (index 10), giving "Picked up 3
		// arrows, 5 arrows".
		if (current != null && current.text != null && lessThan(state, offsets[15])
				&& greaterOrEqual(current.text.length(), offsets[14])
				&& s.substring(offsets[12], offsets[14]).equals(current.text.substring(offsets[12], offsets[14]))) {
			int i;
			// skip the common non-digit prefix
			for (i = offsets[19]; lessThan(i, s.length()) && lessThan(i, current.text.length())
					&& (!greaterOrEqual(s.charAt(i), offsets[20]) || greaterThan(s.charAt(i), offsets[21]))
					&& !notEqual(s.charAt(i), current.text.charAt(i)); i++) {
			}
			String suffix = s.substring(i, s.length());
			current.text = new StringBuffer().append(current.text).append(", ").append(suffix).toString();
			// The width is recomputed so the scroll-out test sees the longer text, and the hold
			// restarts; a message that is sliding in stops where it is.
			textWidth = current.font.stringWidth(current.text);
			state = offsets[2];
			ticks = offsets[12];
			return true;
		}
		String last;
		// Otherwise the same prefix merge is tried with the queued message.
		if (items.size() > 0
				&& greaterOrEqual((last = ((Token) items.lastElement()).text).length(), offsets[14])
				&& s.substring(offsets[12], offsets[14]).equals(last.substring(offsets[12], offsets[14]))) {
			int i;
			for (i = offsets[19]; lessThan(i, s.length()) && lessThan(i, last.length())
					&& (!greaterOrEqual(s.charAt(i), offsets[20]) || greaterThan(s.charAt(i), offsets[21]))
					&& !notEqual(s.charAt(i), last.charAt(i)); i++) {
			}
			String suffix = s.substring(i, s.length());
			((Token) items.lastElement()).text = new StringBuffer(String.valueOf(last)).append(", ").append(suffix).toString();
			return true;
		}
		return false;
	}
}
