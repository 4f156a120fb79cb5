/*
 * Builds the screen for adding songs to a playlist. onCreate reads two parcelable arguments.
 * onCreateView binds the child views, fills a single-column list through ContentAdapter, and
 * starts one load chosen by source.width; results come back through AddSongsLoadCallback. Every
 * subscription goes into one PageLoader, which onDestroyView clears. requestPermission launches a
 * multi-permission request whose result goes to PermissionResultCallback in mode 8; a click
 * listener in mode 0 and the width-5 branch both use it.
 */
package app.playlist;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.LibraryQuery;
import com.uband.mp3.and.R;

import app.install.TaskHandler;
import app.shared.Holder;

import base.BaseFragment;
import app.ads3.ContentAdapter;
import app.callback.PipelineFactory;
import app.text.StringDecoder;
import app.emptyview.EmptyViewBinding;
import app.loader.PageLoader;
import androidx.activity.result.contract.ActivityResultContracts;
import app.permission.PermissionResultCallback;
import app.rx.CallableSource;
import app.rx.FallbackSource;
import app.rx.PeekSource;
import app.rx.SchedulerSource;
import app.schedulers.WorkerSchedulers;
import app.store.SingleResultConsumer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.uithread.UiSchedulers;
import app.util.AppUtils;
import util.ViewFinder;
import ads.tracking.EventKeyConstants;
import data.records.ParcelData;

