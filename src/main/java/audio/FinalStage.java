package audio;

/** The last stage of the audio processing chain. */
public final class FinalStage implements AudioStage {
}
