public final class StringRegistry {
	private static int[] pool;
	public static SyncVector list;
	
	static
	{
		pool = new int[2];
		pool[0] = 12;
		pool[1] = 0;
		StringRegistry.list = new SyncVector();
		StringRegistry.list.removeAllElements();
	}
	
	public static void clearList()
	{
		StringRegistry.list.removeAllElements();
		// Listeners are notified even when the list was already empty.
		ChangeNotifier.notifyChanged();
	}
	
	// Registers the string once; listeners are notified only when it was new
	public static void add(String value)
	{
		if(!StringRegistry.list.contains(value))
		{
			StringRegistry.list.addElement(value);
			ChangeNotifier.notifyChanged();
		}
	}
	
	// Returns a copy of the entries, each prefixed with its index ("0. first")
	public static SyncVector numbered()
	{
		SyncVector r = new SyncVector();
		// Starts at pool[1], which the static block sets to 0, so labels equal list positions.
		int index = StringRegistry.pool[1];
		while(index < StringRegistry.list.size())
		{
			r.addElement(index + ". " + StringRegistry.list.elementAt(index++));
		}
		
		return r;
	}
	
	public static void remove(String key)
	{
		if(StringRegistry.list.contains(key))
		{
			// add keeps entries unique, so one removal suffices.
			StringRegistry.list.removeElement(key);
			ChangeNotifier.notifyChanged();
		}
	}
	
	public static boolean contains(String value)
	{
		return StringRegistry.list.contains(value);
	}
}
