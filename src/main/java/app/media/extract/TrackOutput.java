package app.media.extract;

import app.media.text.CaptionInfo;

/** Receives the format of one track. */
public interface TrackOutput {
    void format(CaptionInfo format);
}
