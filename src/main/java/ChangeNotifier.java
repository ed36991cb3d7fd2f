/**
 * Tells the screen that StringRegistry's list has changed: the canvas repaints.
 */
final class ChangeNotifier {
    static void notifyChanged() {
        MainCanvas canvas = MainCanvas.getInstance();
        // Null until MainCanvas is built; a change before then repaints nothing.
        if (canvas != null) {
            canvas.repaint();
        }
    }
}
