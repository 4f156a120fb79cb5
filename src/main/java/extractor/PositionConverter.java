package extractor;

/** Maps a position to the target value that a seek searches for, kept in range. */
public interface PositionConverter {
    long clampPosition(long positionMs);
}
