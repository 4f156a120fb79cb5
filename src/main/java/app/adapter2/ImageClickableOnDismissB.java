/*
 * Once a dialog is dismissed, sets the field binding.ဪ of an ArtistItemHolder clickable again,
 * with the holder and a kind code fixed at construction.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 다이얼로그가 닫히면 이미지를 다시 클릭할 수 있게 하는 리스너
 */
public final class ImageClickableOnDismissB implements DialogInterface.OnDismissListener {

    /**
     * Chooses a branch in onDismiss; both branches make the same call, so the value does not
     * change the outcome.
     */
    public final int kind;
    public final ArtistItemHolder holder;

    /**
     * 생성자
     *
     * @param holder 아이템 홀더
     */
    public ImageClickableOnDismissB(ArtistItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                ArtistItemHolder holder = this.holder;
                ((AppCompatImageView) holder.binding.ဪ).setClickable(true);
                break;
            }
            default: {
                ArtistItemHolder holder2 = this.holder;
                ((AppCompatImageView) holder2.binding.ဪ).setClickable(true);
                break;
            }
        }
    }
}
