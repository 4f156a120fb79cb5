/*
 * Builds the playing song's media notification, puts the service in the foreground with it, and
 * loads its cover art. update fetches the system NotificationManager and a default large icon on
 * its first call. It then reads the current song from PlaybackManager, builds broadcast intents
 * for previous, pause and next, registers the channel, chooses icons from player state, starts the
 * cover load through loadCoverArt, and builds a MediaStyle notification. The last builder is kept
 * in the builder field. NotificationBitmapTarget is given this instance and a mode number that
 * depends on the kind of art path. Exceptions in either method are logged and swallowed, so
 * callers never see them.
 */
package app.musicmenu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.uband.mp3.and.R;

import app.text.StringDecoder;
import app.core.HashUtils;
import app.core.Logger2;
import app.core.MediaUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.image.RequestOptionsBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.image.RoundedCornersTransform;
import app.model.Content;
import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.mmService.XiMineService;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/**
 * Manages the music player's foreground service notification.
 * <p>
 * Handles notification display, album art loading and media session integration.
 */
public final class PlaybackNotificationManager {

  /** Singleton instance */
  public static PlaybackNotificationManager instance;

  /** Builder instance for constructing notification */
  public NotificationCompat.Builder builder;

  /** System notification manager reference */
  public NotificationManager notificationManager;

  /** Default album art displayed in notification */
  public Bitmap largeIcon;

  /**
   * Gets the singleton instance of PlaybackNotificationManager.
   * Creates a new instance if one doesn't already exist.
   *
   * @return The singleton instance
   */
  public static PlaybackNotificationManager getInstance() {
    // The instance is created on the first call, and every later call returns that same object, so
    // builder, notificationManager and largeIcon persist across updates.
    if (instance == null) {
      instance = new PlaybackNotificationManager();
    }
    return instance;
  }

