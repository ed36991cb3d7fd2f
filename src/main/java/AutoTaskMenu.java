/**
 * Runs the menu task matched to an NPC, opens that NPC's menu and picks the task-list entry whose
 * title matches a fixed string. Completion is judged by a character's level against the first
 * threshold.
 */
public class AutoTaskMenu extends StateUpdater
{
	public AutoTaskMenu()
	{
		super.saveLocate();
	}

	public String toString()
	{
		return "Auto Nhi" + (char)0x1EC7 + "m V" + (char)0x1EE5 + " 10";
	}

	public static void doMenuTaskTalk(int npcId)
	{
        MenuItem m;
        // Does nothing at all when no task matches npcId.
        if ((m = MenuTasks.findTask(npcId)) != null)
        {
        	TaskRunner.run(m.label, m.actionCode);
        	TaskRunner.getState().currentItem = m;
        	Service.getInstance().openMenu(m.npc.id);
        	MenuScreen.closeMenu();

        	// The index j of the first matching entry becomes the option number sent to talkTo,
        	// and the scan stops there.
        	for (int j = 0; j < TaskState.current.taskList.size(); j++)
        	{
        		TaskEntry t;
				if ((t = (TaskEntry) TaskState.current.taskList.elementAt(j)) != null
					&& t.title.equals("N" + (char)0xF3 + "i chuy" + (char)0x1EC7 + "n"))
				{
                	Service.getInstance().talkTo((byte) 0, npcId, j, 0);
                	MenuScreen.finish();
	        		break;
				}
        	}

        	// Cleared whenever a task was found, even if no entry matched.
        	TaskState.current.done = false;
        }
	}

	private static boolean isDifferent(int a, int b)
	{
		if (a != b)
		{
			return true;
		}
		return false;
	}

	private static boolean isZero(int value)
	{
		if (value == 0)
		{
			return true;
		}
		return false;
	}

	private static boolean isNotNull(AbstractBase obj)
	{
		if (obj != null)
		{
			return true;
		}
		return false;
	}

	private static boolean isEqual(int a, int b)
	{
		if (a == b)
		{
			return true;
		}
		return false;
	}

	// True once the runner's level has reached the first threshold
	public boolean isDone(Char runner)
	{
		return isAtLeast(runner.level, thresholds[0]);
	}

	/**
	 * Inclusive: level 10 against minimum 10 returns true.
	 */
	private static boolean isAtLeast(int value, int min)
	{
		if (value >= min)
		{
			return true;
		}
		return false;
	}

}
