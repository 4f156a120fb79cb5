package download;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.observe.DownloadListener;
import app.player.ui.PlayControlFragment;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/**
 * Registered with MusicLibraryManager by the screens that show songs: when the library changes (a
 * download, a like, a removed song) it refreshes what the screen shows. kind 0 is the full home
 * (its play bar), 6 the player, 10 the cut-down home; the other kinds are fragments whose lists are
 * redrawn.
 */
public final class NetworkListener implements DownloadListener {
    public final Object target;
    public final int kind;

    public NetworkListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object item) {
        refresh();
    }

    @Override
    public void onRemoved(Object item) {
        refresh();
    }

    private void refresh() {
        switch (kind) {
            case 6:
                PlayControlFragment player = (PlayControlFragment) target;
                if (player.isAdded()) {
                    player.refreshDownloadState();
                    player.refreshLikeState();
                }
                return;
            case 0:
                ((UserActivity) target).updatePlayBar();
                return;
            case 10:
                ((XixiVerifyActivity) target).updatePlayerState();
                return;
            default:
                View view = ((Fragment) target).getView();
                if (view != null) {
                    redrawLists(view);
                }
        }
    }

    private static void redrawLists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                redrawLists(group.getChildAt(i));
            }
        }
    }
}
