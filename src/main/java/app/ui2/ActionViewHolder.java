/*
 * Holds a list row and the object that receives its button clicks.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import app.listener.AdListener2;
import app.base.BaseListAdapter;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
  public final Object listener;

  /**
   * Keeps the adapter as the listener but wires no button handlers.
   */
  public ActionViewHolder(BaseListAdapter baseListAdapter, ViewGroup viewGroup) {
    super(viewGroup);
    this.listener = baseListAdapter;
  }

  /**
   * Wires the register button to action 0 and the dismiss button to action 1, so each
   * ActionClickListener reads this holder's listener when clicked; the view must contain both
   * button ids, or a null lookup fails here.
   */
  public ActionViewHolder(View view, AdListener2 adListener2) {
    super(view);
    this.listener = adListener2;
    ((Button) view.findViewById(R.id.gmts_register_button))
        .setOnClickListener(new ActionClickListener(this, 0));
    ((Button) view.findViewById(R.id.gmts_dismiss_button))
        .setOnClickListener(new ActionClickListener(this, 1));
  }
}
