/*
 * Same step as ResumeContinuationA on the AppLog base: a throwOnFailure check, then the value
 * returned unchanged.
 */
package coroutine.resume;

public final class ResumeContinuationB extends continuation.AppLog {

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.AppHelpers.throwOnFailure(obj);
        return obj;
    }

    protected ResumeContinuationB() {
        super(null);
    }
}
