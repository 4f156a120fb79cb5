/*
 * Screen that lists the contents of one MediaItem passed in its arguments. onCreate reads the item
 * and registers a NetworkListener with MusicLibraryManager, and onDestroy removes it. onCreateView
 * inflates the layout once and picks a list by the item kind's ordinal: a two-column grid with
 * LoadingAdapter (9), or a single column where a ContentAdapter is concatenated before a
 * SearchPlaylistAdapter (5) or an AlbumAudioAdapter (1). Each adapter gets its callbacks and
 * request item, and starts its first load unless one is already running. The header back button
 * defers to the activity's back handling.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import app.ui.header.MediaEventRelay;

import app.text.StringDecoder;

import app.adapter.AlbumAudioAdapter;
import app.adapter.LoadingAdapter;
import app.adapter.SearchPlaylistAdapter;

import base.BaseFragment;

import app.model.MediaItem;

import app.ads3.ContentAdapter;

import download.NetworkListener;

import app.shared.Holder;

import app.offline.MusicLibraryManager;

public class DetailFragment extends BaseFragment implements View.OnClickListener {
  /**
   * Bundle key under which the MediaItem must be stored for onCreate to find it.
   */
  public static final String ARGUMENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public androidx.fragment.app.MultiKindHolder binding;
  public SearchPlaylistAdapter headerAdapter;
  public LoadingAdapter gridAdapter;
  public AlbumAudioAdapter rowAdapter;
  /**
   * Assigned only for kinds 5 and 1; the callbacks check it for null before loading ads.
   */
  public ContentAdapter dividerDecoration;
  public NetworkListener dataListener;
  /**
   * Set in onCreate, so it is available before onCreateView reads its title and kind.
   */
  public MediaItem arguments;

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The binding is kept across view recreation, so a later onCreateView reuses the same views
    // and adapters instead of starting a new load.
    if ((binding) == null) {
      binding = (androidx.fragment.app.MultiKindHolder.inflateChannelPage(inflater, container));
      ((AppCompatTextView) ((MediaEventRelay) binding.Ꭾ).titleView)
          .setText(arguments.title);
      ((AppCompatImageView) ((MediaEventRelay) binding.Ꭾ).backView)
          .setOnClickListener(this);
      // Ordinals other than 9, 5 and 1 leave the list with no layout manager or adapter. Because
      // ordinals are used, this depends on the enum's declaration order.
      switch (arguments.kind.ordinal()) {
        case 9:
          ((RecyclerView) ((Holder) binding.ม).second)
              .setLayoutManager(new GridLayoutManager((getActivity()), 2));
          gridAdapter = new LoadingAdapter(getContext());
          gridAdapter.listener = new DetailAdapterCallback(DetailFragment.this);
          gridAdapter.callback = new DetailListCallback(DetailFragment.this);
          ((RecyclerView) ((Holder) binding.ม).second)
              .setAdapter(gridAdapter);
          gridAdapter.loadingView = (LottieAnimationView) binding.ო;
          gridAdapter.request = arguments;
          // The page token is cleared and the first load started only when no load is already
          // running.
          if (!gridAdapter.loadingMore) {
            gridAdapter.pageToken = "";
            gridAdapter.startLoading(true);
          }
          break;
        case 5:
          ((RecyclerView) ((Holder) binding.ม).second)
              .setLayoutManager(new GridLayoutManager((getActivity()), 1));
          headerAdapter = new SearchPlaylistAdapter(getContext());
          dividerDecoration = new ContentAdapter(getContext(), 1);
          ((RecyclerView) ((Holder) binding.ม).second)
              .setAdapter(new androidx.recyclerview.widget.ConcatAdapter(dividerDecoration, headerAdapter));
          headerAdapter.listener = new DetailListCallback(DetailFragment.this);
          headerAdapter.callback = new DetailFavoriteCallback(DetailFragment.this);
          headerAdapter.request = arguments;
          headerAdapter.loadingView = (LottieAnimationView) binding.ო;
          if (!headerAdapter.loading) {
            headerAdapter.nextPageToken = "";
            headerAdapter.showLoading(true);
          }
          break;
        case 1:
          ((RecyclerView) ((Holder) binding.ม).second)
              .setLayoutManager(new GridLayoutManager((getActivity()), 1));
          rowAdapter = new AlbumAudioAdapter(getContext());
          dividerDecoration = new ContentAdapter(getContext(), 1);
          ((RecyclerView) ((Holder) binding.ม).second)
              .setAdapter(new androidx.recyclerview.widget.ConcatAdapter(dividerDecoration, rowAdapter));
          rowAdapter.listener = new DetailFavoriteCallback(DetailFragment.this);
          rowAdapter.callback = new DetailAdapterCallback(DetailFragment.this);
          Object loadingView = binding.ო;
          rowAdapter.album = arguments;
          if (!rowAdapter.loading) {
            rowAdapter.sourceId = "";
            rowAdapter.loadMore(true);
          }
          break;
      }
    }
    return binding.જ();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws if no bundle was set. A missing key yields null, which makes
    // onCreateView fail on arguments.title.
    arguments = (MediaItem) (requireArguments()).getParcelable(ARGUMENT_KEY);
    // Registered for the fragment's whole lifetime rather than the view's, and removed in
    // onDestroy.
    dataListener = new NetworkListener(DetailFragment.this, 9);
    (MusicLibraryManager.getInstance())
        .addListener(dataListener);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if ((dataListener) != null) {
      (MusicLibraryManager.getInstance())
          .removeListener(dataListener);
    }
  }

  @Override
  public final void onClick(final View v) {
    // Only the header back view is handled, since it is the only view given this listener.
    if ((v.getId()) == (R.id.header_back)) {
      ((UserActivity) (getActivity())).onBackPressed();
    }
  }
}
