// Stand-in for the Google native ad templates' NativeTemplateStyle: the style a TemplateView draws a
// native ad with (here: its background colour).
package styles;

import android.graphics.Color;

public class TemplateStyles {
    public int backgroundColor = Color.WHITE;
}
