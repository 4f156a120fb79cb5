/*
 * Shows one tab of the music library in a single-column RecyclerView, in a mode read from the
 * fragment arguments: songs through a SongAdapter (0), or collections through a ContentAdapter
 * shown as a list (1) or a grid (2). onCreate has to run before onCreateView, because
 * setupRecycler switches on mode. onCreate registers two listeners that onDestroy unregisters; the
 * removal listener edits the adapters directly and can call setupRecycler to rebuild them. Data is
 * requested through PipelineFactory.load with a callback built on this fragment.
 */
package app.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.ContentAdapter;
import app.callback.MusicLoader;
import app.callback.PipelineFactory;
import app.db.binding.ArtistResultBinding;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.shared.Holder;
import app.ui.holders.ObjectCarrier;

import com.uband.mp3.and.R;

import app.text.StringDecoder;
import base.BaseFragment;
import util.ViewFinder;
import app.listener.AdListener2;

public class MusicListFragment extends BaseFragment {
    public static final int music = 0;
    public static final String ARG_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public int mode;
    public SongAdapter songAdapter;
    public ArtistResultBinding binding;
    public ContentAdapter gridAdapter;
    /**
     * Kind 0 makes ItemEventHandler cast its owner to this class; keeping the instance in a field
     * lets onDestroy unregister the same object.
     */
    public final ItemEventHandler removeListener = new ItemEventHandler(this, 0);
    public final ObjectCarrier reloadListener = new ObjectCarrier(this, 9);

    @Override  // base.BaseFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null, which TabPagerAdapter ensures; a missing key reads as 0,
        // the songs mode.
        this.mode = this.getArguments().getInt(ARG_MODE);
        PlaybackManager.getInstance().addListener(this.reloadListener);
        MusicLibraryManager.getInstance().addListener(this.removeListener);
    }

    @Override  // base.BaseFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not cleared in onDestroyView, so a recreated view reuses the root
        // inflated the first time.
        if(this.binding == null) {
            View root = inflater.inflate(R.layout.verify_content, container, false);
            // missingId holds the view that the error message reports: it starts as the empty
            // layout and moves to the grid once that lookup succeeds.
            int missingId = R.id.empty_layout;
            View emptyView = ViewFinder.findViewByIdDeep(R.id.empty_layout, root);
            if(emptyView != null) {
                AdListener2 emptyLayout = AdListener2.bind(emptyView);
                missingId = R.id.music_gridview;
                View gridView = ViewFinder.findViewByIdDeep(R.id.music_gridview, root);
                if(gridView != null) {
                    this.binding = new ArtistResultBinding(((LinearLayoutCompat)root), emptyLayout, Holder.bind(gridView), 18, 0);
                    this.setupRecycler();
                    return this.binding.getRoot();
                }
            }

            // Reached only when a lookup fails; the exception message ends with the resource name
            // of the view that was not found.
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(root.getResources().getResourceName(missingId)));
        }

        return this.binding.getRoot();
    }

    @Override  // base.BaseFragment
    public final void onDestroy() {
        super.onDestroy();
        PlaybackManager.getInstance().removeListener(this.reloadListener);
        MusicLibraryManager.getInstance().removeListener(this.removeListener);
    }

    @Override  // base.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public final void setupRecycler() {
        ((RecyclerView)((Holder)this.binding.musicGrid).second).setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // A mode outside 0 to 2 sets the layout manager but attaches no adapter.
        switch(this.mode) {
            case 0: {
                SongAdapter songadapter = new SongAdapter(this.getContext(), false, 1);
                this.songAdapter = songadapter;
                songadapter.listener = new SongActionCallback(this);
                ((RecyclerView)((Holder)this.binding.musicGrid).second).setAdapter(this.songAdapter);
                PipelineFactory.load(this.getContext(), new PlaylistCallback(this), 1);
                return;
            }
            case 1: {
                ContentAdapter listAdapter = new ContentAdapter(4, this.getContext(), ItemKind.LIST);
                this.gridAdapter = listAdapter;
                listAdapter.listener = new ListLoadCallback(this);
                ((RecyclerView)((Holder)this.binding.musicGrid).second).setAdapter(this.gridAdapter);
                PipelineFactory.load(this.getContext(), new ListLoadCallback(this), MusicLoader.ALBUMS);
                return;
            }
            case 2: {
                ContentAdapter collectionAdapter = new ContentAdapter(4, this.getContext(), ItemKind.GRID);
                this.gridAdapter = collectionAdapter;
                collectionAdapter.listener = new PlaylistCallback(this);
                ((RecyclerView)((Holder)this.binding.musicGrid).second).setAdapter(this.gridAdapter);
                PipelineFactory.load(this.getContext(), new SongActionCallback(this), MusicLoader.ARTISTS);
            }
        }
    }
}
