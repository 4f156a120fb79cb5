/*
 * Home screen fragment that lists song chart sections in a one-column grid. onCreate registers
 * listeners with MusicLibraryManager and PlaybackManager plus a HomeRunnable refresh task, and
 * onDestroy removes all three. onCreateView builds the binding and adapter only on its first call,
 * starts a data request, and adds a fixed section of three chart entries whose first title depends
 * on the stored country. Later calls reuse both objects and only resume paging, update the refresh
 * state and redraw an error row when offline.
 */
package ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchFocusListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;
import java.util.List;

import ads.tracking.EventKeyConstants;
import ads.tracking.RankingHelper;

import app.adapter.SongSectionAdapter;
import app.adapter.TaskCallback;
import app.db.binding.CategoryBinding;
import app.db.binding.DataRepository;
import app.click.CallbackDispatcher;
import app.model.ChartType;
import app.model.Content;
import app.model.ItemType;
import app.model.Movie;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.core.Logger2;
import app.offline.MusicLibraryManager;
import app.store.SingleResultConsumer;
import app.ui.holders.ObjectCarrier;
import download.CallbackAdapter;
import download.NetworkListener;
import mainthread.MainThread;
import io.reactivex.rxjava3.core.Scheduler;
import worker.WorkerThreads;
import source.RequestSource;
import app.util.AppUtils;

import app.text.StringDecoder;
import base.BaseFragment;
import app.base.BaseListAdapter;
import app.loader.PageLoader;
import request.AdLoader;
import request.RequestBuilder;

/**
 * Hosted only by a UserActivity, since onCreateView casts the activity to that type.
 */
public class HomeFragment extends BaseFragment {
	public static final int DEFAULT_TAB = 0;

	/**
	 * Registered with PlaybackManager in onCreate and removed in onDestroy.
	 */
	public ObjectCarrier serviceListener;
	/**
	 * Kept across view recreation, so the layout is inflated only once per fragment instance.
	 */
	public CategoryBinding binding;
	/**
	 * Registered with MusicLibraryManager in onCreate and removed in onDestroy.
	 */
	public NetworkListener loginListener;
	/**
	 * Added to MusicLibraryManager.refreshables; when it runs, it calls loadCharts on this
	 * fragment.
	 */
	public HomeRunnable refreshTask;
	/**
	 * Stays null until the first onCreateView, which HomeRunnable checks before loading charts.
	 */
	public SongSectionAdapter adapter;

