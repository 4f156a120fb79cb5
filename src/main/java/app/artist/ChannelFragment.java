/*
 * Shows one channel's audio list: a header showing the channel's link text with a back control,
 * above a list that has two columns for GRID channels and one otherwise. onCreate reads the source
 * name and the channel from the arguments and registers library and playback listeners, which
 * onDestroy removes. onCreateView inflates the page only once. On every call it rebinds the
 * header. It then either builds a new ChannelAudioAdapter behind a ContentAdapter in a
 * ConcatAdapter and starts the first load, or, when items are already present, just redraws them.
 */
package app.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.MultiKindHolder;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.uband.mp3.and.R;

import ads.tracking.EventKeyConstants;

import app.adapter.ChannelAudioAdapter;

import app.ads.CallbackDispatcher;
import app.ads3.ContentAdapter;
import app.model.ItemType;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.ui.holders.ObjectCarrier;

import base.BaseFragment;

import app.text.StringDecoder;

import download.CallbackAdapter;
import download.NetworkListener;

import app.ui.header.MediaEventRelay;

import app.shared.Holder;

public class ChannelFragment extends BaseFragment implements View.OnClickListener
{
    public MultiKindHolder binding;

    /**
     * Argument key under which onCreate looks up the channel.
     */
    public static final String ARG_CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Movie channel;

    public ChannelAudioAdapter adapter;

    /**
     * Registered with MusicLibraryManager in onCreate and removed in onDestroy.
     */
    public NetworkListener playbackListener;

    /**
     * Registered with PlaybackManager in onCreate and removed in onDestroy.
     */
    public ObjectCarrier eventListener;

    public String sourceName;
    public ContentAdapter dividerDecoration;

    @Override
    public void onClick(View v) {
        // Only the header back view is handled, and it defers to the activity's back handling.
        if (v.getId() == R.id.header_back) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        sourceName = requireArguments().getString(EventKeyConstants.EVENT_KEY_08, "");
        channel = requireArguments().getParcelable(ARG_CHANNEL_KEY);
        playbackListener = new NetworkListener(this, 3);
        MusicLibraryManager.getInstance().addListener(playbackListener);

        eventListener = new ObjectCarrier(this, 4);
        PlaybackManager.getInstance().addListener(eventListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is inflated once, so the column count is fixed by the channel's kind at that
        // first call.
        if (binding == null) {
            binding = MultiKindHolder.inflateChannelPage(inflater, container);
            if (channel.kind == ItemType.GRID) {
                ((RecyclerView) ((Holder) binding.ม).second).setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                ((RecyclerView) ((Holder) binding.ม).second).setLayoutManager(new GridLayoutManager(getActivity(), 1));
            }
        }

        ((AppCompatTextView) ((MediaEventRelay) binding.Ꭾ).state).setText(channel.link);
        ((AppCompatImageView) ((MediaEventRelay) binding.Ꭾ).eventListener).setOnClickListener(this);

        // A new adapter is built when none exists or the old one has no items, so an empty list is
        // reloaded on each view creation. The ContentAdapter is placed first in the ConcatAdapter,
        // so its rows appear above the audio rows.
        if(adapter == null || adapter.items.size() == 0) {
            adapter = new ChannelAudioAdapter(getContext(), channel, sourceName);
            adapter.listener = new CallbackAdapter(this, 13);
            adapter.callback = new CallbackDispatcher(this, 17);
            dividerDecoration = new ContentAdapter(getContext(), 1);
            ConcatAdapter add = new ConcatAdapter(
                    dividerDecoration, adapter);
            ((RecyclerView) ((Holder) binding.ม).second).setAdapter(add);
            channel.kind.ordinal();
            // The adapter gets the loading view before any load starts, so the first load can use
            // it.
            adapter.setLoadingView((LottieAnimationView) binding.ო);
            // The first load is skipped if the adapter already reports loading; otherwise the
            // query is cleared and items are loaded with true.
            if (!adapter.getLoading()) {
                adapter.setQuery("");
                adapter.loadItems(true);
            }
        } else {
            // Existing items are kept and only redrawn, for example after returning to a page
            // whose list already loaded.
            adapter.notifyDataSetChanged();
        }
        return binding.જ();
    }


    /**
     * Unregisters both listeners added in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playbackListener != null) {
            MusicLibraryManager.getInstance().removeListener(playbackListener);
        }
        PlaybackManager.getInstance().removeListener(eventListener);
    }

}
