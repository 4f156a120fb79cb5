package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;

/**
 * 아이템을 표시하기 위한 ViewHolder
 * Serializable 인터페이스를 구현
 */
public final class SerializableTextViewHolder extends RecyclerView.ViewHolder implements Serializable {

    /** 컨텍스트 */
    public final Context context;

    /** 뷰 바인딩 */
    public final androidx.appcompat.widget.RowBinding binding;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param context 컨텍스트
     * @param adCloseCallback 아이템 클릭 콜백
     */
    public SerializableTextViewHolder(androidx.appcompat.widget.RowBinding binding,
                                      AdCloseCallback adCloseCallback,
                                      Context context) {

        super(binding.ᇎ());

        this.binding = binding;
        this.context = context;

        // 아이템 클릭 리스너 설정
        binding.ᇎ().setOnClickListener(new androidx.appcompat.widget.RowClickListener(18, this, adCloseCallback));
    }
}
