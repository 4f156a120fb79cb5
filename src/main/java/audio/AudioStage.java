package audio;

/** One stage of the audio processing chain. */
public interface AudioStage {
}
