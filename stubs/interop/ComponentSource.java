// Stand-in for a Firebase interop component (interop.ComponentSource).
package interop;

public interface ComponentSource {
}
