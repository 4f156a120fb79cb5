/*
 * Builds a fixed pool of 12 threads from NamedThreadFactory to run background tasks.
 */
package app.media.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.Sized;

public final class TaskExecutors {
	public static final Long keepAliveSeconds = 60L;
	public final ThreadPoolExecutor executor;

	public TaskExecutors() {
		new HashMap<>();
		// Core and maximum sizes match and the queue is unbounded, so extra tasks wait in the
		// queue and the pool never grows past 12 threads.
		this.executor =
			new ThreadPoolExecutor(12, 12, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory());
		new ScheduledThreadPoolExecutor(10);
		new Handler(Looper.getMainLooper());
		new Sized(MediaUtilsKt.class.getName()).start();
	}
}
