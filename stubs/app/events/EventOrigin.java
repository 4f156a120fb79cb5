// Stand-in for the Mediation Test Suite's event origins.
package app.events;

public enum EventOrigin {
    AD_SOURCE,
    AD_UNIT
}
