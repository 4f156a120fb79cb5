/*
 * Receives a loaded bitmap and makes it the large icon of the owner's notification. The bitmap is
 * stored in owner.largeIcon and set on the owner's builder, and notification id 1 is posted again
 * so the visible notification updates. Every kind value takes the same path through
 * onResourceReady and applyBitmap.
 */
package app.musicmenu;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import targets.ResourceTarget;

public final class NotificationBitmapTarget extends ResourceTarget {
    public final int kind;
    public final PlaybackNotificationManager owner;

    public NotificationBitmapTarget(PlaybackNotificationManager owner, int n) {
        super();
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The resource must be a Bitmap; any other type makes the cast throw ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        switch (kind) {
            case 0:
                applyBitmap(bitmap);
                break;
            case 1:
                applyBitmap(bitmap);
                break;
            default:
                applyBitmap(bitmap);
                break;
        }
    }

    /**
     * With a null notificationManager, only the re-post is skipped: largeIcon and the builder
     * still get the bitmap, so a later build() of that builder includes it.
     */
    public final void applyBitmap(Bitmap bitmap) {
        switch (kind) {
            case 0:
                this.owner.largeIcon = bitmap;
                this.owner.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager = this.owner.notificationManager;
                if (notificationManager != null) {
                    // Posting again with the same id 1 replaces the shown notification instead of
                    // adding a second one.
                    notificationManager.notify(1, this.owner.builder.build());
                    break;
                }
                break;
            case 1:
                this.owner.largeIcon = bitmap;
                this.owner.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager2 = this.owner.notificationManager;
                if (notificationManager2 != null) {
                    notificationManager2.notify(1, this.owner.builder.build());
                    break;
                }
                break;
            default:
                this.owner.largeIcon = bitmap;
                this.owner.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager3 = this.owner.notificationManager;
                if (notificationManager3 != null) {
                    notificationManager3.notify(1, this.owner.builder.build());
                    break;
                }
                break;
        }
    }

    /**
     * Nothing is undone when the load is cleared, so the last applied bitmap stays on the builder.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
