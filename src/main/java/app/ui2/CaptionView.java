/*
 * Inflates a small caption layout into itself and colours it from a Caption's test state. The
 * background drawable and the icon are tinted with colours taken from that state, and the icon
 * image also comes from it. The label comes from the caption's component string, optionally joined
 * with a version. The constructor looks up the three child views before bind, which depends on
 * them.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.uband.mp3.and.R;

import java.util.WeakHashMap;

import views.ViewTags;

public final class CaptionView extends FrameLayout {
  public final Caption caption;
  public View container;
  public ImageView icon;
  public TextView label;

  public CaptionView(Context context, Caption caption2) {
    super(context);
    this.caption = caption2;
    ((LayoutInflater) context.getSystemService("layout_inflater"))
        .inflate(R.layout.gmts_view_info_caption, this);
    this.icon = (ImageView) findViewById(R.id.gmts_caption_image);
    this.label = (TextView) findViewById(R.id.gmts_caption_label);
    this.container = findViewById(R.id.gmts_container);
    // With a null caption the view stays unbound, since bind dereferences the caption.
    if (caption2 != null) {
      bind();
    }
  }

  public final void bind() {
    Caption caption2 = this.caption;
    TestState testState = caption2.জ();
    int color = getResources().getColor(testState.ภ);
    Drawable drawable =
        ContextCompat.getDrawable(getContext(), R.drawable.gmts_caption_background);
    // The background drawable is tinted with the state's colour before it is set on the container.
    DrawableCompat.setTint(drawable, color);
    View view = this.container;
    WeakHashMap weakHashMap = ViewTags.tagMap;
    view.setBackground(drawable);
    ImageViewCompat.setImageTintList(
        this.icon, ColorStateList.valueOf(getResources().getColor(testState.ۦ)));
    this.icon.setImageResource(testState.ਜ਼);
    String string = getResources().getString(caption2.ಪ().getStringResId());
    // When ဪ() returns text, the label becomes the component name and that text joined through the
    // version format string.
    if (caption2.ဪ() != null) {
      Object[] objArr = {string, caption2.ဪ()};
      string = getResources().getString(R.string.gmts_version_string_format, objArr);
    }
    this.label.setText(string);
  }
}
