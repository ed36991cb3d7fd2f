/*
 * Draws the layer's effect entries onto the screen after resetting translation and clipping to a
 * screen-sized rectangle. The state byte chooses the mode. In one range, each entry with a
 * positive value is drawn as a number. Otherwise each entry is drawn as an animated sprite. Entry
 * positions are divided by constants[2] and shifted by the Camera scroll to get screen
 * coordinates.
 */
import javax.microedition.lcdui.Graphics;

public final class EffectLayer
        extends Layer {

    public final void paint(Graphics other) {
        // Undo any translation before setting the clip.
        other.translate(-other.getTranslateX(),
                -other.getTranslateY());
        other.setClip(constants[1],
                constants[12],
                MainCanvas.screenWidth,
                constants[13]
                + MainCanvas.screenHeight);
        // state is read once into flag so every test below sees the same value.
        byte flag;
        if (isAtLeast(flag = state,
                1)) {
            // Numbers are drawn only when the flag passes the second check and fails the third;
            // other flags that pass the first check draw nothing.
            if (isAtLeast(flag,
                    2)
                    && !isAtLeast(flag,
                    3)) {
                for (int index = constants[1]; !hasReached(index,
                        entryCount); index++) {
                    Effect entry;
                    if ((entry = (Effect) entries.elementAt(index)).value
                            > 0) {
                        // Layout is created lazily on first use so its spacing is available here.
                        if (Layout.instance == null) {
                            Layout.instance = new Layout();
                        }
                        // The offset grows as value falls below constants[9], is scaled by
                        // spacing, constants[5] and constants[14], then is made screen-relative.
                        int offset = Layout.instance.spacing
                                * (constants[9]
                                - entry.value)
                                * constants[5]
                                / constants[14]
                                - Camera.scrollX;
                        NumberPainter.draw(entry.value,
                                offset
                                + entry.x
                                / constants[2],
                                entry.y
                                / constants[2]
                                - Camera.scrollY,
                                constants[9],
                                constants[1],
                                other);
                    }
                }
            }
        } else {
            for (int index = constants[1]; !hasReached(index,
                    entryCount); index++) {
                Effect entry = (Effect) entries.elementAt(index);
                // The frame index splits duration into constants[8] equal steps using integer
                // division, so duration must be at least constants[8] or the divisor is zero.
                SpritePainter.draw(entry.timer
                        / (entry.duration
                        / constants[8]),
                        entry.x
                        / constants[2]
                        - Camera.scrollX,
                        entry.y
                        / constants[2]
                        - Camera.scrollY,
                        constants[1],
                        constants[7],
                        other);
            }
        }
    }

    /**
     * Equal values give false.
     */
    private static boolean isGreater(int first,
            int second) {
        if (first > second) {
            return true;
        }
        return false;
    }
}
