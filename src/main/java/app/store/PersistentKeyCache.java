/*
 * Keeps a queue of string entries that outlives the process by mirroring it to a string set in
 * AppPrefs. The constructor reloads the stored set and starts a repeating timer task that holds
 * this cache. addEntry adds an entry and saves at once. flush starts one createFetchSingle
 * pipeline per entry, then drops the entry and saves the set when that pipeline succeeds.
 * getInstance hands out one shared instance.
 */
package app.store;

import java.util.Collections;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AppPrefs;
import app.core.Logger2;

import app.music.util.LoaderEntry;

import app.task.DeferredTask;

import app.text.StringDecoder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import app.callback.AdCallback;

import pipeline.AdLoader;
import pipeline.ChannelAdapter;
import pipeline.Pipeline;
import stream.PendingMessageHolder;

import holders.RegistrationHolder;

import app.task2.Scheduler;
import scheduler.android.Schedulers;

public final class PersistentKeyCache {
    // The backend address that queued entries are posted to, relative to the catalogue client's base address.
    public static final String BACKEND_PATH = "events";
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static PersistentKeyCache instance;
    /**
     * Backed by a ConcurrentHashMap, so the timer thread and success callbacks can change it while
     * other code adds to it or iterates over it.
     */
    public final Set entries;

    public PersistentKeyCache() {
        this.entries = Collections.newSetFromMap(new ConcurrentHashMap<>());
        // the entries that an earlier run queued and the backend did not take yet
        this.entries.addAll(AppPrefs.getPrefs().getStringSet(AppPrefs.entriesKey, Collections.emptySet()));
        // first run after 1 s, then every 10 s
        new Timer().schedule(new LoaderEntry(this, 1), 1000L, 10000L);
    }

    /**
     * The first call builds the cache and so also starts its timer. Later calls return the same
     * object.
     */
    public static PersistentKeyCache getInstance() {
        if (instance == null) {
            instance = new PersistentKeyCache();
        }
        return instance;
    }

    /**
     * Builds the chain for one entry without subscribing to it. A DeferredTask for str goes
     * through scheduleOn with RegistrationHolder.registeredType, then the shared scheduler. Errors
     * reach aTimer through SingleResultConsumer kind 0, which logs first, and String results reach
     * it through kind 1.
     */
    public final Pipeline createFetchSingle(AdCallback aTimer, String str) {
        DeferredTask task = new DeferredTask(7, this, str);
        ChannelAdapter scheduled = new AdLoader(task).scheduleOn(RegistrationHolder.registeredType);
        Scheduler scheduler = Schedulers.getScheduler();
        ChannelAdapter observed = new ChannelAdapter(scheduled, scheduler, 0);
        SingleResultConsumer errorConsumer = new SingleResultConsumer(aTimer, 0);
        Consumer defaultConsumer = Functions.emptyConsumer();
        PendingMessageHolder withError = new PendingMessageHolder(observed, defaultConsumer, errorConsumer);
        SingleResultConsumer successConsumer = new SingleResultConsumer(aTimer, 1);
        PendingMessageHolder withSuccess = new PendingMessageHolder(withError, successConsumer, defaultConsumer);
        com.smaato.sdk.core.dnsbasedresource.NoOpAction fallback = new com.smaato.sdk.core.dnsbasedresource.NoOpAction(28);
        return new Pipeline(withSuccess, fallback);
    }

    // Sends each queued entry to the backend; an entry leaves the queue once the backend took it.
    public final void flush() {
        // toArray works on a snapshot. An entry stays in the set, and is sent again on every
        // flush, until a success removes it.
        for (Object entry : this.entries.toArray()) {
            createFetchSingle(new AdCallback() {
                @Override
                public void onSuccess(Object result) {
                    entries.remove(entry);
                    // Uses the same lock as addEntry, so the two writers of the stored set do not
                    // interleave. commit writes to disk before returning.
                    synchronized (AppPrefs.class) {
                        AppPrefs.getPrefs().edit().putStringSet(AppPrefs.entriesKey, entries).commit();
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            }, (String) entry).subscribe();
        }
    }

    /**
     * Duplicates collapse in the set, and the whole set, not only str, is written back.
     */
    public final void addEntry(String str) {
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set set = this.entries;
        set.add(str);
        String prefsFile = AppPrefs.prefsFile;
        synchronized (AppPrefs.class) {
            AppPrefs.getPrefs().edit().putStringSet(AppPrefs.entriesKey, set).commit();
        }
    }
}
