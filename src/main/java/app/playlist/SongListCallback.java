/*
 * Applies load results to PlaylistFragment's views and list adapter, with a mode fixed at
 * construction picking the behaviour of onError and onSuccess. Mode 0 takes a Summary, mode 1 only
 * sets items, mode 2 shows a local cover, and other modes load the playlist cover. onItemsLoaded
 * updates the empty, permission, header and play-all views, and stores the count in
 * playlist.height. onItemClick opens PlaylistAddSongsFragment for the current playlist.
 */
package app.playlist;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.callback.ItemListener;
import app.model.Summary;
import app.core.Logger2;
import app.image.RequestOptionsBuilder;
import app.image.RoundedCornersTransform;
import app.ui.subalbum.BackgroundTarget;
import app.util.AppUtils;
import ads.tracking.AdKeyConstants;
import ads.tracking.EventKeyConstants;
import data.records.ParcelData;

public final class SongListCallback implements AdCallback, AdCloseCallback, ItemListener {
	/**
	 * Values 0, 1 and 2 have their own branches; every other value takes the default branches.
	 */
	public final int mode;
	public final PlaylistFragment fragment;

	public SongListCallback(final PlaylistFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onError(final Throwable throwable) {
		// Mode 0 also hides the loading view, modes 1 and 2 ignore errors, and other modes refresh
		// the adapter.
		switch (mode) {
			case 0: {
				PlaylistFragment.hideLoading(fragment);
				fragment.listAdapter.refresh();
			}
			break;
			case 1:
			case 2:
				break;
			default: {
				fragment.listAdapter.refresh();
			}
			break;
		}
	}

	@Override
	public final void onSuccess(final Object object) {
		switch (mode) {
			case 0: {
				PlaylistFragment.hideLoading(fragment);
				final Summary response = (Summary) object;
				// The response code is kept as the fragment's userId before the entries are
				// checked.
				fragment.userId = response.code;
				// Null or empty entries show the empty layout instead of the content.
				if (response.entries != null && response.entries.size() > 0) {
					fragment.binding.contentLayout.setVisibility(View.VISIBLE);
					((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.GONE);
					fragment.listAdapter.setItems(response.entries);
					try {
						// The cover is loaded from the playlist's mediaUrl with a 30000 ms timeout
						// and rounded corners of radius 10. Any exception is logged so that the
						// list already shown stays in place.
						final RequestBuilder options = ((RequestBuilder) Glide.with(fragment.getContext().getApplicationContext())
							.load(fragment.playlist.mediaUrl).timeout(30000))
							.apply(RequestOptionsBuilder.withTransform(new RoundedCornersTransform(10)));
						options.into(new BackgroundTarget(this, 2));
					}
					catch (final Exception ex) {
						Logger2.errorWithThrowable(Logger2.defaultTag, ex);
					}
				}
				else {
					fragment.binding.contentLayout.setVisibility(View.GONE);
					((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.VISIBLE);
				}
			}
			break;
			case 1: {
				final List<ParcelData> data = (List<ParcelData>) object;
				fragment.listAdapter.setItems(data);
			}
			break;
			case 2: {
				// The return skips the empty-layout lines that follow, so only a null or empty
				// list reaches them.
				if (object != null) {
					final List<ParcelData> data2 = (List<ParcelData>) object;
					if (data2.size() > 0) {
						fragment.binding.contentLayout.setVisibility(View.VISIBLE);
						((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.GONE);
						// Local lists use a bundled mipmap cover instead of a URL.
						final RequestBuilder options2 = ((RequestBuilder) Glide.with(fragment.getContext().getApplicationContext()).load(R.mipmap.playlist_cover_local).timeout(30000)).apply(RequestOptionsBuilder.withTransform(new RoundedCornersTransform(10)));
						options2.into(new BackgroundTarget(this, 5));
						fragment.listAdapter.setItems(data2);
						return;
					}
				}
				fragment.binding.contentLayout.setVisibility(View.GONE);
				((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.VISIBLE);
			}
			break;
			default: {
				// The default branch shows noSongsLayout, not emptyLayout, when there are no
				// items.
				if (object != null) {
					final List<ParcelData> data3 = (List<ParcelData>) object;
					if (data3.size() > 0) {
						fragment.binding.contentLayout.setVisibility(View.VISIBLE);
						fragment.binding.noSongsLayout.getRoot().setVisibility(View.GONE);
						fragment.listAdapter.setItems(data3);
						PlaylistFragment.loadCoverImage(fragment);
						return;
					}
				}
				fragment.binding.contentLayout.setVisibility(View.GONE);
				fragment.binding.noSongsLayout.getRoot().setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public final void onItemsLoaded(final ArrayList list) {
		// The activity's navigation is hidden whenever items load.
		if ((UserActivity) fragment.getActivity() != null) {
			((UserActivity) fragment.getActivity()).setNavVisible(false);
		}
		// For an empty list, width 2 shows noSongsLayout and clears titleAdapter when both
		// adapters exist. Other widths show emptyLayout.
		if (list.size() == 0) {
			if (fragment.playlist.width == 2) {
				((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.GONE);
				fragment.binding.noSongsLayout.getRoot().setVisibility(View.VISIBLE);
				if (fragment.concatAdapter != null && fragment.titleAdapter != null) {
					fragment.titleAdapter.clear();
				}
			}
			else {
				((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.VISIBLE);
			}
			// At width 5, the permission layout appears only if the permissions are still missing.
			if (fragment.playlist.width == 5) {
				final String[] permissions = (Build.VERSION.SDK_INT >= 33) ? new String[]{} : new String[]{};
				if (!AppUtils.hasPermissions(fragment.getContext(), permissions)) {
					((LinearLayout) fragment.binding.permissionLayout.root).setVisibility(View.VISIBLE);
				}
			}
			if (fragment.headerAdapter != null) {
				fragment.headerAdapter.clear();
			}
			fragment.binding.playAllLayout.getRoot().setVisibility(View.GONE);
			fragment.binding.songCountText.setText(String.format(fragment.getString(R.string.audio_num_str), String.valueOf(0)));
		}
		else {
			if (fragment.headerAdapter != null) {
				fragment.headerAdapter.loadAds();
			}
			fragment.binding.playAllLayout.getRoot().setVisibility(View.VISIBLE);
			((LinearLayout) fragment.binding.emptyLayout.root).setVisibility(View.GONE);
			fragment.binding.noSongsLayout.getRoot().setVisibility(View.GONE);
			// INVISIBLE hides the permission layout but keeps the space it takes up.
			if (fragment.playlist.width == 5L) {
				((LinearLayout) fragment.binding.permissionLayout.root).setVisibility(View.INVISIBLE);
			}
			// At width 2, a one-entry list makes the title adapter show a single row.
			if (fragment.playlist.width == 2) {
				PlaylistFragment.loadCoverImage(fragment);
				final ArrayList<String> arrayList = new ArrayList<String>();
				arrayList.add("");
				fragment.titleAdapter.setItems(arrayList);
			}
			((AppCompatTextView) fragment.binding.playAllLayout.playAllText).setText(String.format(fragment.getString(R.string.play_all), list.size()));
		}
		// Stores the count in the playlist; for example, 12 items set height to 12 and the count
		// text to "12".
		fragment.playlist.height = list.size();
		fragment.binding.songCountText.setText(String.format(fragment.getString(R.string.audio_num_str), String.valueOf(list.size())));
	}

	@Override
	public final void onItemClick(final int n) {
		// The clicked position is not used; the whole playlist is passed under EVENT_KEY_04, and
		// the activity replaces the fragment using the KEY_03 tag.
		final UserActivity activity = (UserActivity) fragment.getActivity();
		final ParcelData playlist = fragment.playlist;
		final PlaylistAddSongsFragment listMode = new PlaylistAddSongsFragment();
		final Bundle bundle = new Bundle();
		bundle.putParcelable(EventKeyConstants.EVENT_KEY_04, playlist);
		listMode.setArguments(bundle);
		activity.replaceFragment(listMode, AdKeyConstants.KEY_03);
	}
}
