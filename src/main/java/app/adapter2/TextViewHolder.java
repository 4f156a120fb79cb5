package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;

/**
 * 텍스트 아이템을 표시하기 위한 ViewHolder
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {

    /** 컨텍스트 */
    public final Context context;

    /** 뷰 바인딩 */
    public final androidx.appcompat.widget.RowBinding binding;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param adCloseCallback 아이템 클릭 콜백
     * @param context 컨텍스트
     */
    public TextViewHolder(androidx.appcompat.widget.RowBinding binding,
                                   AdCloseCallback adCloseCallback,
                                   Context context) {

        super(binding.ᇎ());

        this.context = context;
        this.binding = binding;

        // 클릭 리스너 설정
        binding.ᇎ().setOnClickListener(new IndexedClickListener(2, this, adCloseCallback));
    }
}
