/**
 * Updates the current Tile screen from the view's surface every 20 ms, starting at the static
 * shared frameIndex value, until frameCount is reached.
 */
public final class Animator implements Runnable
{
    private final GameView view;
    
    private static int[] frameIndex = new int[1];
    
    public final void run()
    {
        try
        {
            for (int i = frameIndex[ 0 ]; i < this.view.frameCount; i++)
            {
                if (Timeline.remaining() <= 0) return;
                // Both checks run before each step, so the loop also stops when the timeline runs
                // out or the screen leaves Tile.
                if (!(MainCanvas.currentScreen instanceof Tile)) return;
                
                ((Tile) MainCanvas.currentScreen).update( this.view.surface );
                
                Thread.sleep(20);
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt during the sleep ends the run without error.
            return;
        }
    }
    
    Animator(final GameView view)
    {
        this.view = view;
    }
}
