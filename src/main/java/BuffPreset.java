/**
 * One of Auto Buff's two presets; AutoBuffForm holds them by type only.
 */
public final class BuffPreset {
}