  /**
   * Loads and updates the album artwork for the notification.
   * <p>
   * A numeric path is loaded as a resource id, a path with the decoded prefix as album art
   * from {@link MediaUtils}, and any other path is loaded directly.
   *
   * @param service The service instance for resource access
   * @param song The currently playing content
   * @param needLoad Whether artwork needs to be loaded (nothing is loaded when false)
   */
  public void loadCoverArt(Service service, Content song, boolean needLoad) {
    // When needLoad is false nothing is requested, and the notification keeps whatever large icon
    // it was built with.
    if (needLoad) {
      try {
        // The image source is taken from the song's artist field, not from a dedicated art field.
        String artPath = song.artist;
        // A non-empty path matching HashUtils.pattern goes to the resource branch below. An empty
        // or null path makes the ternary false, so it falls into the inner branches instead.
        if (!(HashUtils.isEmpty(artPath)
            ? false
            : HashUtils.pattern.matcher(artPath).matches())) {
          // Paths starting with the decoded prefix are loaded through MediaUtils.loadAlbumArt,
          // keyed by the song id parsed as a long. A non-numeric id throws NumberFormatException,
          // which the catch below logs.
          if (artPath.startsWith(
              StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Each request decodes to a 256 by 256 bitmap, applies a centre crop with corners
            // rounded to 2 dp, and falls back to ic_music_cover_48 on error. Only this branch also
            // sets the disk cache strategy to ALL.
            RequestBuilder request =
                Glide.with(service)
                    .asBitmap()
                    .load(
                        MediaUtils.loadAlbumArt(
                            service,
                            Long.parseLong(song.id),
                            song.modifiedTime,
                            true,
                            true))
                    .apply(new RequestOptionsBuilder()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .override(256, 256)
                    .apply(
                        new RequestOptionsBuilder()
                            .transform(
                                new CenterCrop(),
                                new RoundedCornersTransform(
                                    com.bumptech.glide.AppHelpers.dpToPx(2.0F))))
                    .error(R.mipmap.ic_music_cover_48);
            // Mode 1 marks art loaded from the media store.
            request.into(new NotificationBitmapTarget(this, 1));
          } else {
            // Any other path, such as a file path or URL, is handed to Glide as-is.
            RequestBuilder request1 =
                Glide.with(service)
                    .asBitmap()
                    .load(artPath)
                    .override(256, 256)
                    .apply(
                        new RequestOptionsBuilder()
                            .transform(
                                new CenterCrop(),
                                new RoundedCornersTransform(
                                    com.bumptech.glide.AppHelpers.dpToPx(2.0F))))
                    .error(R.mipmap.ic_music_cover_48);
            // Mode 2 marks art loaded directly from the path.
            request1.into(new NotificationBitmapTarget(this, 2));
          }
        } else {
          // The path is parsed as an int and loaded as a resource id. If parseInt fails, the
          // exception is caught and logged, and no art is loaded.
          RequestBuilder request =
              Glide.with(service)
                  .asBitmap()
                  .override(256, 256)
                  .load(Integer.parseInt(song.artist))
                  .apply(
                      new RequestOptionsBuilder()
                          .transform(
                              new CenterCrop(),
                              new RoundedCornersTransform(
                                  com.bumptech.glide.AppHelpers.dpToPx(2.0F))))
                  .error(R.mipmap.ic_music_cover_48);
          // Mode 0 marks art loaded from a resource id.
          request.into(new NotificationBitmapTarget(this, 0));
        }
      } catch (Exception e) {
        // Logging here lets update go on to build and post the notification even when the art
        // request fails.
        Logger2.errorWithThrowable(
            StringDecoder.decode(new byte[] {}, new byte[] {}), e);
      }
    }
  }

  /**
   * Displays the player notification with proper actions and artwork and starts the
   * service in the foreground.
   *
   * @param service The foreground Service instance creating the notification
   * @param shouldReloadArt Whether to reload album artwork
   */
  public void update(Service service, boolean shouldReloadArt) {
    try {
      // The manager and the default icon are set together, so a non-null manager means largeIcon
      // has already been decoded.
      if (notificationManager == null) {
        notificationManager =
            service.getSystemService(NotificationManager.class);
        largeIcon =
            BitmapFactory.decodeResource(
                service.getResources(), R.mipmap.ic_music_cover_48);
      }

      Content currentSong =
          PlaybackManager.getInstance().currentSong;
      // With no current song, no notification is built and this call does not start the foreground
      // state.
      if (currentSong != null) {

        // Create standard media control intents
        PendingIntent previousPlayerIntent =
            PendingIntent.getBroadcast(
                service,
                1,
                new Intent(XiMineService.ACTION_PREVIOUS),
                PendingIntent.FLAG_IMMUTABLE);
        // Request codes 1, 2 and 3 keep the three broadcast PendingIntents distinct, so one never
        // replaces another. FLAG_IMMUTABLE satisfies the mutability flag that newer Android
        // versions require.
        PendingIntent nextPlayerIntent =
            PendingIntent.getBroadcast(
                service,
                2,
                new Intent(XiMineService.ACTION_NEXT),
                PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pausePlayerIntent =
            PendingIntent.getBroadcast(
                service,
                3,
                new Intent(XiMineService.ACTION_PAUSE),
                PendingIntent.FLAG_IMMUTABLE);

        // The channel is registered on every update. Importance 4 is IMPORTANCE_HIGH, and badges
        // are turned off.
        String channelId = service.getString(R.string.channelId);
        NotificationChannel notificationChannel =
            new NotificationChannel(
                channelId, PlaybackNotificationManager.class.getSimpleName(), 4);
        notificationChannel.setShowBadge(false);
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(notificationChannel);
        }

        // Icons are chosen from the player state at call time, so update must be called again
        // after hasPrevious, hasNext or isPlaying changes for the notification to match.
        int previousIconRes =
            PlaybackManager.getInstance().hasPrevious()
                ? R.mipmap.icon_28_previous_normal
                : R.mipmap.icon_28_previous_disable_gray;
        int nextIconRes =
            PlaybackManager.getInstance().hasNext()
                ? R.mipmap.notificationbar_icon_28_next_normal
                : R.mipmap.notificationbar_icon_28_next_disable;
        int pauseIconRes =
            PlaybackManager.getInstance().isPlaying
                ? R.mipmap.notificationbar_icon_28_pause_normal
                : R.mipmap.notificationbar_icon_28_play_normal;

        // Glide requests complete asynchronously, so the cover arrives after this method has built
        // and posted the notification with largeIcon.
        loadCoverArt(service, currentSong, shouldReloadArt);

        // Both branches build the same notification. They differ only in which activity a tap
        // opens.
        if (Xixi1App.verifyEnabled) {
          Intent xiveriIntent =
              new Intent(service, XixiVerifyActivity.class);
          xiveriIntent.setFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Request code 4 keeps the tap intent apart from the three media-button broadcasts.
          PendingIntent pendingNavigation =
              PendingIntent.getActivity(
                  service,
                  4,
                  xiveriIntent,
                  PendingIntent.FLAG_IMMUTABLE);

          NotificationCompat.Builder notificationBuilder =
              new NotificationCompat.Builder(service, service.getString(R.string.channelId));
          notificationBuilder.setContentTitle(currentSong.title);
          notificationBuilder.setContentText(currentSong.subtitle);
          notificationBuilder.setLargeIcon(largeIcon);
          notificationBuilder.setContentIntent(pendingNavigation);
          // Priority 1 is NotificationCompat.PRIORITY_HIGH.
          notificationBuilder.setPriority(1);
          notificationBuilder.setSmallIcon(R.mipmap.icon_logo_28);
          notificationBuilder.setTicker(service.getResources().getString(R.string.app_name));

          // Actions are added as previous, pause, next, which gives them indices 0, 1 and 2 for
          // the compact view below.
          notificationBuilder.addAction(
              previousIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              previousPlayerIntent);
          notificationBuilder.addAction(
              pauseIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              pausePlayerIntent);
          notificationBuilder.addAction(
              nextIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              nextPlayerIntent);

          notificationBuilder.setOngoing(true);
          notificationBuilder.setUsesChronometer(false);
          notificationBuilder.setShowWhen(true);
          // The light uses the colour value 4 and blinks 3000 ms on, 3000 ms off.
          notificationBuilder.setLights(4, 3000, 3000);
          notificationBuilder.setVisibility(2);
          MediaStyle mediaStyle = new MediaStyle();
          mediaStyle.setMediaSession(
              PlaybackManager.getInstance().mediaSession.getSessionToken());
          // The compact view shows all three actions, by the order in which they were added.
          mediaStyle.setShowActionsInCompactView(0, 1, 2);
          notificationBuilder.setStyle(mediaStyle);

          // The builder is kept in the field so the same builder stays reachable after this call.
          builder = notificationBuilder;

        } else {
          Intent userIntent =
              new Intent(service, UserActivity.class);
          userIntent.setFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          PendingIntent pendingNavigation =
              PendingIntent.getActivity(
                  service,
                  4,
                  userIntent,
                  PendingIntent.FLAG_IMMUTABLE);

          NotificationCompat.Builder notificationBuilder =
              new NotificationCompat.Builder(service, service.getString(R.string.channelId));
          notificationBuilder.setContentTitle(currentSong.title);
          notificationBuilder.setContentText(currentSong.subtitle);
          notificationBuilder.setLargeIcon(largeIcon);
          notificationBuilder.setContentIntent(pendingNavigation);
          notificationBuilder.setPriority(1);
          notificationBuilder.setSmallIcon(R.mipmap.icon_logo_28);
          notificationBuilder.setTicker(service.getResources().getString(R.string.app_name));

          notificationBuilder.addAction(
              previousIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              previousPlayerIntent);
          notificationBuilder.addAction(
              pauseIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              pausePlayerIntent);
          notificationBuilder.addAction(
              nextIconRes,
              StringDecoder.decode(new byte[] {}, new byte[] {}),
              nextPlayerIntent);

          notificationBuilder.setOngoing(true);
          notificationBuilder.setUsesChronometer(false);
          notificationBuilder.setShowWhen(true);
          notificationBuilder.setLights(4, 3000, 3000);
          notificationBuilder.setVisibility(2);
          MediaStyle mediaStyle = new MediaStyle();
          mediaStyle.setMediaSession(
              PlaybackManager.getInstance().mediaSession.getSessionToken());
          mediaStyle.setShowActionsInCompactView(0, 1, 2);
          notificationBuilder.setStyle(mediaStyle);

          builder = notificationBuilder;
        }

        // Assigning 1 replaces every flag the builder set, leaving only FLAG_SHOW_LIGHTS on the
        // built notification.
        Notification notification = builder.build();
        notification.flags = 1;
        // Notification id 1 is reused on every call, so each update replaces the shown
        // notification rather than adding another one.
        service.startForeground(1, notification);
      }
    } catch (Exception e) {
      // Any failure, including a missing media session, is logged with the default tag and
      // swallowed.
      Logger2.errorWithThrowable(Logger2.defaultTag, e);
    }
  }
}
