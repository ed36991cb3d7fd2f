/**
 * What a TimedProcessor draws: the image, by its id in Registry.images.
 */
public final class ProcessorContext {
    /**
     * Index into Registry.images of the image drawn; starts at 0.
     */
    public int imageId;
}
