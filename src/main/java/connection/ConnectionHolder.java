package connection;

/** A request whose monitor guards the reset of its connection handler. */
public final class ConnectionHolder {
}
