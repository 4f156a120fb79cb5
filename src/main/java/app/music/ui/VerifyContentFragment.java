/*
 * Shows one playlist's songs in a single-column list under a header titled with the playlist
 * subtitle. onCreate reads the playlist from the arguments and registers listeners with
 * PlaybackManager and MusicLibraryManager. onDestroy removes them, so they live as long as the
 * fragment rather than its view. onCreateView builds the view once, finds five required views, and
 * attaches a SongAdapter in mode 1 filled from the playlist items.
 */
package app.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import app.musicmenu.PlaybackManager;

import base.BaseFragment;
import app.base.BaseListAdapter;

import app.ui.binding.SubArtistBinding;

import app.text.StringDecoder;

import app.ads.CallbackDispatcher;

import app.ui.holders.ObjectCarrier;

import app.adapter.TaskCallback;

import app.listener.AdListener2;

import app.offline.MusicLibraryManager;

import app.model.Collection2;

import util.ViewFinder;

public class VerifyContentFragment extends BaseFragment implements View.OnClickListener {

        /**
         * Registered with PlaybackManager in onCreate and removed in onDestroy; being final
         * guarantees the removal targets the instance that was added.
         */
        public final ObjectCarrier backClickListener = new ObjectCarrier(this, 11);
        /**
         * An ItemEventHandler of kind 2 wrapping this fragment, registered with
         * MusicLibraryManager for the fragment's lifetime.
         */
        public final ItemEventHandler playbackListener = new ItemEventHandler(this, 2);

    /**
     * Kept when the view is torn down, so onCreateView returns the old root instead of inflating
     * again.
     */
    public SubArtistBinding binding;
    /**
     * Read from the arguments in onCreate. onCreateView dereferences it, so without a playlist
     * argument view creation throws NullPointerException.
     */
    public Collection2 playlist;
    /**
     * Built in mode 1 with hasFooter false, so the last row gets a 108 dp gap and rows open the
     * local menu.
     */
    public SongAdapter adapter;

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other id falls through with no effect.
        if (view.getId() == R.id.header_back) {
            ((XixiVerifyActivity) getActivity()).onBackPressed();
            return;
        }

    }
    /**
     * Both keys are decoded once, when the class loads; arguments must be stored under these same
     * keys to be found.
     */
    public final static String ARG_PLAYLIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String ARG_POSITION  = StringDecoder.decode(new byte[]{}, new byte[]{});
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            playlist = (Collection2) getArguments().getParcelable(ARG_PLAYLIST);
            getArguments().getInt(ARG_POSITION);
        }
        // Registering here rather than in onCreateView keeps the listeners active while the view
        // is destroyed and rebuilt.
        PlaybackManager.getInstance().addListener(backClickListener);

        MusicLibraryManager.getInstance().addListener(playbackListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.binding == null) {
            View inflate = layoutInflater.inflate(R.layout.verify_fragment_sub_content, viewGroup, false);

            // i follows each lookup so the exception names the first missing id. For example, if
            // the list view is absent, i is R.id.recyclerview when the chain stops.
            int i = R.id.empty_layout;
            View findViewByIdDeep = ViewFinder.findViewByIdDeep(R.id.empty_layout, inflate);
            if (findViewByIdDeep != null) {
                AdListener2 bind = AdListener2.bind(findViewByIdDeep);
                i = R.id.header_back;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.header_back, inflate);
                if (appCompatImageView != null) {
                    i = R.id.header_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdDeep(R.id.header_layout, inflate);
                    if (linearLayout != null) {
                        i = R.id.header_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.header_title, inflate);
                        if (appCompatTextView != null) {
                            i = R.id.recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdDeep(R.id.recyclerview, inflate);
                            if (recyclerView != null) {

                                this.binding = new SubArtistBinding(
                                        (ConstraintLayout) inflate,
                                        bind,
                                        appCompatImageView,
                                        appCompatTextView,
                                        recyclerView,
                                        1
                                );
                                // The back button routes to onClick, which triggers the activity's
                                // back press.
                                appCompatImageView.setOnClickListener(this);
                                this.binding.titleView.setText(this.playlist.subtitle);

                                // A span count of 1 lays the rows out as a single column.
                                this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                this.adapter = new SongAdapter(getContext(), false, 1);
                                this.binding.recyclerView.setAdapter(this.adapter);

                                // SongAdapter gives listener to each SongViewHolder it creates as
                                // the row-tap callback, so it is set before setItems causes rows
                                // to be created.
                                BaseListAdapter baseListAdapter = this.adapter;
                                baseListAdapter.listener = new CallbackDispatcher(this, 21);
                                baseListAdapter.callback = new TaskCallback(this, 15);
                                baseListAdapter.setItems(this.playlist.items);

                                return this.binding.root;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; the message is a decoded prefix plus the missing
            // id's resource name.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(inflate.getResources()
                    .getResourceName(i)));
        }
        return this.binding.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same instances added in onCreate so neither manager keeps calling into a
        // destroyed fragment.
        PlaybackManager.getInstance().removeListener(this.backClickListener);

        MusicLibraryManager.getInstance().removeListener(playbackListener);
    }


    @Override
    public void onDestroyView() {
        // Only calls the base method; binding and adapter stay set, which lets the next
        // onCreateView return the old root.
        super.onDestroyView();
    }
}
