/*
 * Background service that keeps app-wide playback tied to the Android service lifecycle. onCreate
 * registers a broadcast receiver for a set of actions, including the notification's previous, next
 * and pause buttons, subscribes its listener to the PlaybackManager singleton, shows the playback
 * notification when a song is loaded, and attaches itself to the shared ConfigLoader. onDestroy
 * undoes this: it unregisters the receiver, clears the notification and foreground state, drops
 * the listener, pauses playback and gives up audio focus. Binding gives callers no binder, so the
 * service works only once started.
 */
package huam.hero.offline.roplix.mmService;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.bumptech.glide.manager.PairHolder;

import huam.hero.offline.roplix.Xixi1App;

import config.ConfigLoader;

import app.core.Logger2;

import app.permissions.PermissionChecker;

import app.text.StringDecoder;

import app.musicmenu.PlaybackManager;
import app.musicmenu.PlaybackNotificationManager;

import app.ui.holders.ObjectCarrier;

import app.click.NoisyReceiver;

public class XiMineService extends Service {
	/**
	 * Action strings the receiver listens for; onCreate adds each of them to the receiver's
	 * filter.
	 */
	public static final String ACTION_A = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_B = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_C = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_D = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_E = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_F = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_G = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String ACTION_H = StringDecoder.decode(new byte[] {}, new byte[] {});

	// The notification's buttons; the hidden actions above are all the same empty string.
	public static final String ACTION_PREVIOUS = "ACTION_PREVIOUS";

	public static final String ACTION_NEXT = "ACTION_NEXT";

	public static final String ACTION_PAUSE = "ACTION_PAUSE";

	/**
	 * Stays null until onCreate creates it, which is why onDestroy checks it before unregistering.
	 */
	public NoisyReceiver noisyReceiver;

	/**
	 * The same instance must be passed to both addListener and removeListener so that the removal
	 * in onDestroy matches the registration.
	 */
	public final ObjectCarrier listener = new ObjectCarrier(this, 0);

	static {
		StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		String str = Logger2.defaultTag;
		Logger2.info(str, StringDecoder.decode(new byte[] {}, new byte[] {}));
		noisyReceiver = new NoisyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_A);
		filter.addAction(ACTION_B);
		filter.addAction(ACTION_E);
		filter.addAction(ACTION_C);
		filter.addAction(ACTION_D);
		filter.addAction(ACTION_F);
		filter.addAction(ACTION_G);
		filter.addAction(ACTION_H);
		filter.addAction(ACTION_PREVIOUS);
		filter.addAction(ACTION_NEXT);
		filter.addAction(ACTION_PAUSE);
		filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
		filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
		filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
		filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
		filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// The receiver is registered against this service, so it has to be unregistered in
		// onDestroy.
		PermissionChecker.registerReceiver(this, noisyReceiver, filter, 2);
		PlaybackManager.getInstance().addListener(listener);
		// 有正在播放的内容时显示通知栏
		if (PlaybackManager.getInstance().currentSong != null) {
			Logger2.info(str, StringDecoder.decode(new byte[] {}, new byte[] {}));
			// Runs only when the manager already has a current song, so a service started with
			// nothing loaded shows no notification here.
			PlaybackNotificationManager.getInstance().update(this, true);
		}
		// The shared loader is built lazily from the application instance rather than from this
		// service, because it lives in a static field that outlives the service.
		if (ConfigLoader.instance == null) {
			ConfigLoader.instance = new ConfigLoader(Xixi1App.getInstance());
		}
		ConfigLoader.instance.attach(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		String str = Logger2.defaultTag;
		Logger2.info(str, StringDecoder.decode(new byte[] {}, new byte[] {}));
		NoisyReceiver noisyReceiver = this.noisyReceiver;
		if (noisyReceiver != null) {
			// Android throws IllegalArgumentException when unregistering a receiver that was never
			// registered, so this runs only if onCreate got far enough to create it.
			unregisterReceiver(noisyReceiver);
		}

		// 关闭通知栏
		PlaybackNotificationManager notificationManager = PlaybackNotificationManager.getInstance();
		Logger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
		NotificationManager manager = notificationManager.notificationManager;
		// The notification manager may never have been set, so notification id 1 is cancelled only
		// when one exists.
		if (manager != null) {
			manager.cancel(1);
		}
		// Passing true also removes the notification shown while in the foreground.
		stopForeground(true);
		// 移除播放管理器的监听器
		PlaybackManager.getInstance().removeListener(listener);
		// 暂停播放
		PlaybackManager.getInstance().pause();
		// 放弃音频焦点
		if (PlaybackManager.getInstance().requestTracker != null) {
			PairHolder tracker = PlaybackManager.getInstance().requestTracker;
			// The tracker pairs the focus listener (first) with the AudioManager it was registered
			// on (second), so both casts depend on that layout.
			AudioManager.OnAudioFocusChangeListener focusListener = (AudioManager.OnAudioFocusChangeListener) tracker.first;
			if (focusListener != null) {
				boolean result = ((AudioManager) tracker.second).abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED; // 放弃焦点则返回true
				Logger2.info(str, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
			}
		}
	} // 清除资源、移除观察者

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is not read here, and the superclass decides the restart mode; commands reach
		// the service through the registered receiver.
		return super.onStartCommand(intent, flags, startId);
	}

	// override onBind() 需要return null  启动service，并不需要绑定服务
	@Override
	public final IBinder onBind(Intent intent) {
		Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		return null;
	}
	@Override
	public final boolean onUnbind(Intent intent) {
		Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		// The superclass returns false, so onRebind will not be called for later binds.
		return super.onUnbind(intent);
	}
}
