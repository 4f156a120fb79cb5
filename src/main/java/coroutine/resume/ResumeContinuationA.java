package coroutine.resume;

import continuation.ContinuationBase;

public final class ResumeContinuationA extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u13eb_2.ᆸ(obj);
        return obj;
    }

    protected ResumeContinuationA() {
        super(null);
    }
}
