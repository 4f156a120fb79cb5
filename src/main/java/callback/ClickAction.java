package callback;

import android.view.View;

/** A click handler whose work is in perform(). */
public abstract class ClickAction implements View.OnClickListener {

    public abstract void perform();

    @Override
    public void onClick(View view) {
        perform();
    }
}
