package app.datastore;

/** Names a preferences data store. */
public final class DataSpec {
    public final String name;

    public DataSpec(String name) {
        this.name = name;
    }
}
