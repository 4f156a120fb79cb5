package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** The continuation of a restricted suspend function: the Kotlin runtime's RestrictedContinuationImpl. */
public abstract class AppLog extends RestrictedContinuationImpl {
    protected AppLog(Continuation completion) {
        super(completion);
    }
}