public class AddSongsFragment extends BaseFragment {
	/**
	 * Argument key for the second parcelable that onCreate stores in sourcePlaylist, which is
	 * later passed to ContentAdapter.
	 */
	public static final String ARG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Holds the subscriptions that onCreateView starts, so that onDestroyView can clear them
	 * together.
	 */
	public final PageLoader subscriptions = new PageLoader(0);
	public androidx.recyclerview.widget.ScreenBinding binding;
	public ParcelData sourcePlaylist;
	public ParcelData source;
	public ContentAdapter adapter;
	/**
	 * Registered in a field initializer because AndroidX needs result launchers registered before
	 * the fragment is created. Results go to PermissionResultCallback with mode 8.
	 */
	public final ActivityResultLauncher permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 8));

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws if the fragment has no arguments bundle. The source's sourceName
		// becomes the header title, and its width picks the loader.
		source = requireArguments().getParcelable(EventKeyConstants.EVENT_KEY_04);
		sourcePlaylist = requireArguments().getParcelable(AddSongsFragment.ARG_KEY);
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
		final View view = layoutInflater.inflate(R.layout.fragment_playlist_add_songs_sub, viewGroup, false);
		// id always holds the child currently being looked up, so the exception after the nested
		// checks names the first missing view. For example, if header_done is absent, id is
		// R.id.header_done when the lookups stop.
		int id = R.id.empty_layout;
		final View emptyView = ViewFinder.findChildViewById(R.id.empty_layout, view);
		if (emptyView != null) {
			final EmptyViewBinding emptyBinding = EmptyViewBinding.bind(emptyView);
			id = R.id.grid_view;
			final View gridView = ViewFinder.findChildViewById(R.id.grid_view, view);
			if (gridView != null) {
				final Holder gridBinding = Holder.bind(gridView);
				id = R.id.header_back;
				final AppCompatImageView headerBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.header_back, view);
				if (headerBack != null) {
					id = R.id.header_done;
					final AppCompatTextView headerDone = (AppCompatTextView) ViewFinder.findChildViewById(R.id.header_done, view);
					if (headerDone != null) {
						id = R.id.header_layout;
						final LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.header_layout, view);
						if (headerLayout != null) {
							id = R.id.header_title;
							final TextView headerTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.header_title, view);
							if (headerTitle != null) {
								id = R.id.permission_layout;
								final View permissionView = ViewFinder.findChildViewById(R.id.permission_layout, view);
								if (permissionView != null) {
									final TaskHandler permissionBinding = TaskHandler.fromView(permissionView);
									// The cast relies on the inflated layout having a
									// ConstraintLayout as its root.
									final ConstraintLayout rootLayout = (ConstraintLayout) view;
									binding = new androidx.recyclerview.widget.ScreenBinding(rootLayout, emptyBinding, gridBinding, headerBack,
										headerDone, headerLayout, headerTitle, permissionBinding, 5);
									headerTitle.setText(source.sourceName);
									// The grid binding's second field is the RecyclerView that
									// shows the songs.
									final RecyclerView recyclerView = (RecyclerView) ((Holder) binding.Ꮻ).second;
									this.getActivity();
									// A span count of 1 makes the grid a single column.
									recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
									final Context context = this.getContext();
									adapter = new ContentAdapter(3, context, sourcePlaylist);
									((RecyclerView) ((Holder) binding.Ꮻ).second).setAdapter(adapter);
									// The adapter reports back through the same callback type in
									// mode 0 that the loaders use.
									adapter.listener = new AddSongsLoadCallback(this, 0);
									final int width = source.width;
									// This no-op consumer fills the unused handler slot of each
									// PeekSource stage below.
									final io.reactivex.rxjava3.functions.Consumer emptyConsumer = Functions.emptyConsumer();
									final PageLoader disposables = subscriptions;
									// Widths 0 and 1 run a LibraryQuery (3 or 5) on the io
									// scheduler. Width 2 builds its pipeline from the source
									// itself. Width 5 loads only when permissions are held. Any
									// other width starts no load.
									switch (width) {
										case 0: {
											this.getContext();
											final AddSongsLoadCallback loader = new AddSongsLoadCallback(this, 0);
											final LibraryQuery task = new LibraryQuery(3);
											// The query runs on a worker thread and is observed on
											// the main thread, so the callbacks can touch views.
											final SchedulerSource subscribed = new CallableSource(task).subscribeOn(WorkerSchedulers.io);
											final Scheduler mainScheduler = UiSchedulers.mainThread();
											final SchedulerSource observed = new SchedulerSource(subscribed, mainScheduler, 0);
											// Separate SingleResultConsumer modes on the same
											// loader handle the result (10) and the finishing step
											// (11); the width-1 branch uses 18 and 19.
											final SingleResultConsumer resultHandler = new SingleResultConsumer(loader, 10);
											final PeekSource resultSource = new PeekSource(observed, emptyConsumer, resultHandler);
											final SingleResultConsumer finishHandler = new SingleResultConsumer(loader, 11);
											final PeekSource finishSource = new PeekSource(resultSource, finishHandler, emptyConsumer);
											final com.smaato.sdk.core.dnsbasedresource.NoOpAction fallback = new com.smaato.sdk.core.dnsbasedresource.NoOpAction(29);
											// The subscription is kept in subscriptions, so it is
											// cleared with the view instead of delivering to a
											// destroyed one.
											disposables.add(new FallbackSource(finishSource, fallback).subscribe());
											break;
										}
										case 1: {
											this.getContext();
											final AddSongsLoadCallback loadCallback = new AddSongsLoadCallback(this, 0);
											final LibraryQuery task = new LibraryQuery(5);
											final SchedulerSource subscribed = new CallableSource(task).subscribeOn(WorkerSchedulers.io);
											final Scheduler mainScheduler = UiSchedulers.mainThread();
											final SchedulerSource observed = new SchedulerSource(subscribed, mainScheduler, 0);
											final SingleResultConsumer resultHandler = new SingleResultConsumer(loadCallback, 18);
											final PeekSource resultSource = new PeekSource(observed, emptyConsumer, resultHandler);
											final SingleResultConsumer finishHandler = new SingleResultConsumer(loadCallback, 19);
											final PeekSource finishSource = new PeekSource(resultSource, finishHandler, emptyConsumer);
											final com.applovin.impl.sdk.ad.FinishLogAction fallback = new com.applovin.impl.sdk.ad.FinishLogAction(3);
											disposables.add(new FallbackSource(finishSource, fallback).subscribe());
											break;
										}
										case 2: {
											this.getContext();
											// This branch uses AddSongsLoadCallback mode 1 rather
											// than mode 0.
											disposables.add(PipelineFactory.createPipelineFromSource(source, new AddSongsLoadCallback(this, 1)).subscribe());
											break;
										}
										case 5: {
											// API 33 and later select a separate permission list.
											final String[] permissions = (Build.VERSION.SDK_INT >= 33) ? new String[]{} : new String[]{};
											// If the permissions are held, the songs load at once.
											// Otherwise, the permission request is launched, and
											// its result goes to PermissionResultCallback.
											if (AppUtils.hasPermissions(this.getContext(), permissions)) {
												PipelineFactory.load(this.getContext(), new AddSongsLoadCallback(this, 0), 1);
											}
											else {
												this.requestPermission();
											}
											break;
										}
									}
									((AppCompatImageView) binding.భ).setOnClickListener(new AddSongsClickListener(this, 1));
									((AppCompatTextView) binding.જ).setOnClickListener(new AddSongsClickListener(this, 2));
									// The binding kind picks how the root is cast before it is
									// returned as this fragment's view.
									final androidx.recyclerview.widget.ScreenBinding currentBinding = binding;
									final int layoutKind = currentBinding.kind;
									final Object root = currentBinding.root;
									// Both branches hand back the same root layout.
									ConstraintLayout rootView;
									switch (layoutKind) {
										case 3:
											rootView = (ConstraintLayout) root;
											break;
										default:
											rootView = (ConstraintLayout) root;
											break;
									}
									return rootView;
								}
							}
						}
					}
				}
			}
		}
		// A required child view is missing from the inflated layout.
		final String resourceName = view.getResources().getResourceName(id);
		// The resource name of the missing id is appended to the message, so the failure names the
		// exact view.
		final String message = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
		// Throwing here stops the fragment from running with a half-bound layout.
		throw new NullPointerException(message);
	}

	@Override
	public final void onDestroyView() {
		// The view must be torn down by the superclass before the pending loads are dropped.
		super.onDestroyView();
		// the loads that onCreateView started deliver to this view; a new view starts its own
		subscriptions.clear();
	}

	/**
	 * Reuses the single launcher registered at construction; launching again simply reissues the
	 * request.
	 */
	public final void requestPermission() {
		final String[] permissions = (Build.VERSION.SDK_INT >= 33) ? new String[]{} : new String[]{};
		permissionLauncher.launch(permissions);
	}
}
