/**
 * Labels of the text entry: the field's button, and the text box's submit and cancel commands.
 */
public final class Texts {
    /**
     * Shown as they stand on the field's button and the text box's commands.
     */
    public static final String editLabel = "Nhập";
    public static final String submitLabel = "OK";
    public static final String cancelLabel = "Hủy";
}
