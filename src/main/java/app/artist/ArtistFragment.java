/*
 * Shows one artist's page: a collapsing header with cover art and a play button above a one-column
 * list of the artist's content. onCreate reads the artist and a source id from the arguments and
 * registers two listeners with the library and playback singletons, which onDestroy removes again.
 * onCreateView builds the binding once by looking up each required view and wires the click,
 * toolbar, app bar and scroll listeners. While no content is present, it shows a spinning loader
 * and starts an RxJava fetch for the artist's id, whose results go to a TaskCallback through two
 * SingleResultConsumer wrappers. bindHeader fills the header from a loaded Group.
 */
package app.artist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u67f;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import ads.tracking.EventKeyConstants;

import app.adapter.MusicDetailAdapter;
import app.adapter.TaskCallback;

import app.ads3.AdManager;

import app.callback.FetchTask;
import app.click.ClickHandler;
import app.model.Content;
import app.model.Group;
import app.model.ItemType;
import app.model.Movie;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.playlist.LoaderEntry;
import app.store.SingleResultConsumer;
import app.task2.Scheduler;
import app.ui.holders.ObjectCarrier;
import app.ui.subalbum.BackgroundTarget;

import base.BaseFragment;

import app.text.StringDecoder;

import databinding.AlbumSubAudioBinding;

import download.NetworkListener;

import app.image.RoundedCornersTransform;

import app.emptyview.EmptyViewBinding;

import functions.Consumer;

import holders.RegistrationHolder;

import app.image.RequestOptionsBuilder;

import app.core.Logger2;

import util.ViewFinder;

import app.loader.PageLoader;

import reactive.ErrorHandlingObservable;
import reactive.ObservableChain;
import app.rx.ScheduledObservable;
import app.rx.TaskObservable;

import scheduler.android.Schedulers;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import io.reactivex.rxjava3.internal.functions.Functions;

