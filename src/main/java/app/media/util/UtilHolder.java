package app.media.util;

/** The holder that MediaUtilsKt.sharedHolder may keep; nothing sets it yet. */
public final class UtilHolder {
}
