package store;

/** Holds the statement that a database task prepares. */
public final class StatementHolder {
}
