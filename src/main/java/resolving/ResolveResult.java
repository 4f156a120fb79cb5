package resolving;

/** What a resolver answers. */
public interface ResolveResult {
}
