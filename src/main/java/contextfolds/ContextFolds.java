package contextfolds;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Folding operations over coroutine contexts. */
public final class ContextFolds {
    /** Adds one element to the context folded so far (an element of the same key is replaced). */
    public static final Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> PLUS_OPERATION =
            (acc, element) -> acc.plus(element);

    private ContextFolds() {
    }
}
