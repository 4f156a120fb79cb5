/*
 * Caches a row's root view and its title text, detail text and check image, looked up by id once
 * when the holder is built so binding code can reuse them without further searches.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

public final class TestItemViewHolder extends RecyclerView.ViewHolder {
  public final ImageView checkImage;
  public final TextView detailText;
  public final View root;
  public final TextView titleText;

  public TestItemViewHolder(View view) {
    super(view);
    this.root = view;
    this.titleText = (TextView) view.findViewById(R.id.gmts_title_text);
    this.detailText = (TextView) view.findViewById(R.id.gmts_detail_text);
    this.checkImage = (ImageView) view.findViewById(R.id.gmts_check_image);
  }
}
