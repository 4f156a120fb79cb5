package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;
import app.cells.CellBinding;

/**
 * 버튼 아이템을 표시하기 위한 ViewHolder
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    /** 컨텍스트 */
    public final Context context;

    /** 뷰 바인딩 */
    public final CellBinding binding;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param context 컨텍스트
     */
    public ButtonViewHolder(CellBinding binding,
                                     AdCloseCallback adCloseCallback,
                                     Context context) {

        super(binding.getButton());

        this.context = context;
        this.binding = binding;

        // 버튼 클릭 리스너 설정
        binding.getButton().setOnClickListener(new androidx.appcompat.widget.RowClickListener(25, this, adCloseCallback));
    }
}
