/*
 * ViewHolder for a header row that keeps the item view and its gmts_header_title text view, found
 * once so binding does not search again.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final View root;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.root = itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.gmts_header_title);
    }

}