public class ArtistFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Built once in onCreateView and then kept, so later view creations reuse the same views.
     */
    public AlbumSubAudioBinding binding;


    /**
     * Read from the arguments in onCreate; its id is the key for the fetch in onCreateView.
     */
    public Content artist;

    /**
     * Registered with MusicLibraryManager in onCreate and removed in onDestroy.
     */
    public NetworkListener playbackListener;

    /**
     * Registered with PlaybackManager in onCreate and removed in onDestroy.
     */
    public ObjectCarrier eventListener;

    /**
     * The play button scans this adapter's items; while it is null or empty, onCreateView starts a
     * new load.
     */
    public MusicDetailAdapter content;

    /**
     * Falls back to an empty string when the argument is missing.
     */
    public String sourceId;
    /**
     * Used both as the queue start index and as the index of the track read from the first
     * playable group.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Created lazily on the first view creation without content, then reused, so later loads
     * restart the same animator.
     */
    public ObjectAnimator spinAnimator;


    /**
     * Loads group.link twice: center-cropped into the header cover with a placeholder, and with
     * rounded corners of 10 and a 30000 ms timeout into a BackgroundTarget. Exceptions thrown
     * while starting these requests are logged, and the play-button step still runs.
     */
    public static void bindHeader(ArtistFragment fragment, Group group) {
        boolean hasMusic = false;
        try {
            Glide.with(fragment.getContext()).load(group.link).apply(new RequestOptionsBuilder().transform(new CenterCrop()))
                    .placeholder(R.mipmap.placeholder_artist_64)
                    .into((AppCompatImageView) fragment.binding.channelCover);
            // Glide is given the application context, so this request follows the application's
            // lifecycle instead of the fragment's.
            RequestBuilder request = Glide.with(fragment.getContext().getApplicationContext())
                    .load(group.link).timeout(30000)
                    .apply(RequestOptionsBuilder.bitmapTransform(new RoundedCornersTransform(10)));
            request.into(new BackgroundTarget(fragment, 1));
        } catch (Exception e) {
            Logger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // The play button is updated only when the group has items; with null items its visibility
        // stays unchanged. It becomes visible if any item is PLAYABLE. For example, items of kinds
        // GRID then PLAYABLE make it visible at the second item.
        if (group.items!=null) {
            for (Movie movie:group.items) {
                if (movie.kind == ItemType.PLAYABLE) {
                    hasMusic = true;
                    break;
                }
            }
            if (hasMusic) {
                ((AppCompatImageView) fragment.binding.channelPlay).setVisibility(View.VISIBLE);
            }else {
                ((AppCompatImageView) fragment.binding.channelPlay).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles the header back view and the play button; each branch logs an analytics event after
     * acting.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The cast requires the host to be a UserActivity, otherwise it throws ClassCastException.
        if (id == R.id.header_back) {
            ((UserActivity)getActivity()).onBackPressed();
            Bundle Bundle = new Bundle();
            Bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventEverywhere(Bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
            if (id == R.id.channel_play) {
                // Plays the first PLAYABLE group. Its items become the queue starting at
                // DEFAULT_POSITION, that track is passed to recordFailure with 3, the list is
                // redrawn, and the activity switches to its home fragment before an ad is
                // requested. The group's item list must not be empty, since index 0 is read. The
                // loop stops at the first match, and the event below is logged even when nothing
                // matched.
                if (content != null && content.items != null) {
                    for (Movie movie : (java.util.List<Movie>) content.items) {
                        if (movie.kind == ItemType.PLAYABLE) {
                            PlaybackManager.getInstance().setQueue(DEFAULT_POSITION, movie.items);
                            Content selectedMusic = (Content) movie.items.get(DEFAULT_POSITION);
                            MusicLibraryManager.getInstance().recordFailure(selectedMusic, 3);
                            content.notifyDataSetChanged();
                            ((UserActivity)getActivity()).showHomeFragment();
                            AdManager.getInstance().showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        artist = requireArguments().getParcelable(EventKeyConstants.EVENT_KEY_04);
        sourceId = requireArguments().getString(EventKeyConstants.EVENT_KEY_08, "");
        // These listeners hold this fragment and stay registered until onDestroy, so they span the
        // fragment's whole life rather than just its view.
        playbackListener = new NetworkListener(this, 2);
        MusicLibraryManager.getInstance().addListener(playbackListener);
        eventListener = new ObjectCarrier(this, 3);
        PlaybackManager.getInstance().addListener(eventListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls skip straight to the content
        // check and return the same root.
        if (binding == null) {
            View root = inflater.inflate(R.layout.fragment_artist_layout, container, false);

            // id always holds the view currently being looked up, so when a lookup returns null,
            // the code after the labeled block can name that view in the exception.
            int id = R.id.appbar_layout;
            bind:
            {
                AppBarLayout layout = (AppBarLayout) ViewFinder.findChildViewById(id, root);
                if (layout != null) {
                    id = R.id.blur_bg;
                    View blurBg = ViewFinder.findChildViewById(id, root);
                    if (blurBg != null) {
                        id = R.id.bottom_layout;
                        LinearLayoutCompat bottomLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(id, root);
                        if (bottomLayout != null) {
                            id = R.id.channel_cover;
                            AppCompatImageView channelCover = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
                            if (channelCover != null) {
                                id = R.id.channel_play;
                                AppCompatImageView channelPlay = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
                                if (channelPlay != null) {
                                    id = R.id.empty_layout;
                                    View emptyLayout = ViewFinder.findChildViewById(id, root);
                                    if (emptyLayout != null) {
                                        // The empty layout is wrapped in its own binding before
                                        // being passed to the page binding.
                                        EmptyViewBinding emptyBinding = EmptyViewBinding.bind(emptyLayout);
                                        id = R.id.grid_view;
                                        RecyclerView gridView = (RecyclerView) ViewFinder.findChildViewById(id, root);
                                        if (gridView != null) {
                                            id = R.id.loading_layout;
                                            LinearLayoutCompat loadingLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(id, root);
                                            if (loadingLayout != null) {
                                                id = R.id.loading_view;
                                                LottieAnimationView loadingView = (LottieAnimationView) ViewFinder.findChildViewById(id, root);
                                                if (loadingView != null) {
                                                    id = R.id.playlist_name;
                                                    AppCompatTextView playlistName = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                    if (playlistName != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, root);
                                                        if (toolbar != null) {
                                                            // Every lookup succeeded. The listeners are attached
                                                            // only here, so they are added once per binding.
                                                            binding = new AlbumSubAudioBinding((CoordinatorLayout) root, layout, blurBg,
                                                                    bottomLayout, channelCover, channelPlay, emptyBinding, gridView, loadingLayout,
                                                                    loadingView, playlistName, toolbar , 3);

                                                            ((AppCompatImageView) binding.channelPlay).setOnClickListener(this);
                                                            ((AppCompatImageView) binding.channelPlay).setClickable(false);
                                                            ((RecyclerView) binding.gridView).setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                                            ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickHandler(this, 19));
                                                            ((AppBarLayout) binding.appbarLayout).addOnOffsetChangedListener(new AppBarStateListener(this));


                                                            ((RecyclerView) binding.gridView).addOnScrollListener(new u67f(this, 1));

                                                            // Leaving the labeled block skips the throw below;
                                                            // reaching the end of the block means some lookup
                                                            // returned null.
                                                            break bind;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the id of the first missing view into its resource name for the exception
                // message.
                String name = root.getResources().getResourceName(id);
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));
            }
        }
        // Loading starts whenever the adapter is missing or empty, including on a later view
        // creation with an empty list.
        if (content == null || content.items.size() == 0) {
            ((LinearLayoutCompat) binding.loadingLayout).setVisibility(View.VISIBLE);
            ((LottieAnimationView) binding.loadingView).setImageResource(R.mipmap.ic_loading);
            // One turn from 0 to 359 every 1000 ms, repeating without end, with a linear timing so
            // the spin speed stays even.
            if (spinAnimator == null) {
                spinAnimator = ObjectAnimator.ofFloat((LottieAnimationView) binding.loadingView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 359f);
                spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
                spinAnimator.setDuration(1000);
                com.anythink.basead.b.SpinAnimators.makeLinear(spinAnimator);
            }
            spinAnimator.start();
            // Builds the fetch chain. A FetchTask for the artist id is subscribed on the
            // registered scheduler and observed on the Schedulers scheduler. It is then wrapped
            // twice, with SingleResultConsumer codes 27 and 28 on the same TaskCallback and an
            // empty consumer in the other slot.
            PageLoader loader = new PageLoader(0);
            Object service = FetchTask.Companion;
            String artistId = artist.id;
            TaskCallback callback = new TaskCallback(ArtistFragment.this, 11);
            FetchTask task = new FetchTask(artistId, 1);
            ScheduledObservable observable = new TaskObservable(task).subscribeOn(RegistrationHolder.registeredType);
            Scheduler scheduler = Schedulers.getScheduler();
            ScheduledObservable observedOn = new ScheduledObservable(observable, scheduler, 0);
            SingleResultConsumer successConsumer = new SingleResultConsumer(callback, 27);
            io.reactivex.rxjava3.functions.Consumer filter = Functions.emptyConsumer();
            ErrorHandlingObservable one = new ErrorHandlingObservable(observedOn, filter, successConsumer);
            SingleResultConsumer errorConsumer = new SingleResultConsumer(callback, 28);
            ErrorHandlingObservable two = new ErrorHandlingObservable(one, errorConsumer, filter);
            com.applovin.impl.sdk.ad.FinishLogAction observer = new com.applovin.impl.sdk.ad.FinishLogAction(8);
            // The running subscription is added to the PageLoader.
            loader.add(new ObservableChain(two, observer).subscribe());
        }
        // Returns the binding's coordinator root, the same object on every call.
        return (CoordinatorLayout) binding.root;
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
    /**
     * onStart, onStop and onDestroyView only forward to the base class.
     */
    @Override
    public void onStart(){
        super.onStart();
    }
    @Override
    public void onStop(){
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
