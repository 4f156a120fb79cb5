/*
 * Observer whose refresh() acts by kind: with kind 0 the owner is a HomeFragment whose charts are
 * reloaded, and any other kind refreshes an AdContainerHolder owner.
 */
package ui.home;

import base.BaseFragment;

import app.observe.Observer;

import app.song.AdContainerHolder;

public final class HomeRunnable implements Observer {
	public final int kind;
	public final BaseFragment owner;

	public HomeRunnable(BaseFragment owner, int enumVal) {
		this.kind = enumVal;
		this.owner = owner;
	}
	@Override
	public final void refresh() {
		switch (kind) {
			case 0: {
				HomeFragment fragment = (HomeFragment) owner;
				// This skips loading before the fragment's first onCreateView has built the
				// adapter.
				if (fragment.adapter != null) {
					HomeFragment.loadCharts(fragment);
				}
				return;
			}
			default: {
				AdContainerHolder container = (AdContainerHolder) owner;
				int viewType = AdContainerHolder.VIEW_TYPE;
				container.refresh();
				return;
			}
		}
	}
}
