package app.db.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.SongSectionAdapter;
import app.base.BaseListAdapter;
import app.base.Database;
import app.callback.AdCloseCallback;
import data.records.ParcelData;
import huam.hero.offline.roplix.xidb.AppDataBase;
import sync.PendingCounter;

/**
 * The online home's views (root, list, search box), a native ad cell, or the song-tap listener of a home section
 * (owner, its list adapter, the section); built from the database, the DAO of the playlists (ParcelData: width =
 * type, height = song count).
 */
public final class CategoryBinding implements AdCloseCallback {
    public final Object root;
    public final Object recyclerView;
    public final Object searchEdit;
    public final int viewType;
    public Object rootView;
    public Object container;
    public Object nativeView;
    public Object taskHandler;
    public Object counter;
    public final Map<String, Object> queries = new HashMap<>();

    public CategoryBinding(LinearLayoutCompat root, Object recyclerView, Object searchEdit, int viewType) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.viewType = viewType;
    }

    public CategoryBinding(Object owner, Object loader, Object info) {
        this.root = owner;
        this.recyclerView = loader;
        this.searchEdit = info;
        this.viewType = 0;
    }

    public CategoryBinding(AppDataBase database) {
        this.root = database;
        this.recyclerView = new InsertionAdapter(this, database, ParcelData.class);
        this.searchEdit = new SettingRecordBinder(database, 0);
        this.viewType = 0;
    }

    // A tapped item of a home section (owner, its list adapter, the section): the owner opens or plays it.
    @Override
    public void onItemClick(int position) {
        ((SongSectionAdapter) root).openItem((BaseListAdapter) recyclerView, position);
    }

    public static CategoryBinding inflate(LayoutInflater inflater) {
        CategoryBinding binding = new CategoryBinding(null, null, null);
        binding.rootView = binding.container = binding.nativeView = inflater.inflate(R.layout.native_express_cell, null, false);
        return binding;
    }

    // Keeps the generated query of a placement, then releases one pending request and runs the callback once none remain.
    public void bindQuery(String tag, String query, Object info) {
        queries.put(tag, query);
        PendingCounter pending = (PendingCounter) counter;
        synchronized (pending) {
            if (--pending.count <= 0 && pending.onComplete != null) {
                ((Runnable) pending.onComplete).run();
            }
        }
    }

    public Long upsert(ParcelData playlist) {
        return ((Database) root).runInTransaction(() -> ((InsertionAdapter) recyclerView).insertAndReturnId(playlist));
    }

    public void delete(ParcelData playlist) {
        InsertionAdapter.delete((Database) root, ParcelData.class, " WHERE `id` = ?", playlist.id);
    }

    public ParcelData findByType(int type) {
        return InsertionAdapter.first((Database) root, ParcelData.class, " WHERE `width` = ?", type);
    }

    public ParcelData findById(Long id) {
        return InsertionAdapter.first((Database) root, ParcelData.class, " WHERE `id` = ?", id);
    }

    public ParcelData getPlaylist(Long id) {
        return findById(id);
    }

    public ParcelData findByName(String name) {
        return InsertionAdapter.first((Database) root, ParcelData.class, " WHERE `sourceName` = ?", name);
    }

    // The playlists that the user made (type 2).
    public ArrayList<ParcelData> getUserPlaylists() {
        return InsertionAdapter.query((Database) root, ParcelData.class, " WHERE `width` = ?", 2);
    }

    public ArrayList<ParcelData> getAll() {
        return InsertionAdapter.query((Database) root, ParcelData.class, "");
    }
}
