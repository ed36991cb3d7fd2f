public final class SegmentProcessor
    extends ProcessorBase
{
    public final void process()
    {
        byte b;
        // With bit 1 set, sprites move only when bit 2 is set and bit 3 is clear; any other
        // combination leaves them untouched this call.
        if (isBitSet(b = flags, 1))
        {
            if (isBitSet(b, 2) && !isBitSet(b, 3))
            {
                SegmentProcessor self = this;
                for (int i = CONSTANTS[1]; !isAtLeast(i, self.itemCount); i++)
                {
                    Sprite sprite = (Sprite) self.items.elementAt(i);

                    // move by layer, removing sprites past the right edge and wrapping them vertically
                    sprite.x += (sprite.layer + CONSTANTS[11]) * CONSTANTS[4];
                    // Shift binds looser than addition, so this is (layer + CONSTANTS[11]) <<
                    // CONSTANTS[11].
                    sprite.y += sprite.layer + CONSTANTS[11] << CONSTANTS[11];

                    if (isGreater(sprite.x / CONSTANTS[2],
                            Camera.scrollX + Display.width - (CONSTANTS[7] - sprite.layer) * CONSTANTS[15]))
                    {
                        self.removeSprite(sprite);
                    }
                    // The layer-dependent offset makes each layer wrap against a different
                    // apparent viewport top.
                    int offset = Viewport.top * (CONSTANTS[9] - sprite.layer) * CONSTANTS[5] / CONSTANTS[14];
                    if (sprite.y / CONSTANTS[2] + offset < Viewport.top - CONSTANTS[2])
                    {
                        // Positions are stored scaled by CONSTANTS[2], so the wrap distance is
                        // scaled the same way; comparisons divide first to get screen units.
                        sprite.y += (Display.height + CONSTANTS[5]) * CONSTANTS[2];
                    }
                    if (isGreater(sprite.y / CONSTANTS[2] + offset, Viewport.top + Display.height + CONSTANTS[2]))
                    {
                        sprite.y -= (Display.height + CONSTANTS[5]) * CONSTANTS[2];
                    }
                }
            }
        }
        else
        {
            SegmentProcessor self = this;
            for (int i = CONSTANTS[1]; !isAtLeast(i, self.itemCount); i++)
            {
                Sprite sprite = (Sprite) self.items.elementAt(i);

                sprite.x += CONSTANTS[2];
                sprite.y += sprite.ySpeed * CONSTANTS[2];

                // advance the animation frame, wrapping at the frame count
                if (isAtLeast(sprite.frame += CONSTANTS[11], sprite.frameCount))
                {
                    sprite.frame = CONSTANTS[1];
                }
                if (sprite.x / CONSTANTS[2] > Camera.scrollX + Display.width - (CONSTANTS[7] - sprite.layer) * CONSTANTS[6]
                        || !isAtLeast(sprite.y / CONSTANTS[2], Viewport.top - Display.margin)
                        || isGreater(sprite.y / CONSTANTS[2], Viewport.top + Display.height + Display.margin))
                {
                    self.removeSprite(sprite);
                }
            }
        }
    }
}
