package app.adapter2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.click.ClickDispatcher;
import app.db.binding.DataRepository;

/**
 * 아이템을 표시하기 위한 ViewHolder
 * Serializable 인터페이스를 구현
 */
public final class SerializableConstraintViewHolder extends RecyclerView.ViewHolder implements Serializable {

    /** 컨텍스트 */
    public final Context context;

    /** 뷰 바인딩 */
    public final DataRepository binding;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param context 컨텍스트
     * @param adCloseCallback 아이템 클릭 콜백
     */
    public SerializableConstraintViewHolder(DataRepository binding,
                                            AdCloseCallback adCloseCallback,
                                            Context context) {

        super((ConstraintLayout) ((android.view.View) binding.primary));

        this.binding = binding;
        this.context = context;

        // 아이템 클릭 리스너 설정
        ((ConstraintLayout) ((android.view.View) binding.primary)).setOnClickListener(new ClickDispatcher(this, adCloseCallback, binding, 2));
    }

}
