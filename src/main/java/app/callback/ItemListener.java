package app.callback;

import java.util.ArrayList;

/** Told when a list adapter has loaded its items. */
public interface ItemListener {
    void onItemsLoaded(ArrayList items);
}
