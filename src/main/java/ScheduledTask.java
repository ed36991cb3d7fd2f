/**
 * Keeps frame animations in the shared TaskBase.tasks list: each static schedule method binds a
 * new task to a TaskTable slot and either a fixed point or a Char. process draws the current frame
 * relative to that point, and tick advances the frame and decides when to remove the task. A task
 * with a deadline loops until that time; otherwise weight counts the loops left.
 */
public final class ScheduledTask extends TaskBase { 

  /**
   * When set, process copies this Char's x and y into start and end on every call, so the drawing
   * follows it.
   */
  private Char owner; 
  /**
   * Zero marks a counted task; only scheduleFor sets a time.
   */
  private long deadline = 0;
  private int ticks; 

  private int start;  
  private int end; 
  /**
   * The static block runs at class load, before any instance, so this reads 1.
   */
  private int state = limits[0];
  private short weight = (short)limits[1]; 
  private TaskList list; 
  
  private static boolean isAtLeast(int value, int limit) { 
    return value >= limit; 
  } 

  private static int [] limits; 
  static { 
    limits = new int [7]; 
    limits[0] = 1; 
    limits[1] = 0; 
    limits[2] = 1000; 
    limits[3] = 2; 
    limits[4] = 3; 
    limits[5] = 120; 
    limits[6] = 11; 
  } 

  public final void process(ScaledGraphics g) { 
    if (this.owner != null) { 
      this.start = owner.x;  
      this.end = owner.y; 
    }  
    // The locals shadow the fields, so frame offsets never change the stored anchor.
    int start = this.start + list.frames[ticks].offsetX * state;
    int end = this.end + list.frames[ticks].offsetY;

    if (Engine.isVisible(start, end)) {  
      ScaledGraphics.draw(g, list.frames[ticks].image, start, end,  
          isEqual(state, limits[0]) ? limits[1] : limits[3], limits[4]);   
    }  
  }  

  public static void schedule(int length, int size, int weight, int next) {  
    ScheduledTask schedule = new ScheduledTask(); 
    schedule.list = TaskTable.slots[length];  
    schedule.start = size;  
    schedule.end = weight;  
    schedule.weight = (short)next;  
    TaskBase.tasks.addElement(schedule);  
  } 

  public static void scheduleFor(int length, Char given, int offset) { 
    ScheduledTask schedule = new ScheduledTask();
    schedule.list = TaskTable.slots[length];  
    schedule.owner = given; 
    // offset 3 gives a deadline 3000 ms after now.
    schedule.deadline = System.currentTimeMillis()  
        + (offset * limits[2]); 
    TaskBase.tasks.addElement(schedule);  
  }  

  public static void scheduleEntry(int length, int size, int weight, int owner, byte numElements) {  
    ScheduledTask schedule = new ScheduledTask();
    schedule.list = TaskTable.slots[length];  
    schedule.start = size;  
    schedule.end = weight;  
    schedule.weight = (short)owner;  
    schedule.state = numElements;  
    TaskBase.tasks.addElement(schedule);  
  } 

  public static void scheduleNode(int length, Char given, int offset) {   
    ScheduledTask schedule = new ScheduledTask();
    schedule.list = TaskTable.slots[length];  
    schedule.owner = given; 
    schedule.weight = (short)offset; 
    TaskBase.tasks.addElement(schedule);  
  } 

  public final void tick() {  
    // timed task: loops its frames until the deadline has passed
    if (deadline != 0) {  

      this.ticks += limits[0];  

      if (isAtLeast(this.ticks, list.frames.length)) { 
        this.ticks = limits[1]; 
      }  

      if (System.currentTimeMillis() - deadline > 0)  
      {  
        // Ending a task whose slot id equals limits[5] clears Engine.enabled.
        if (isEqual (list.id, limits[5]))   
        {   
          Engine.enabled = false; 
        }   

        TaskBase.tasks.removeElement(this);   
      }   
    }   

    // counted task: weight holds the remaining number of loops
    else  
    {  
      // With weight 2 and four frames, ticks reaching 4 drops weight to 1 and resets ticks; the
      // next pass drops it to 0 and removes the task, so two loops play.
      this.ticks += limits[0];  

      if (isAtLeast(this.ticks, list.frames.length))   
      {   
        this.weight -= limits[0];   

        if (this.weight <= 0)
        { 
          if (isEqual(list.id, limits[5]))  
          {  
            Engine.enabled = false;  
          } 

          TaskBase.tasks.removeElement(this);  
        } 
        else   
        {  
          this.ticks = limits[1];  
        }  
      } 
    }  

    // Runs on every eleventh frame only, dropping tasks whose Char has left MainCanvas.chars.
    if (Engine.frameCount % limits[6] == 0 && 
        owner != null &&  
        owner != Char.getMyChar() &&
        ! MainCanvas.chars.contains(owner))  
    {  
      TaskBase.tasks.removeElement(this);   
    }   
  } 

  private static boolean isEqual(int value, int limit) {  
    return value == limit;  
  }  
}
