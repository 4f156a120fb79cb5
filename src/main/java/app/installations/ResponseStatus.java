package app.installations;

/** Where an installation stands with the installations server (stored by ordinal). */
public enum ResponseStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
