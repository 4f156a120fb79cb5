package app.captions;

import android.graphics.Color;

/** The caption colours by style code: white, green, blue, cyan, red, yellow and magenta. */
public abstract class AppLog {
    public static final int[] colors = {Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW,
            Color.MAGENTA};
}
