package app.adapter2;

import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SongSectionAdapter;
import app.click.ClickDispatcher;
import app.files.CrashReportService;

/**
 * 섹션 뷰 홀더
 * 섹션 아이템을 표시하기 위한 ViewHolder
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {

    public final CrashReportService binding;
    public final Context context;
    public final RecyclerView recyclerView;
    public ObjectAnimator animator;

    /**
     * 섹션 뷰 홀더 생성자
     *
     * @param binding 섹션 뷰 바인딩
     * @param adapter 부모 어댑터
     * @param context 컨텍스트
     */
    public SectionViewHolder(
            CrashReportService binding,
            SongSectionAdapter adapter,
            Context context) {

        super((LinearLayoutCompat) binding.root);
        this.context = context;
        this.binding = binding;
        this.recyclerView = (RecyclerView) binding.recyclerView;

        // 스크롤 중첩 설정
        recyclerView.setNestedScrollingEnabled(false);

        // 헤더 클릭 이벤트 설정
        LinearLayoutCompat header = (LinearLayoutCompat) binding.header;
        header.setOnClickListener(new ClickDispatcher(this, context, adapter, 5));
    }
}
