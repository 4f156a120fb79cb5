package resolving;

/** Resolves a request. */
public interface Resolver {
    ResolveResult resolve(ResolveRequest request);
}
