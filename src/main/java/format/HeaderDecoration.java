package format;

/** What a playback error carries about the header that was being read when it failed. */
public final class HeaderDecoration {
}
