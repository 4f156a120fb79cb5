/*
 * Bundles many unrelated callback behaviours into one object: the int kind picks the behaviour and
 * the two untyped fields hold the collaborators it works on. Each callback casts primary and
 * secondary to the types its kind expects, so a holder must be built with a kind and objects that
 * match the callbacks it will receive. Ad events from several networks are forwarded to a
 * FontCallback, and paid amounts are reported in micros. List clicks open fragments or queue
 * content. Resolved downloads are copied into a Content and handed to a download or playback
 * service. A continuation starts crash report sending once app settings arrive.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.download.DownloadService;
import huam.hero.offline.roplix.ui.UserActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.text.StringDecoder;
import data.records.ParcelData;
import ads.tracking.EventKeyConstants;
import app.constant.FragmentTags;
import app.core.HashUtils;
import app.core.Logger2;
import app.search.DetailFragment;
import app.search.SearchFragment;
import settings.AppSettings;
import reports.CrashReportRequest;
import app.crash.CrashReportSender;
import app.adapter.MusicListAdapter;
import app.adapter.SearchResultAdapter;
import app.adapter.SearchResultAdapter2;
import app.adapter.TaskCallback;
import app.files.CrashReportService;
import app.ads.AdViewBinder;
import app.model.Content;
import app.model.Download;
import app.model.MediaItem;
import handlers.CrashReportHandler;
import validation.RangeValidator;
import json.JsonTypeAdapter;
import app.playlist.AddSongsFragment;
import app.playlist.PlaylistAddSongsFragment;
import app.media.util.MediaUtilsKt;
import app.drawable.FontCallback;
import app.music.util.AnalyticsUtils;
import app.click.CallbackDispatcher;
import app.json.Constructable;
import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.musicmenu.PlaybackManager;
import app.ads3.AdManager;
import app.ads3.AppOpenLoadCallback;
import app.ads3.InterstitialLoadCallback;

/**
 * Only onError, onItemClick, onPaidEvent and onSuccess branch on kind; every other callback
 * assumes one fixed layout of primary and secondary, and a mismatched holder fails there with
 * ClassCastException.
 */
public final class AdListenerHolder implements SuccessContinuation, Constructable, OnPaidEventListener, MaxAdRevenueListener, ATInterstitialListener, AdCallback, AdCloseCallback, TabLayoutMediator.TabConfigurationStrategy {
   // Selects which of the bundled callback behaviours this instance performs.
   public final int kind;
   /**
    * Its type depends on kind: a HashMap or AtomicInteger from the int-only constructor, a boxed
    * Integer for kind 10, a Type for construct, a String[] for tab titles, a LinearLayout root for
    * kinds 16 and 17, or a FontCallback for the interstitial callbacks.
    */
   public Object primary;
   /**
    * Second collaborator for the kind, such as the PlaybackManager, DownloadService, adapter,
    * fragment or load callback that a callback reads from or passes data to.
    */
   public Object secondary;

   /**
    * Takes secondary before primary, the reverse of the (primary, secondary, kind) constructor, so
    * callers must match argument order to the constructor they pick.
    */
   public AdListenerHolder(int kind, Object secondary, Object primary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 4 gets two zeroed AtomicInteger counters; kinds 5 and 10 leave both fields null; every
    * other kind starts with an empty HashMap in primary and an empty ArrayList in secondary.
    */
   public AdListenerHolder(int kind) {
      this.kind = kind;
      if (kind == 4) {
         this.primary = new AtomicInteger();
         this.secondary = new AtomicInteger();
      } else if (kind != 5 && kind != 10) {
         this.primary = new HashMap<>();
         this.secondary = new ArrayList<>();
      }
   }

   /**
    * Kind 7 keeps the given adapter in secondary and the result of SdkHelpers.emptyHandler() in
    * primary.
    */
   public AdListenerHolder(JsonTypeAdapter adapter) {
      this.kind = 7;
      this.primary = android.support.v4.media.SdkHelpers.emptyHandler();
      this.secondary = adapter;
   }

   /**
    * kind and secondary are assigned before this is passed to the CrashReportHandler, so the
    * handler receives an instance that already has its kind and host set.
    */
   public AdListenerHolder(androidx.fragment.app.MultiKindHolder host, Handler handler) {
      this.kind = 11;
      this.secondary = host;
      this.primary = new CrashReportHandler(this, host, handler);
   }

   /**
    * -1 marks an absent key, so a stored -1 reads as missing and leaves the field null; for
    * example {"small":2} gives primary 2 (boxed) and secondary null.
    */
   public AdListenerHolder(JSONObject json) {
      this.kind = 10;
      if (json.optInt("small", -1) != -1) {
         this.primary = json.optInt("small");
      }

      if (json.optInt("mid", -1) != -1) {
         this.secondary = json.optInt("mid");
      }

   }

   /**
    * Argument order is primary, secondary, kind; the static factories below use this form.
    */
   public AdListenerHolder(Object primary, Object secondary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The getClass calls make a null argument throw NullPointerException before either field is
    * set.
    */
   public AdListenerHolder(RangeValidator first, RangeValidator second) {
      this.kind = 1;
      first.getClass();
      second.getClass();
      boolean valid;
      if (0.0F <= 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         throw new IllegalArgumentException();
      } else {
         this.primary = first;
         this.secondary = second;
      }
   }

   /**
    * Inflates without attaching to a parent, so the caller must add getRoot() to a view tree; if
    * the template view is missing, the NullPointerException message ends with that view's resource
    * name.
    */
   public static AdListenerHolder inflateBigTemplate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.admob_big_template_layout, null, false);
      TemplateView template = (TemplateView)MediaUtilsKt.findViewByIdDeep(R.id.my_template, root);
      if (template == null) {
         String resourceName = root.getResources().getResourceName(R.id.my_template);
         throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
      } else {
         // Kind 16 keeps the root layout in primary and the TemplateView in secondary.
         return new AdListenerHolder((LinearLayout)root, template, 16);
      }
   }

