package presets;

/** A preset of caption cues, by kind. */
public final class DefaultCue {
    public final int kind;

    public DefaultCue(int kind) {
        this.kind = kind;
    }
}
