package app.db.binding;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.data.stream.Source;
import data.records.TimingRecord;
import huam.hero.offline.roplix.xidb.AppDataBase;

/**
 * Built from an insertion and an update adapter: upserts records. Built from the database: the play-count DAO.
 * Built from a source and its listeners: that source. Built empty: a map that keeps several values per key and
 * gives back the least recently used ones first.
 */
public final class MediationExtras implements Source {
    public final Object primary;
    public final Object secondary;
    public final int kind;
    /** An InMobi ad request's extras (MediationAdapterHelper.buildExtras): the values map and the keywords. */
    public Object values;
    public Object keywords;

    public MediationExtras() {
        this.primary = new LinkedHashMap<Object, ArrayList<Object>>(16, 0.75f, true);
        this.secondary = null;
        this.kind = 1;
    }

    public MediationExtras(Object insertion, Object update) {
        this.primary = new EntityUpsertionAdapter<>((EntityInsertionAdapter<Object>) insertion, (EntityDeletionOrUpdateAdapter<Object>) update);
        this.secondary = null;
        this.kind = 0;
    }

    public MediationExtras(AppDataBase database, int kind) {
        this.primary = database;
        this.secondary = new MediationExtras(new InsertionAdapter(this, database, TimingRecord.class), new RecordBinder(this, database, 2));
        this.kind = kind;
    }

    public MediationExtras(Object source, List listeners, int kind) {
        this.primary = source;
        this.secondary = listeners;
        this.kind = kind;
    }

    public void upsert(Object value) {
        if (!(primary instanceof RoomDatabase)) {
            ((EntityUpsertionAdapter<Object>) primary).upsert(value);
            return;
        }
        ((RoomDatabase) primary).runInTransaction(() -> ((MediationExtras) secondary).upsert(value));
    }

    public TimingRecord findById(String tag) {
        return InsertionAdapter.first((RoomDatabase) primary, TimingRecord.class, " WHERE `tag` = ?", tag);
    }

    public void store(Object key, Object value) {
        LinkedHashMap<Object, ArrayList<Object>> map = (LinkedHashMap<Object, ArrayList<Object>>) primary;
        ArrayList<Object> values = map.get(key);
        if (values == null) {
            map.put(key, values = new ArrayList<>());
        }
        values.add(value);
    }

    public Object lookup(Object key) {
        ArrayList<Object> values = ((LinkedHashMap<Object, ArrayList<Object>>) primary).get(key);
        return values == null || values.isEmpty() ? null : values.remove(values.size() - 1);
    }

    // Removes a value of the least recently used key.
    public Object take() {
        Iterator<ArrayList<Object>> keys = ((LinkedHashMap<Object, ArrayList<Object>>) primary).values().iterator();
        while (keys.hasNext()) {
            ArrayList<Object> values = keys.next();
            if (!values.isEmpty()) {
                return values.remove(values.size() - 1);
            }
            keys.remove();
        }
        return null;
    }

    @Override
    public String toString() {
        return kind == 1 ? "GroupedLinkedMap( " + primary + " )" : super.toString();
    }
}
