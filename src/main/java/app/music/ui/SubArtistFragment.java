/*
 * Shows the songs of one collection passed in the fragment's arguments. onCreate reads the item
 * and registers listeners with the playback and library singletons, and onDestroy removes the same
 * instances again. onCreateView builds the view only once, as a one-column grid of songs, and
 * fails with the resource name of the first required child view it cannot find. The header back
 * button calls the host's onBackPressed, so the host must be an XixiVerifyActivity.
 */
package app.music.ui;

import android.content.Context;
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

import app.offline.MusicLibraryManager;

import base.BaseFragment;

import app.ui.binding.SubArtistBinding;

import app.text.StringDecoder;

import app.model.Collection2;

import app.listener.AdListener2;

import app.ui.holders.ObjectCarrier;

import download.CallbackAdapter;

import app.adapter.TaskCallback;

import app.media.util.MediaUtilsKt;

public class SubArtistFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys are decoded at class load, and callers must use these same constants when they
     * build the fragment's argument Bundle.
     */
    public static final String ARG_ITEM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ARG_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both listeners live in fields, so the instances passed to addListener in onCreate are the
     * same ones passed to removeListener in onDestroy.
     */
    public final ObjectCarrier eventListener = new ObjectCarrier(this, 10);
    public final ItemEventHandler resultListener = new ItemEventHandler(this, 1);
    public Collection2 item;
    public SongAdapter adapter;
    public SubArtistBinding binding;

    @Override
    public final void onClick(View v) {
        // Only the header back button is given this listener, in onCreateView.
        if (v.getId() == R.id.header_back) {
            ((XixiVerifyActivity) this.getActivity()).onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments carrying ARG_ITEM are required, because onCreateView reads item.subtitle and
        // item.items.
        if (this.getArguments() != null) {
            this.item = this.getArguments().getParcelable(ARG_ITEM);
            this.getArguments().getInt(ARG_POSITION);
        }

        PlaybackManager.getInstance().addListener(this.eventListener);
        MusicLibraryManager.getInstance().addListener(this.resultListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built only on the first call. Later calls return the same root, so the
        // adapter and its hooks are not created again.
        if (this.binding == null) {
            View view = inflater.inflate(R.layout.verify_fragment_sub_artist_content, container, false);
            // missingId always holds the id about to be looked up, so when a lookup returns null
            // the exception below names that view.
            int missingId = R.id.empty_layout;
            View emptyView = MediaUtilsKt.findViewByIdDeep(R.id.empty_layout, view);
            if (emptyView != null) {
                AdListener2 emptyBinding = AdListener2.bind(emptyView);
                missingId = R.id.header_back;
                AppCompatImageView backButton = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(R.id.header_back, view);
                if (backButton != null) {
                    missingId = R.id.header_layout;
                    LinearLayout headerLayout = (LinearLayout) MediaUtilsKt.findViewByIdDeep(R.id.header_layout, view);
                    if (headerLayout != null) {
                        missingId = R.id.header_title;
                        AppCompatTextView titleView = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(R.id.header_title, view);
                        if (titleView != null) {
                            missingId = R.id.recyclerview;
                            RecyclerView recyclerView = (RecyclerView) MediaUtilsKt.findViewByIdDeep(R.id.recyclerview, view);
                            if (recyclerView != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new SubArtistBinding(root, emptyBinding, backButton, titleView, recyclerView, 0);
                                backButton.setOnClickListener(this);
                                RecyclerView list = this.binding.recyclerView;
                                // A grid with a span count of 1 lays the songs out as a single
                                // column.
                                GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 1);
                                list.setLayoutManager(layoutManager);
                                Context context = this.getContext();
                                this.adapter = new SongAdapter(context, false, 1);
                                this.binding.title.setText(this.item.subtitle);
                                this.binding.recyclerView.setAdapter(this.adapter);
                                // Both adapter hooks get this fragment, with their own action
                                // codes, 14 and 18, before the items are supplied.
                                this.adapter.listener = new TaskCallback(this, 14);
                                this.adapter.callback = new CallbackAdapter(this, 18);
                                this.adapter.setItems(this.item.items);
                                return this.binding.root;
                            }
                        }
                    }
                }
            }

            // This is reached only when a lookup returned null, and the message ends with the full
            // resource name of that id.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
        } else {
            return this.binding.root;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlaybackManager.getInstance().removeListener(this.eventListener);
        MusicLibraryManager.getInstance().removeListener(this.resultListener);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
