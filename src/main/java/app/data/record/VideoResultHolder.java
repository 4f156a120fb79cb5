package app.data.record;

/** Adjusts the timestamps of a stream. */
public final class VideoResultHolder {
}
