/*
 * invokeSuspend runs the resumed value through throwOnFailure, then returns it unchanged. The base
 * constructor gets null.
 */
package coroutine.resume;

import continuation.ContinuationBase;

public final class ResumeContinuationA extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.AppHelpers.throwOnFailure(obj);
        return obj;
    }

    protected ResumeContinuationA() {
        super(null);
    }
}
