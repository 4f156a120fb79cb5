/*
 * Sets a VideoItemHolder's download icon clickable again when a dialog closes; the holder and a
 * kind code are fixed at construction.
 */
package app.adapter2;

import android.content.DialogInterface;

/**
 * 다이얼로그가 닫히면 이미지를 다시 클릭할 수 있게 하는 리스너
 */
public final class ImageClickableOnDismissC implements DialogInterface.OnDismissListener {

    /**
     * Selects a branch in onDismiss, yet both branches do the same thing, so any value acts alike.
     */
    public final int kind;
    public final VideoItemHolder holder;

    /**
     * 생성자
     *
     * @param holder 아이템 홀더
     */
    public ImageClickableOnDismissC(VideoItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                VideoItemHolder holder = this.holder;
                holder.binding.downloadIcon.setClickable(true);
                break;
            }
            default: {
                VideoItemHolder holder2 = this.holder;
                holder2.binding.downloadIcon.setClickable(true);
                break;
            }
        }
    }
}
