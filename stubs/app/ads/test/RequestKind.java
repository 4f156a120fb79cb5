// Stand-in for the Mediation Test Suite's request kinds.
package app.ads.test;

public enum RequestKind {
    SINGLE_REQUEST,
    BATCH_REQUEST
}
