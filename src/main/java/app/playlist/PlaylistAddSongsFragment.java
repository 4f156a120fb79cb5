/*
 * Lists the other saved playlists that have a positive height, relative to a playlist passed in
 * the fragment arguments. onCreate reads that ParcelData, and onCreateView inflates the layout and
 * resolves each required child view by id before building an ArtistResultBinding. The first
 * missing view stops creation with a NullPointerException naming that resource. The playlist rows
 * are read from the playlist DAO while the view is being created. Row clicks go to an
 * AdListenerHolder and the back icon to a ClickHandler.
 */
package app.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.List;

import ads.tracking.EventKeyConstants;
import app.adapter.MusicListAdapter;
import base.BaseFragment;
import app.base.BaseListAdapter;
import app.click.ClickHandler;
import app.db.binding.ArtistResultBinding;
import app.ui.header.MediaEventRelay;
import app.ads2.AdListenerHolder;
import app.offline.MusicLibraryManager;
import app.text.StringDecoder;
import util.ViewFinder;
import data.records.ParcelData;

public class PlaylistAddSongsFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ArtistResultBinding binding;
    public ParcelData playlist;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set. A missing key
        // leaves playlist null, which throws later in the filter loop if any playlist exists.
        playlist = (ParcelData) requireArguments().getParcelable(EventKeyConstants.EVENT_KEY_04);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_add_songs, container, false);
        // Updated just before each lookup so the thrown message names the view that was not found.
        int missingId = R.id.header_layout;
        View headerView = ViewFinder.findChildViewById(R.id.header_layout, view);
        // A missing recycler view breaks out of this block, and a null headerView skips its body.
        // Both end at the outer throw, which reports missingId.
        missing:
        {
            if (headerView != null) {
                // Tracks the header's own children, which are looked up inside headerView instead
                // of the root.
                int missingHeaderId = R.id.header_back;
                AppCompatImageView headerBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.header_back, headerView);
                if (headerBack != null) {
                    missingHeaderId = R.id.header_more;
                    AppCompatImageView headerMore = (AppCompatImageView) ViewFinder.findChildViewById(R.id.header_more, headerView);
                    if (headerMore != null) {
                        missingHeaderId = R.id.header_title;
                        AppCompatTextView headerTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.header_title, headerView);
                        if (headerTitle != null) {
                            MediaEventRelay header = new MediaEventRelay((LinearLayout) headerView, headerBack, headerMore, headerTitle);
                            missingId = R.id.playlist_recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.playlist_recyclerview, view);
                            if (recyclerView != null) {
                                binding = new ArtistResultBinding((LinearLayoutCompat) view, header, recyclerView, 16, 0);
                                LinearLayoutCompat root = binding.getRoot();
                                ((AppCompatTextView) ((MediaEventRelay) binding.header).quaternary).setText(R.string.playlist_add_songs_title);

                                getContext();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                // 1 is LinearLayoutManager.VERTICAL.
                                layoutManager.setOrientation(1);
                                ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);

                                final BaseListAdapter adapter = new MusicListAdapter(getContext(), 1);
                                // Runs synchronously on the thread creating the view. The loop
                                // below casts the result to ArrayList, so the DAO must return one.
                                List<ParcelData> allPlaylists = MusicLibraryManager.getInstance().database.playlistDao().getAll();
                                ArrayList<ParcelData> filtered = new ArrayList<>();
                                // Every other playlist that has songs
                                for (ParcelData p : (ArrayList<ParcelData>) allPlaylists) {
                                    // Matches ids with equals, so each stored playlist needs a
                                    // non-null id. The current playlist is excluded even when its
                                    // height is positive.
                                    if (!p.id.equals(this.playlist.id) && p.height > 0) {
                                        filtered.add(p);
                                    }
                                }
                                // Items are set before the adapter is attached, so the first
                                // layout already shows them.
                                adapter.setItems(filtered);
                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                // Assigned after attaching. The holder gets code 21, this fragment
                                // and the adapter, so row clicks can act on the adapter's items.
                                adapter.listener = new AdListenerHolder(21, this, adapter);

                                ((AppCompatImageView) ((MediaEventRelay) binding.header).secondary).setOnClickListener(new ClickHandler(this, 22));

                                return root;
                            }
                            break missing;
                        }
                    }
                }
                // The exception message ends with the full resource name of the missing header
                // child.
                String resourceName = headerView.getResources().getResourceName(missingHeaderId);
                throw new NullPointerException(StringDecoder.decode(new byte[]{},
                        new byte[]{}).concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the binding is dropped to stop it holding
        // destroyed views.
        binding = null;
    }
}
