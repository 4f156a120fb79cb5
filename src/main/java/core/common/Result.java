package core.common;

/** The outcome of a computation kept in a cache: its value, or the failure it threw (kotlin.Result.Failure). */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
