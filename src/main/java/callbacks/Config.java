package callbacks;

/** The settings of a component. */
public interface Config {
}
