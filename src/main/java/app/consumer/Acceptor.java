package app.consumer;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A callback that takes one value of an Rx chain (a result or an error).
 */
public interface Acceptor extends Consumer<Object> {
}
