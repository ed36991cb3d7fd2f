/**
 * Draws a sprite with a countdown bar over it, timed by startMillis and timeoutMillis against the
 * system clock; the bar appears only while the timeout has not passed, and finished is cleared
 * once it has. Each resolve method returns a Settings override when its flag is set, otherwise a
 * field of this object.
 */
public final class TimedProcessor {
    public Source[] sourceArray;
    public ProcessorContext context;
    public long startMillis;
    public int offsetA;
    public int offsetB;
    public short count;
    public int timeoutMillis;
    public boolean finished;
    private static int[] table;
    public int index;
    public int position;
    public int lengthA;
    public int lengthB;

    public TimedProcessor() {
        this.finished = false;
    }

    public final int resolveIndex() {
        if (Settings.overrideIndex) {
            return Settings.indexOverride;
        }
        return this.offsetA;
    }

    public final int resolveLength() {
        if (Settings.overrideLength) {
            return Settings.lengthOverride;
        }
        return this.position;
    }

    public final boolean isWithinTimeout() {
        return System.currentTimeMillis() - this.startMillis < this.timeoutMillis;
    }

    public final void process(int x, int y, ScaledGraphics painter) {
        // The sprite is drawn on every call, even after the timeout.
        ScaledGraphics.drawSprite(painter, this.context.imageId, x, y, table[0], Engine.frameCount);
        final long elapsed = System.currentTimeMillis() - this.startMillis;
        if (elapsed < this.timeoutMillis) {
            painter.setColor(table[1]);
            // alternate colour while finished
            if (this.finished && Engine.frameCount % table[2] > table[3]) {
                painter.setColor(table[4]);
            }
            // the bar shrinks as the timeout elapses
            final int shrink = (int)(elapsed * 18L / this.timeoutMillis);
            painter.fillRect(x - table[5], y - table[5] + shrink, table[6], table[6] - shrink);
        }
        else {
            // Clearing the flag stops the colour alternation.
            this.finished = false;
        }
    }

    public final int resolveFlag() {
        if (Settings.overrideFlag) {
            return Settings.flagOverride;
        }
        return this.index;
    }

    static {
        (TimedProcessor.table = new int[8])[0] = 0;
        TimedProcessor.table[1] = 3355443;
        TimedProcessor.table[2] = 6;
        TimedProcessor.table[3] = 2;
        TimedProcessor.table[4] = 4473924;
        TimedProcessor.table[5] = 9;
        TimedProcessor.table[6] = 18;
        TimedProcessor.table[7] = 1;
    }
}
