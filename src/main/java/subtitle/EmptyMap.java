package subtitle;

import androidx.media3.extractor.text.Subtitle;

/** A subtitle: cues by time and event times by index (media3's Subtitle). */
public interface EmptyMap extends Subtitle {
}
