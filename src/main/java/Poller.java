public final class Poller implements Runnable
{
    /**
     * Index 0 and 5 bound i to 15..29; index 1 is the location looked up, and index 2 is the
     * per-axis drift limit.
     */
    private static int[] limits = new int[] {
	15,
	13,
	22,
	-1,
	0,
	30
    };

    Poller()
    {
    }

    private static boolean reached(int value, int limit)
    {
	if (value >= limit)
	  {
	    return true;
	  }
	else
	  {
	    return false;
	  }
    }

    public final void run()
    {
	/* Instead of using timers, set up polling. */
	int i = limits[0];
	for ( ; !reached(i, limits[5]); i = i + 1)
	  {
	    Char entry;
	    // This is skipped when i equals Session.step or location 13 is missing; the object scan
	    // below still runs.
	    if (Session.step
		!= i
		&& (entry = Scene.findLocation(limits[1]))
		!= null)
	      {
		/* Walk back to the location once the current one has
		 * drifted too far away from it.
		 */
		if (Math.abs(entry.x - Char.getMyChar().x)
		    > limits[2]
		    || Math.abs(entry.y - Char.getMyChar().y)
		    > limits[2]) 
		  {
		    Char.getMyChar().moveTo(entry.x, entry.y);
		  }
		
		Controller.get()
		  .select(i, limits[3]);
		Session.update();
		try
		  {
		    Thread.sleep(100L);
		  }
		catch (InterruptedException e)
		  {
		  }
	      }

	    /* Stop as soon as an active object with a count and a state shows up. */
	    int j = limits[4];
	    for (; (!reached(j, Scene.objects.size()));
		 j = j + 1)
	      {
		SceneObject other;
		if ((other = (SceneObject) Scene.objects.elementAt(j)).active
		    && other.count > 0
		    && other.state != 0)
		  {
		    return;
		  }
	      }
	  }
    }
}
