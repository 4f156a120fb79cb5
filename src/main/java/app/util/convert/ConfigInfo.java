package app.util.convert;

/** The settings that a bitmap is written with. */
public final class ConfigInfo {
}
