package resolving;

/** What is asked to be resolved. */
public final class ResolveRequest {
}
