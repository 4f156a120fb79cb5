package fonts;

/** Where a component's fonts come from. */
public interface FontSource {
}
