/*
 * A one-row RecyclerView adapter for the title above the search results. setQuery replaces the
 * list with a single title and asks for a redraw, and each row is a plain TextView built in code.
 * Until setQuery is first called the adapter has no rows, so nothing shows.
 */
package header;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.util.ArrayList;

/** The header row above the search results: shows its title once one is set. */
public final class HeaderDecoration extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    public final ArrayList<String> items = new ArrayList<>();

    public HeaderDecoration(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void setQuery(String title) {
        // Clearing first keeps at most one row, however often the query changes.
        items.clear();
        items.add(title);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.main_text_color));
        title.setTextSize(16);
        // This is 16 dp in pixels. On a density-2 screen it is 32 px on three sides, with half of
        // that, 16 px, below the text.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding / 2);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }
}
