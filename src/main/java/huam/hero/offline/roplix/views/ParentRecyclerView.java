package huam.hero.offline.roplix.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The outer list of a nested list pair; its ChildRecyclerView children take the flings it hands on. */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
