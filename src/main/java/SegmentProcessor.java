public final class SegmentProcessor
    extends ProcessorBase
{
    public final void process()
    {
        byte b;
        // With bit 1 set, sprites move only when bit 2 is set and bit 3 is clear; any other
        // combination leaves them untouched this call.
        if (isBitSet(b = state, 1))
        {
            if (isBitSet(b, 2) && !isBitSet(b, 3))
            {
                for (int i = constants[1]; !isAtLeast(i, entryCount); i++)
                {
                    Effect sprite = (Effect) entries.elementAt(i);

                    // move by layer, removing sprites past the right edge and wrapping them vertically
                    sprite.x += (sprite.layer + constants[11]) * constants[4];
                    // Shift binds looser than addition, so this is (layer + constants[11]) <<
                    // constants[11].
                    sprite.y += sprite.layer + constants[11] << constants[11];

                    if (isGreater(sprite.x / constants[2],
                            Camera.scrollX + MainCanvas.screenWidth - (constants[7] - sprite.layer) * constants[15]))
                    {
                        removeSprite(sprite);
                    }
                    // The layer-dependent offset makes each layer wrap against a different
                    // apparent viewport top.
                    int offset = Camera.scrollY * (constants[9] - sprite.layer) * constants[5] / constants[14];
                    if (sprite.y / constants[2] + offset < Camera.scrollY - constants[2])
                    {
                        // Positions are stored scaled by constants[2], so the wrap distance is
                        // scaled the same way; comparisons divide first to get screen units.
                        sprite.y += (MainCanvas.screenHeight + constants[5]) * constants[2];
                    }
                    if (isGreater(sprite.y / constants[2] + offset, Camera.scrollY + MainCanvas.screenHeight + constants[2]))
                    {
                        sprite.y -= (MainCanvas.screenHeight + constants[5]) * constants[2];
                    }
                }
            }
        }
        else
        {
            for (int i = constants[1]; !isAtLeast(i, entryCount); i++)
            {
                Effect sprite = (Effect) entries.elementAt(i);

                sprite.x += constants[2];
                sprite.y += sprite.ySpeed * constants[2];

                // advance the animation frame, wrapping at the frame count
                if (isAtLeast(sprite.frame += constants[11], sprite.frameCount))
                {
                    sprite.frame = constants[1];
                }
                if (sprite.x / constants[2] > Camera.scrollX + MainCanvas.screenWidth - (constants[7] - sprite.layer) * constants[6]
                        || !isAtLeast(sprite.y / constants[2], Camera.scrollY - MainCanvas.margin)
                        || isGreater(sprite.y / constants[2], Camera.scrollY + MainCanvas.screenHeight + MainCanvas.margin))
                {
                    removeSprite(sprite);
                }
            }
        }
    }
}
