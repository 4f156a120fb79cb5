package app.media.extract;

/** Gives the output of a track by its id and type. */
public interface TrackSource {
    TrackOutput track(int id, int type);
}
