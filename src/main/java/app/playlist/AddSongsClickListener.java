/*
 * Routes a click on the add-songs screen by its mode. Mode 0 asks the fragment to request
 * permissions, mode 1 forwards a back press to the hosting activity, and any other mode pops the
 * fragment back stack.
 */
package app.playlist;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import huam.hero.offline.roplix.ui.UserActivity;

import ads.tracking.AdKeyConstants;

public final class AddSongsClickListener implements View.OnClickListener {
	public final int mode;
	public final AddSongsFragment fragment;

	public AddSongsClickListener(final AddSongsFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// The mode is fixed at construction, so one class serves several buttons.
		switch (mode) {
			case 0: {
				final String key = AddSongsFragment.ARG_KEY;
				fragment.requestPermission();
			}
			break;
			case 1: {
				((UserActivity) fragment.getActivity()).onBackPressed();
			}
			break;
			default: {
				final FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
				// Popping the entry second from the top inclusively removes it and everything
				// above it. With five entries, indexes 3 and 4 go and three remain. This needs at
				// least two entries on the stack.
				if (supportFragmentManager != null) {
					// Back to the playlist: the source list and this screen leave the back stack (their names are all hidden, "")
					supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 2).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
			break;
		}
	}
}
