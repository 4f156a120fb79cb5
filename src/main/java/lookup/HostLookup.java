package lookup;

/** Marks what looks the addresses of a host name up. */
public interface HostLookup {
}