	/**
	 * Builds a request from a RequestSource in mode 0 with the default worker thread type and the
	 * main-thread scheduler. Its success result goes to the CallbackAdapter as code 2 and its
	 * failure as code 3. Static so HomeRunnable can start it for a given fragment.
	 */
	public static void loadCharts(HomeFragment fragment) {
		Context context = fragment.getContext();
		CallbackAdapter callback = new CallbackAdapter(fragment, 14);
		PageLoader future = new PageLoader(0);
		RequestSource source = new RequestSource(context, 0);

		AdLoader request = new RequestBuilder(source).withType(WorkerThreads.DEFAULT);
		Scheduler scheduler = MainThread.getScheduler();

		future.load(new AdLoader(request, scheduler, 0)
				.onSuccess(new SingleResultConsumer(callback, 2))
				.onError(new SingleResultConsumer(callback, 3))
				.build());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loginListener = new NetworkListener(this, 4);
		serviceListener = new ObjectCarrier(this, 5);

		MusicLibraryManager.getInstance().addListener(loginListener);
		PlaybackManager.getInstance().addListener(serviceListener);
		// The null check keeps one refresh task per fragment instance even if onCreate runs again.
		if (refreshTask == null) {
			refreshTask = new HomeRunnable(this, 0);
			MusicLibraryManager.getInstance().refreshables.add(refreshTask);
		}

		AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger2.info(Logger2.DEFAULT_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (binding == null) {
			View root = inflater.inflate(R.layout.fragment_home, container, false);
			// Holds the id of the lookup that failed so the error names it: if the recycler is
			// missing, searchedit stays null and the recycler's name is reported; otherwise the
			// search field's name is.
			int missingId = R.id.home_recycle;
			RecyclerView recycleview = (RecyclerView) AppUtils.findView(R.id.home_recycle, root);
			AppCompatEditText searchedit = null;
			if (recycleview != null) {
				missingId = R.id.search_edit;
				searchedit = (AppCompatEditText) AppUtils.findView(R.id.search_edit, root);
			}
			// a required child view is missing from the layout
			if (searchedit == null) {
				String resourceName = root.getResources().getResourceName(missingId);
				// The message is a fixed prefix followed by the full resource name.
				throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
			}

			binding = new CategoryBinding((LinearLayoutCompat) root, recycleview, searchedit, 15);

			((AppCompatEditText) binding.searchEdit).setOnFocusChangeListener(new SearchFocusListener(this, 1));
		}

		// The adapter and its fixed chart section are created once, and later view recreations
		// reuse them.
		if (adapter == null) {
			adapter = new SongSectionAdapter(getContext(), this);
			((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(getContext(), 1));
			BaseListAdapter listAdapter = adapter;
			listAdapter.callback = new TaskCallback(this, 12);
			((RecyclerView) binding.recyclerView).setAdapter(listAdapter);

			// Starts the request before the fixed chart section is added, and the result comes
			// back through CallbackDispatcher.
			refreshData(true);

			// Fixed chart section with status INITIAL, titled from the rank_title string.
			Movie entry = new Movie();
			entry.status = ChartType.INITIAL;
			entry.link = this.getString(R.string.rank_title);

			ArrayList<Content> items = new ArrayList<>();
			String country = DataRepository.getInstance().getCountry2();
			List supportedCountries = RankingHelper.knownKeys;
			// Chart key for the stored country, which the regional entry uses below.
			String key = RankingHelper.resolveCode(DataRepository.getInstance().getCountry2());
			String fallbackTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
			String title;
			// Picks a regional title for six specific country values, and any other country gets
			// the fallback title.
			if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (country.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				title = fallbackTitle;
			}
			// The first entry is the regional top songs, and the next two are global weekly and
			// daily charts.
			items.add(new Content(title, this.getString(R.string.top_songs), key, "", ""));
			items.add(new Content(EventKeyConstants.EVENT_KEY_06, this.getString(R.string.top_songs_weekly), this.getString(R.string.global), "", ""));
			items.add(new Content(EventKeyConstants.EVENT_KEY_07, this.getString(R.string.top_songs_daily), this.getString(R.string.global), "", ""));

			// Every fixed entry is marked as a song item with sort index 6.
			for (Content item : items) {
				item.kind = ItemType.SONG;
				item.sortIndex = 6;
			}
			entry.items = items;
			entry.range = adapter.createSectionAdapter(entry);
			adapter.items.add(entry);
			adapter.refresh();
		}
		if (!adapter.selected) {
			adapter.hideRefresh(false, null);
		}
		// This guard avoids a second request when the view is recreated while the list is already
		// loading or loaded.
		if (!adapter.ready && !adapter.loading) {
			adapter.url = "";
			adapter.loadMore(true);
		}
		// When offline, only the first item with status ERROR is redrawn. Every item up to that
		// point is cast to Movie, so adapter.items must hold Movies.
		if (!AppUtils.isNetworkAvailable(getContext()) && adapter != null) {
			for (int i = 0; i < adapter.items.size(); i++) {
				if (((Movie) adapter.items.get(i)).status == ChartType.ERROR) {
					adapter.notifyItemChanged(i);
					break;
				}
			}
		}
		((UserActivity) getActivity()).setNavVisible(true);

		return (LinearLayoutCompat) binding.root;
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		MusicLibraryManager manager = MusicLibraryManager.getInstance();
		if (refreshTask != null) {
			// The contains check means a task that was never added, or was already removed, is
			// simply skipped.
			if (manager.refreshables.contains(refreshTask)) {
				manager.refreshables.remove(refreshTask);
			}
		}
		MusicLibraryManager.getInstance().removeListener(loginListener);
		PlaybackManager.getInstance().removeListener(serviceListener);
	}
	@Override public final void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Same pipeline as loadCharts, but it uses RequestSource mode 1 and a CallbackDispatcher that
	 * carries isRefresh. Results arrive as codes 16 (success) and 17 (error).
	 */
	public final void refreshData(boolean isRefresh) {
		Context context = getContext();
		CallbackDispatcher callback = new CallbackDispatcher(11, this, isRefresh);
		PageLoader future = new PageLoader(0);

		RequestSource source = new RequestSource(context, 1);

		AdLoader request = new RequestBuilder(source).withType(WorkerThreads.DEFAULT);
		Scheduler scheduler = MainThread.getScheduler();

		future.load(new AdLoader(request, scheduler, 0)
				.onSuccess(new SingleResultConsumer(callback, 16))
				.onError(new SingleResultConsumer(callback, 17))
				.build());
	}
}