   /**
    * Same pattern as inflateBigTemplate, giving kind 17 with the toast root in primary and its
    * content TextView in secondary.
    */
   public static AdListenerHolder inflateToast(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.layout_toast, null, false);
      TextView content = (TextView)MediaUtilsKt.findViewByIdDeep(R.id.tv_content, root);
      if (content == null) {
         String resourceName = root.getResources().getResourceName(R.id.tv_content);
         throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
      } else {
         return new AdListenerHolder((LinearLayout)root, content, 17);
      }
   }

   /**
    * primary must be a parameterized type whose first argument is a Class, for example
    * EnumSet<Color> gives EnumSet.noneOf(Color.class); a type variable argument, or a raw Class
    * that is not parameterized, ends in JsonIOException carrying the type text.
    */
   @Override
   public final Object construct() {
      Object type = this.primary;
      Type elementType;
      // The cast runs before instanceof, so a primary that is not a Type throws ClassCastException
      // rather than JsonIOException.
      if ((Type)type instanceof ParameterizedType) {
         elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (elementType instanceof Class) {
            return EnumSet.noneOf((Class)elementType);
         }

         StringBuilder message = new StringBuilder();
         message.append("Invalid EnumSet type: ");
         message.append(((Type)this.primary).toString());
         throw new com.google.gson.JsonIOException(message.toString());
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Invalid EnumSet type: ");
         message.append(((Type)this.primary).toString());
         throw new com.google.gson.JsonIOException(message.toString());
      }
   }

   // Kind 23: the tab titles (primary) of a tab layout linked to a pager.
   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      // position indexes the title array directly, so the array needs at least as many entries as
      // the pager has pages, or ArrayIndexOutOfBoundsException is thrown.
      tab.setText(((String[])this.primary)[position]);
   }

   /**
    * Every branch returns primary, so any kind whose primary is not a LinearLayout fails the cast.
    */
   public final LinearLayout getRoot() {
      switch(this.kind) {
      case 16:
         return (LinearLayout)this.primary;
      case 17:
         return (LinearLayout)this.primary;
      default:
         return (LinearLayout)this.primary;
      }
   }

   /**
    * MAX reports revenue in currency units, so it is scaled to micros before logging, for example
    * 0.0025 becomes 2500.0; onFinished is called before the revenue event is logged.
    */
   @Override
   public final void onAdRevenuePaid(MaxAd ad) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getRevenue());
      ((FontCallback)this.primary).onFinished();
      ((FontCallback)this.primary).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNetworkName(), ad.getRevenue() * 1E06, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onError(Throwable error) {
      // Kind 19 ignores errors; every other kind treats secondary as a PlaybackManager and primary
      // as the Content being fetched.
      switch(this.kind) {
      case 19:
         return;
      default:
         // Only timeouts and unknown-host failures are retried, as network conditions that may
         // clear; any other error type is logged once by its simple class name.
         if (error != null && (error instanceof SocketTimeoutException || error instanceof UnknownHostException)) {
            PlaybackManager manager = (PlaybackManager)this.secondary;
            // listenerId acts as the retry limit here: with a limit of 3, the first three network
            // failures each refetch, and the fourth is logged instead.
            if (manager.retryAttempts < manager.listenerId) {
               // The counter is raised before fetchSongUrl is called, so a failure reported during
               // that call already sees the higher count.
               ++manager.retryAttempts;
               manager.fetchSongUrl((Content)this.primary);
            } else {
               AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getClass().getSimpleName());
            }

         } else {
            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getClass().getSimpleName());
         }
      }
   }

   /**
    * The interstitial listener methods map ad events onto the FontCallback in primary: click to
    * onStarted, close to onReset, load failure to onProgress(0), video error to onValue; video
    * start and end are only logged.
    */
   @Override
   public final void onInterstitialAdClicked(ATAdInfo info) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      ((FontCallback)this.primary).onStarted();
   }

   @Override
   public final void onInterstitialAdClose(ATAdInfo info) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      ((FontCallback)this.primary).onReset();
   }

   @Override
   public final void onInterstitialAdLoadFail(AdError error) {
      // Logs the network's error code and full error text before signalling the failure.
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getFullErrorInfo());
      ((FontCallback)this.primary).onProgress(0);
   }

   @Override
   public final void onInterstitialAdLoaded() {
      // The loaded ad object is read from a field of the MultiKindHolder in secondary, so that
      // holder must already hold the ATInterstitial when the load completes.
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      ((FontCallback)this.primary).onResult((ATInterstitial)((androidx.fragment.app.MultiKindHolder)this.secondary).ภ);
   }

   @Override
   public final void onInterstitialAdShow(ATAdInfo info) {
      // Publisher revenue is in currency units, so it is multiplied by 1E06 to micros and sent
      // with the ad's own currency after onFinished.
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getPublisherRevenue());
      ((FontCallback)this.primary).onFinished();
      ((FontCallback)this.primary).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getNetworkName(), 1E06 * info.getPublisherRevenue(), info.getCurrency(), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onInterstitialAdVideoEnd(ATAdInfo info) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onInterstitialAdVideoError(AdError error) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      ((FontCallback)this.primary).onValue(error);
   }

   @Override
   public final void onInterstitialAdVideoStart(ATAdInfo info) {
      Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public final void onItemClick(int position) {
      switch(this.kind) {
      case 20:
         // The tapped item is queued only when results exist and position is not -1, the
         // RecyclerView value for a view with no position.
         if (((SearchResultAdapter)this.primary).items != null && position != -1) {
            PlaybackManager.getInstance().insertNext((Content)((SearchResultAdapter)this.primary).getItem(position));
            ((SearchResultAdapter)this.primary).clearResults();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ((Content)((SearchResultAdapter)this.primary).getItem(position)).source);
            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         ((UserActivity)((SearchResultAdapter2)((CallbackDispatcher)this.secondary).payload).context).showHomeFragment();
         AdManager.getInstance().requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new AdViewBinder(this, 7));
         return;
      case 21:
         // Kind 21 passes the tapped item and the fragment's playlist as Parcelable arguments, so
         // AddSongsFragment starts from both, then replaces the current fragment under the
         // ADD_SONGS tag.
         ParcelData item = (ParcelData)((MusicListAdapter)this.primary).getItem(position);
         PlaylistAddSongsFragment fragment = (PlaylistAddSongsFragment)this.secondary;
         int defaultIndex = PlaylistAddSongsFragment.DEFAULT_TYPE;
         fragment.getClass();
         AddSongsFragment addSongs = new AddSongsFragment();
         Bundle arguments = new Bundle();
         arguments.putParcelable(EventKeyConstants.EVENT_KEY_04, item);
         arguments.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment.playlist);
         addSongs.setArguments(arguments);
         ((UserActivity)fragment.getActivity()).replaceFragment(addSongs, FragmentTags.ADD_SONGS);
         return;
      default:
         // In the default kind, secondary is the list of shown MediaItems and primary a
         // TaskCallback whose target is the SearchFragment; a null list makes the click do
         // nothing.
         List items = (List)this.secondary;
         if (items != null) {
            SearchFragment searchFragment = (SearchFragment)((TaskCallback)this.primary).target;
            MediaItem mediaItem = (MediaItem)items.get(position);
            String query = SearchFragment.ARG_QUERY;
            searchFragment.getClass();
            // Dispatch is by enum ordinal, so reordering the kind constants changes which items
            // open details: ordinals 1, 5 and 9 open a DetailFragment, 3 selects tab 1, and any
            // other ordinal only records the analytics event.
            switch(mediaItem.kind.ordinal()) {
            case 1:
            case 5:
            case 9:
               DetailFragment detail = new DetailFragment();
               Bundle detailArguments = new Bundle();
               detailArguments.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaItem);
               detail.setArguments(detailArguments);
               ((UserActivity)searchFragment.getActivity()).replaceFragment(detail, FragmentTags.DETAIL);
               break;
            case 3:
               searchFragment.selectTab(1, false);
            }

            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
         }
      }

   }

   @Override
   public final void onPaidEvent(AdValue value) {
      // Kind 12 handles an AppOpenAd with an AppOpenLoadCallback; every other kind assumes an
      // InterstitialAd with an InterstitialLoadCallback.
      switch(this.kind) {
      case 12:
         if (value != null) {
            // AdMob values are already in micros, so they are forwarded unscaled with currency and
            // precision; a null value or no loaded adapter response means no event is logged.
            AdapterResponseInfo responseInfo = ((AppOpenAd)this.primary).getResponseInfo().getLoadedAdapterResponseInfo();
            if (responseInfo != null) {
               String adSourceName = responseInfo.getAdSourceName();
               Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName);
               ((AppOpenLoadCallback)this.secondary).callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceName, value.getValueMicros(), value.getCurrencyCode(), value.getPrecisionType(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
         break;
      default:
         if (value != null) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getValueMicros());
            AdapterResponseInfo responseInfo = ((InterstitialAd)this.primary).getResponseInfo().getLoadedAdapterResponseInfo();
            if (responseInfo != null) {
               String adSourceName = responseInfo.getAdSourceName();
               Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName);
               ((InterstitialLoadCallback)this.secondary).listener.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceName, value.getValueMicros(), value.getCurrencyCode(), value.getPrecisionType(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      }

   }

   @Override
   public final void onSuccess(Object result) {
      // Kind 19 uses the resolved download only when its uri is non-empty: the uri goes into genre
      // and description, position gets the current time, offset the download timestamp, and the
      // Content is submitted to the DownloadService in secondary; otherwise nothing happens.
      switch(this.kind) {
      case 19:
         Download download = (Download)result;
         if (download != null && !HashUtils.isEmpty(download.uri)) {
            ((Content)this.primary).genre = download.uri;
            ((Content)this.primary).description = download.uri;
            ((Content)this.primary).position = System.currentTimeMillis();
            ((Content)this.primary).offset = download.timestamp;
            DownloadService service = (DownloadService)this.secondary;
            service.submitTask((Content)this.primary);

         }
         break;
      default:
         Download resolved = (Download)result;
         // hash and label overwrite subtitle and artist only when non-empty, so blank values keep
         // the existing metadata.
         if (resolved != null) {
            if (!HashUtils.isEmpty(resolved.hash)) {
               ((Content)this.primary).subtitle = resolved.hash;
            }

            if (!HashUtils.isEmpty(resolved.label)) {
               ((Content)this.primary).artist = resolved.label;
            }

            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sources are tried in order uri, path, name; only the uri branch also updates the
            // Content's fields and mime type before playback starts from the Content, while path
            // and name are played directly as URLs.
            if (!HashUtils.isEmpty(resolved.uri)) {
               ((Content)this.primary).genre = resolved.uri;
               ((Content)this.primary).description = resolved.uri;
               ((Content)this.primary).position = System.currentTimeMillis();
               ((Content)this.primary).offset = resolved.timestamp;
               ((Content)this.primary).mime = resolved.mime;
               ((PlaybackManager)this.secondary).startPlaybackFrom((Content)this.primary);
            } else if (!HashUtils.isEmpty(resolved.path)) {
               PlaybackManager.playUrl((PlaybackManager)this.secondary, resolved.path);
               Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!HashUtils.isEmpty(resolved.name)) {
               PlaybackManager.playUrl((PlaybackManager)this.secondary, resolved.name);
               Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               // With no usable source, the Content's source is reported to two analytics sinks
               // and nothing is played.
               Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
               String eventValue = StringDecoder.decode(new byte[]{}, new byte[]{});
               String sourceName = ((Content)this.primary).source;
               Bundle bundle = new Bundle();
               bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
               bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
               AnalyticsUtils.logBundleEvent(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
               AnalyticsUtils.logToBackend(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      }

   }

   /**
    * Runs once the settings task succeeds; secondary must be the CrashReportRequest and primary
    * the custom path string used when the request asks for one.
    */
   @Override
   public final Task then(Object result) {
      AppSettings settings = (AppSettings)result;
      Task task;
      if (settings == null) {
         // With null settings no reports are sent, and the continuation still returns a completed
         // task so the chain does not fail.
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable)null);
         task = Tasks.forResult((Object)null);
      } else {
         Task[] tasks = new Task[2];
         // The send request is started before the upload, and both run without waiting for each
         // other.
         tasks[0] = CrashReportSender.sendRequest(((CrashReportRequest)this.secondary).sender);
         CrashReportRequest request = (CrashReportRequest)this.secondary;
         CrashReportSender sender = request.sender;
         CrashReportService service = sender.service;
         CrashReportHandler reportHandler = sender.handlerHolder.handler;
         String path;
         if (request.useCustomPath) {
            path = (String)this.primary;
         } else {
            path = null;
         }

         tasks[1] = service.upload(path, reportHandler);
         // whenAll gives a task that completes when both report tasks finish and fails if either
         // one fails.
         task = Tasks.whenAll(tasks);
      }

      return task;
   }
}
