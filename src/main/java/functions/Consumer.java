package functions;

/** A value handler that Rx chains take as their success or error consumer. */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
