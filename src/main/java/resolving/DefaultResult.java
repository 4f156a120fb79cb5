package resolving;

/** The answer of a resolver that changes nothing. */
public final class DefaultResult implements ResolveResult {
    public static final DefaultResult INSTANCE = new DefaultResult();

    private DefaultResult() {
    }
}
