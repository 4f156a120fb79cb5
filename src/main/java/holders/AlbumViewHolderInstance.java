/*
 * Holds one shared AlbumViewHolder, created once when this class is initialized.
 */
package holders;

import components.AlbumViewHolder;

public abstract class AlbumViewHolderInstance {
    public static final AlbumViewHolder provider = new AlbumViewHolder();
}
