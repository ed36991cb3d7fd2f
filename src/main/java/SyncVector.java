import java.util.Vector;

/**
 * A class supporting atomic access for some of the most
 * frequently used methods of the Vector class. Each method
 * is simply declared to be synchronized, rather than using
 * explicit blocks of synchronized code.
 *
 */
public final class SyncVector extends Vector {

    /**
     * Locks this instance, the same monitor Vector's own methods use, so each call stays atomic
     * against other Vector operations.
     */
    public final synchronized void insertElementAt(Object element, int index) {
        super.insertElementAt(element, index);
    }

    public final synchronized void addElement(Object element) {
        super.addElement(element);
    }

    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public final synchronized boolean removeElement(Object element) {
        return super.removeElement(element);
    }

    /**
     * An index outside the current size throws, as in Vector.
     */
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }
}
