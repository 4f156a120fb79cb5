/*
 * Makes a StatusItemHolder's download icon clickable again when a dialog is dismissed, using the
 * holder and a kind code fixed at construction.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 다이얼로그가 닫히면 이미지를 다시 클릭할 수 있게 하는 리스너
 */
public final class ImageClickableOnDismiss implements DialogInterface.OnDismissListener {

    /**
     * Picks a branch in onDismiss, but both branches set the same icon clickable, so every value
     * gives the same result.
     */
    public final int kind;
    public final StatusItemHolder holder;

    /**
     * 생성자
     *
     * @param holder 아이템 홀더
     */
    public ImageClickableOnDismiss(StatusItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                // The dismissed dialog is not used; only the stored holder's binding is touched.
                StatusItemHolder holder = this.holder;
                ((AppCompatImageView) holder.binding.downloadIcon).setClickable(true);
                break;
            }
            default: {
                StatusItemHolder holder2 = this.holder;
                ((AppCompatImageView) holder2.binding.downloadIcon).setClickable(true);
                break;
            }
        }
    }
}
