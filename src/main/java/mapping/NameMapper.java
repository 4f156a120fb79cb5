package mapping;

import androidx.media3.extractor.Extractor;

import com.google.common.base.Function;

/** Maps a value to a name: kind 3 names an extractor by the class of its implementation. */
public final class NameMapper implements Function<Object, Object> {
    public final int kind;

    public NameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Extractor) input).getUnderlyingImplementation().getClass().getSimpleName();
    }
}
