package components;

/** The one shared instance that holders.FactoryHolder hands out. */
public final class AdLoader {
}
