package app.player.ui;

import android.content.DialogInterface;

/**
 * Makes the player's button clickable again once the dialog it opened is gone: 1 the more button,
 * 2 add-to-playlist, otherwise the download button.
 */
public final class ListMode implements DialogInterface.OnDismissListener {
    public final PlayControlFragment fragment;
    public final int mode;

    public ListMode(PlayControlFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 1:
                fragment.binding.favoriteButton.setClickable(true);
                break;
            case 2:
                fragment.binding.previousButton.setClickable(true);
                break;
            default:
                fragment.binding.shuffleButton.setClickable(true);
                break;
        }
    }
}
