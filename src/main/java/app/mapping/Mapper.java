package app.mapping;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps one value of an Rx chain to another.
 */
public interface Mapper extends Function<Object, Object> {
}
