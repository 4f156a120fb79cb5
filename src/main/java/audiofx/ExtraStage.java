package audiofx;

import audio.AudioStage;

/** The stage added after the given ones in the audio processing chain. */
public final class ExtraStage implements AudioStage {
}
