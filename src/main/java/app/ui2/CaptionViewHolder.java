/*
 * ViewHolder that resolves its row's views once at construction: title and detail text, a
 * checkbox, and a FlexboxLayout for captions, keeping the item view as rootView. Each findViewById
 * result is stored as returned, so a layout missing one of these ids leaves that field null.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.uband.mp3.and.R;

public final class CaptionViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final TextView titleText;
    public final TextView detailText;
    public final CheckBox checkBox;
    public final FlexboxLayout captionsContainer;

    public CaptionViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.titleText = itemView.findViewById(R.id.gmts_title_text);
        this.detailText = itemView.findViewById(R.id.gmts_detail_text);
        this.checkBox = itemView.findViewById(R.id.gmts_checkbox);
        this.captionsContainer = itemView.findViewById(R.id.gmts_captions_container);
    }

}
