package app.support;

/** Marks a view that is a part of the app's layouts. */
public interface LayoutComponent {
}
