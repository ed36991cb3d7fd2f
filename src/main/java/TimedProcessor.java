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

    /**
     * A Settings override always wins over the stored field.
     */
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

    public final void process(int n, int length, ScaledGraphics painter) {
        ScaledGraphics.drawSprite(painter, this.context.imageId, n, length, table[0], Engine.frameCount);
        final long n2 = System.currentTimeMillis() - this.startMillis;
        if (n2 < this.timeoutMillis) {
            painter.setColor(table[1]);
            // alternate colour while finished
            if (this.finished && Engine.frameCount % table[2] > table[3]) {
                painter.setColor(table[4]);
            }
            // the bar shrinks as the timeout elapses
            final int index2 = (int)(n2 * 18L / this.timeoutMillis);
            painter.fillRect(n - table[5], length - table[5] + index2, table[6], table[6] - index2);
        }
        else {
            // Past the timeout only the sprite is drawn, and finished is cleared.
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
