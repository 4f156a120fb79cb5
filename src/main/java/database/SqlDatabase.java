package database;

/** A database that runs SQL with bind arguments and prepares statements. */
public interface SqlDatabase {
    void execSQL(String sql, Object[] bindArgs);

    Object prepare(String sql);
}
