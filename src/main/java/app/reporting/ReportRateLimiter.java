/*
 * Sends crash reports through a transport and tracks a rate value that rises while the bounded
 * work queue is full and falls otherwise. The constructor sizes both the queue and a single-thread
 * executor from the configured per-minute rate. sendReport hands each report to the transport
 * together with a SendCallback, and updateRate adjusts currentRate in whole elapsed intervals.
 */
package app.reporting;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads2.AdListenerHolder;

import app.transport.Priority;

import app.transport.EventRequest;

import app.delivery.SendCallback;

import app.adapter.MusicSearchAdapter;

import app.report.Report;

import settings.AppSettings;

public final class ReportRateLimiter {

    public final MusicSearchAdapter transport;
    public final AdListenerHolder storage;

    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final double ratePerMinute;
    public final double decreaseFactor;
    public final int queueCapacity;
    public final long lastEnqueueTime;
    public final long intervalMillis;
    public int currentRate;
    public long lastUpdateTime;

    public ReportRateLimiter(MusicSearchAdapter transport, AppSettings settings, AdListenerHolder storage) {
        double rate = settings.ratePerMinute;
        long interval = settings.intervalSeconds * 1000L;
        this.ratePerMinute = rate;
        this.decreaseFactor = settings.decreaseFactor;
        this.intervalMillis = interval;
        this.transport = transport;
        this.storage = storage;
        this.lastEnqueueTime = SystemClock.elapsedRealtime();
        // The cast truncates, so 10.7 gives a capacity of 10; a rate below 1 gives 0, which makes
        // the ArrayBlockingQueue constructor throw IllegalArgumentException.
        int capacity = (int) rate;
        this.queueCapacity = capacity;
        this.queue = new ArrayBlockingQueue(capacity);
        // One worker thread; tasks beyond it wait in this queue, whose fullness updateRate checks.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.currentRate = 0;
        this.lastUpdateTime = 0;
    }

    public final void sendReport(Report report, TaskCompletionSource tcs) {
        String message = "Sending report through Google DataTransport: " + report.name;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // True when less than 2000 ms have passed since this limiter was constructed, measured on
        // the monotonic clock.
        boolean startedRecently = SystemClock.elapsedRealtime() - this.lastEnqueueTime < 2000;
        this.transport.send(new EventRequest(report.event, Priority.HIGHEST, null), new SendCallback(startedRecently, this, tcs, report));
    }

    public final int updateRate() {
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        int queueFull = this.queue.size() == this.queueCapacity ? 1 : 0;
        // Counts whole intervals since the last change: with a 60 s interval and 150000 ms
        // elapsed, this gives 2. intervalSeconds must be positive, or this divides by zero.
        int timePassed = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis);
        // If the queue is full, rate 99 plus 2 intervals gives min(100, 101) = 100; if it is not
        // full, rate 1 minus 2 gives max(0, -1) = 0.
        int targetRate = queueFull != 0 ? Math.min(100, this.currentRate + timePassed) : Math.max(0, this.currentRate - timePassed);
        // The timestamp moves only when the rate changes, so elapsed time keeps building up across
        // calls that change nothing.
        if (this.currentRate != targetRate) {
            this.currentRate = targetRate;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return targetRate;
    }
}
