package pipeline;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The no-op action of the app's Rx chains. */
public final class PipelineDefaults {
    public static final Action DEFAULT = Functions.EMPTY_ACTION;

    private PipelineDefaults() {
    }
}
