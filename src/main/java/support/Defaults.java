package support;

/** The default settings object that media.playback.PlaybackController shares. */
public final class Defaults {
}
