/*
 * Handles a click on an add-to-queue option. The held item goes to the shared PlaybackManager's
 * enqueue, the menu dialog is closed, and an analytics event with one string parameter is logged.
 */
package app.musicmenu;

import android.os.Bundle;
import android.view.View;

import app.text.StringDecoder;
import app.dialog.Dialog2;
import app.model.Content;
import app.music.util.AnalyticsUtils;

public final class AddItemClickListener implements View.OnClickListener {
   public final int mode;
   public final Content item;
   public final Dialog2 dialog;

   public AddItemClickListener(Content item, Dialog2 dialog, int opcode){
      this.mode=opcode;
      this.item=item;
      this.dialog=dialog;
   }

   @Override
   public final void onClick(View view) {
      Bundle params;
      // The mode is stored, but case 1 and the default branch run identical steps, so every mode
      // gives the same result.
      switch(this.mode){
         case 1:
            // Queueing comes before the dismissal, so the item is already handed over when the
            // dialog goes away.
            PlaybackManager.getInstance().enqueue(this.item);
            this.dialog.dismiss();
            params = new Bundle();
            params.putString(StringDecoder.decode(new byte[]{}
            ,new byte[]{})
            , StringDecoder.decode(new byte[]{},new byte[]{}));
            AnalyticsUtils.logEventEverywhere(params, StringDecoder.decode(new byte[]{},new byte[]{}));
            break;
         default:
            PlaybackManager.getInstance().enqueue(this.item);
            this.dialog.dismiss();
            params = new Bundle();
            params.putString(StringDecoder.decode(new byte[]{}
            ,new byte[]{})
            ,StringDecoder.decode(new byte[]{},new byte[]{}));
            AnalyticsUtils.logEventEverywhere(params, StringDecoder.decode(new byte[]{},new byte[]{}));
      }

   }
}
