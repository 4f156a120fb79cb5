package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.click.ClickDispatcher;
import app.model.Content;
import app.ui.binding.EmptyPlaylistBinding;

/**
 * 아이템을 표시하기 위한 ViewHolder
 * Serializable 인터페이스를 구현
 */
public final class SerializableRowViewHolder extends RecyclerView.ViewHolder implements Serializable {

    /** 컨텍스트 */
    public final Context context;

    /** 표시 중인 콘텐츠 */
    public Content menu;

    /** 뷰 바인딩 */
    public final EmptyPlaylistBinding binding;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param context 컨텍스트
     * @param adCloseCallback 아이템 클릭 콜백
     */
    public SerializableRowViewHolder(EmptyPlaylistBinding binding,
                                     AdCloseCallback adCloseCallback,
                                     Context context) {

        super(binding.rootView);

        this.binding = binding;
        this.context = context;

        // 아이템 클릭 리스너 설정
        binding.rootView.setOnClickListener(new ClickDispatcher(this, adCloseCallback, binding, 10));

        // 메뉴 버튼 클릭 리스너 설정
        androidx.appcompat.widget.RowClickListener menuClickListener = new androidx.appcompat.widget.RowClickListener(14, this, context);
        binding.firstImage.setOnClickListener(menuClickListener);
    }

}
