// Stand-in for the Firebase remote-config listener that is told of a fetch error (errors.ErrorDispatcher).
package errors;

public interface ErrorDispatcher {
    void dispatchError(Exception error);
}
