// Stand-in for an SDK request's context (DispatchTask kind 0): the payload handed to its handler.
package app.dispatch;

public class RequestContext {
    public final Object payload;

    public RequestContext(Object payload) {
        this.payload = payload;
    }
}
