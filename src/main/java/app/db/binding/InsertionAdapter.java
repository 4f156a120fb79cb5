/*
 * Maps plain records onto Room tables by reflection. createTableSql builds a table, the adapter's
 * insert statement writes one record, and the static delete, query and first helpers run a
 * condition string with positional arguments. The columns are the public non-static fields, sorted
 * by name, so the insert column order and the bind indexes match. Table names come from the
 * class's simple name and conditions are appended as given, so each condition must start with a
 * space; an empty condition covers the whole table.
 */
package app.db.binding;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Inserts records of one class into the table of the same name, replacing a row that has the same key.
 * The columns are the record's public fields, by name.
 */
public class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final Class<?> type;
    /**
     * Computed once per adapter; bind reads the fields in this order, so it matches the
     * placeholders of createQuery.
     */
    private final List<Field> columns;

    public InsertionAdapter(Object owner, RoomDatabase database, Class<?> type) {
        super(database);
        this.type = type;
        this.columns = columns(type);
    }

    private static List<Field> columns(Class<?> type) {
        ArrayList<Field> columns = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                columns.add(field);
            }
        }
        // getFields returns fields in no particular order, so sorting by name is what fixes the
        // column order.
        columns.sort(Comparator.comparing(Field::getName));
        return columns;
    }

    // The table of the record class, with its key column first.
    public static String createTableSql(Class<?> type, String key) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(type.getSimpleName()).append("` (`").append(key);
        // A String key becomes a required text key; any other type becomes an autoincrementing
        // integer key. Example: fields Long id, int count and String name with key id give (`id`
        // INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER NOT NULL, `name` TEXT).
        sql.append(columnType(type, key) == String.class ? "` TEXT NOT NULL PRIMARY KEY" : "` INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            // The key was already written first, so it is skipped here.
            if (!field.getName().equals(key)) {
                sql.append(", `").append(field.getName()).append(field.getType() == String.class ? "` TEXT" : "` INTEGER")
                        .append(field.getType().isPrimitive() ? " NOT NULL" : "");
            }
        }
        return sql.append(')').toString();
    }

    private static Class<?> columnType(Class<?> type, String name) {
        try {
            return type.getField(name).getType();
        } catch (NoSuchFieldException e) {
            // A key that names no public field of the class fails here.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected String createQuery() {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : columns) {
            names.append(names.length() == 0 ? "`" : ", `").append(field.getName()).append('`');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        // For the example fields this gives INSERT OR REPLACE INTO `X` (`count`, `id`, `name`)
        // VALUES (?, ?, ?), so a row with the same key is replaced.
        return "INSERT OR REPLACE INTO `" + type.getSimpleName() + "` (" + names + ") VALUES (" + marks + ")";
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object value) {
        try {
            for (int i = 0; i < columns.size(); i++) {
                Object column = columns.get(i).get(value);
                if (column == null) {
                    // SQLite bind indexes are one-based, hence i + 1; a null integer key binds
                    // NULL, and SQLite then picks the id.
                    stmt.bindNull(i + 1);
                } else if (column instanceof String) {
                    stmt.bindString(i + 1, (String) column);
                } else if (column instanceof Boolean) {
                    stmt.bindLong(i + 1, (Boolean) column ? 1 : 0);
                } else {
                    // Any value that is not a String or a Boolean must be a Number, and it is
                    // stored as a long.
                    stmt.bindLong(i + 1, ((Number) column).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Binds the condition's arguments with bind's typing: null, String, or else a Number stored as
     * a long.
     */
    private static void bindArguments(SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof String) {
                program.bindString(i + 1, (String) args[i]);
            } else {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
    }

    // Deletes the rows of the record's table that match the condition, whose values are the arguments.
    public static int delete(RoomDatabase database, Class<?> type, String condition, Object... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `" + type.getSimpleName() + "`" + condition);
        try {
            bindArguments(statement, args);
            // Returns the number of deleted rows. The statement is closed in finally even when the
            // delete fails, and a failure to close is ignored.
            return database.runInTransaction(() -> statement.executeUpdateDelete());
        } finally {
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Reads the rows of the record's table that match the condition, whose values are the arguments.
    public static <T> ArrayList<T> query(RoomDatabase database, Class<T> type, String condition, Object... args) {
        // The argument count sizes the query's bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `" + type.getSimpleName() + "`" + condition, args.length);
        bindArguments(query, args);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<Field> columns = columns(type);
            ArrayList<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each record class needs a public no-argument constructor; reflection failures
                // are rethrown as IllegalStateException.
                T row = type.getConstructor().newInstance();
                for (Field field : columns) {
                    // Throws when the table has no column named after a field.
                    int index = CursorUtil.getColumnIndexOrThrow(cursor, field.getName());
                    Class<?> fieldType = field.getType();
                    if (cursor.isNull(index)) {
                        // A NULL column leaves a primitive field at its default, zero or false.
                        if (!fieldType.isPrimitive()) {
                            field.set(row, null);
                        }
                    } else if (fieldType == String.class) {
                        field.set(row, cursor.getString(index));
                    } else if (fieldType == int.class || fieldType == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (fieldType == boolean.class) {
                        field.set(row, cursor.getInt(index) != 0);
                    } else {
                        // Every other field type, such as long or Long, is read as a long.
                        field.set(row, cursor.getLong(index));
                    }
                }
                rows.add(row);
            }
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping a row
            // fails.
            cursor.close();
            query.release();
        }
    }

    public static <T> T first(RoomDatabase database, Class<T> type, String condition, Object... args) {
        ArrayList<T> rows = query(database, type, condition, args);
        // Every matching row is read, because the SQL has no limit. Returns null when none match.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
