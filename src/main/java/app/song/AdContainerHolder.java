package app.song;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import app.adapter.PlaylistAdapter;
import app.callback.PipelineFactory;
import app.offline.MusicLibraryManager;
import app.ui.binding.AdLoader;
import base.BaseFragment;
import ui.home.HomeRunnable;

/** The library tab: local, offline and liked songs, the user's playlists, and an ad. */
public final class AdContainerHolder extends BaseFragment {
    // The HomeRunnable kind that refreshes this tab.
    public static final int VIEW_TYPE = 1;

    public AdLoader loader;
    public AdLoader binding;
    public PlaylistAdapter adapter;
    public int itemCount;
    public final HomeRunnable refreshTask = new HomeRunnable(this, VIEW_TYPE);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_library, container, false);
        RecyclerView playlists = root.findViewById(R.id.library_playlists);
        loader = binding = new AdLoader((LinearLayout) root, root.findViewById(R.id.library_local_count),
                root.findViewById(R.id.library_offline_count), playlists, root.findViewById(R.id.library_ad_container));
        root.findViewById(R.id.library_local).setOnClickListener(new PlaylistClickListener(this, 0));
        root.findViewById(R.id.library_offline).setOnClickListener(new PlaylistClickListener(this, 1));
        root.findViewById(R.id.library_create).setOnClickListener(new PlaylistClickListener(this, 2));
        root.findViewById(R.id.library_liked).setOnClickListener(new PlaylistClickListener(this, 3));
        adapter = new PlaylistAdapter(getContext());
        adapter.listener = new SongCountObserver(this);
        playlists.setLayoutManager(new LinearLayoutManager(getContext()));
        playlists.setAdapter(adapter);
        MusicLibraryManager.getInstance().refreshables.add(refreshTask);
        reload();
        return root;
    }

    @Override
    public void onDestroyView() {
        MusicLibraryManager.getInstance().refreshables.remove(refreshTask);
        super.onDestroyView();
    }

    // Counts the local and the offline songs and lists the user's playlists. The library may change on a worker
    // thread (downloads) or in the middle of a click that updates the list itself: the tab reloads on the main thread
    // afterwards.
    public void refresh() {
        mainHandler.post(this::reload);
    }

    public void reload() {
        if (getContext() == null || adapter == null) {
            return;
        }
        PipelineFactory.load(getContext(), new SongCountObserver(this), 1);
        new ResultHandler(this, 0).onSuccess(MusicLibraryManager.getInstance().database.offlineDao().getOfflineSongs());
        new ResultHandler(this, 1).onSuccess(MusicLibraryManager.getInstance().database.playlistDao().getUserPlaylists());
    }
}
