package async;

/** A result computed elsewhere; getCompleted gives it once it is done. */
public interface DeferredResult {
    Object getCompleted();
}
