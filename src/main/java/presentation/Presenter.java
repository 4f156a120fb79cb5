package presentation;

/** Presents a component's content. */
public interface Presenter {
}
