package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;
import app.db.binding.ArtistMusicItemBinding;

/**
 * 리스트 섹션 뷰 홀더
 * 섹션 내 아이템들을 표시하기 위한 ViewHolder
 */
public final class ListSectionViewHolder extends RecyclerView.ViewHolder {

    /** 컨텍스트 */
    public final Context context;

    /** 뷰 바인딩 */
    public final ArtistMusicItemBinding binding;

    /** 콘텐츠 리사이클러 뷰 */
    public final RecyclerView recyclerView;

    /**
     * 생성자
     *
     * @param binding 레이아웃 바인딩
     * @param viewType 뷰 타입
     * @param context 컨텍스트
     */
    public ListSectionViewHolder(ArtistMusicItemBinding binding,
                                          int viewType,
                                          AdCloseCallback adCloseCallback,
                                          Context context) {

        super((LinearLayoutCompat) binding.root);

        this.context = context;
        this.binding = binding;
        this.recyclerView = (RecyclerView) binding.songsRecycle;

        // 스크롤 중첩 비활성화
        recyclerView.setNestedScrollingEnabled(false);

        // 레이아웃 매니저 설정
        if (viewType == 1) {
            // 그리드 레이아웃
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            // 선형 레이아웃
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        TextView configTextView = (TextView) binding.songsMore;

        // 텍스트 클릭 리스너 설정
        configTextView.setOnClickListener(new androidx.appcompat.widget.RowClickListener(15, this, adCloseCallback));
    }
}
