/*
 * Holds a type code that decides which of several roles an instance plays, with two untyped slots,
 * primary and secondary, that keep the collaborators for that role. The constructor chosen sets
 * the code and fills the slots, and every other method casts the slots to the types that role
 * expects. A cast that does not match the constructor used fails with ClassCastException. The
 * roles include posting events through a Handler to an Emitter, keeping a main file and a backup
 * file, reading and saving flag records in a database, and keying a bitmap pool on width, height
 * and config. Others spread window insets over a ViewPager's children, map local ids to global
 * ones, create caption tracks and read section entries from packet data.
 */
package app.db.binding;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.InputFormatTask;
import androidx.recyclerview.widget.ViewTypeLookup;
import androidx.recyclerview.widget.WrappedAdapter;
import androidx.recyclerview.widget.StableIdLookup;
import androidx.recyclerview.widget.SharedViewTypeStorage;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.AppHelpers;
import com.facebook.LibraryQuery;
import com.facebook.ReleasedDecoderNotifier;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.ads.mediationtestsuite.BatchAdRequestCallbacks;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mbridge.msdk.out.RewardInfo;

import huam.hero.offline.roplix.xidb.AppDataBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import media.playback.ListMode;

import app.base.Database;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import app.media.util.MediaUtilsKt;

import app.media.text.Builder;
import app.media.text.CaptionInfo;
import app.media.text.Update;

import app.graphics.resource.TextSource;

import app.task.Task;

import app.media.ts.HeaderDecoration;
import app.media.ts.Section;
import app.media.ts.SectionReader;
import app.media.ts.TsDemuxer;

import app.text.Matcher;

import app.text.StringDecoder;

import app.media.core.Progress;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ads.test.RequestKind;

import app.ads.choices.ClickConfig;
import app.ads.choices.ClickContext;

import app.inject.Provider;

import app.data.record.PacketBuffer;
import app.data.record.VideoResultHolder;

import data.records.FlagRecord;

import app.data.source.Options;
import app.data.source.Request;
import app.data.source.SourceFactory;

import app.data.stream.Source;

import app.data.load.LoadOptions;

import app.media.bits.BitReader;

import app.graphics.DrawableRef;

import app.graphics.util.BitmapUtils;

import app.graphics.pool.BitmapKeyPool;

import app.pool.BaseKeyPool;

import app.io.AtomicWriter;
import app.io.Logger;

import app.io.sink.WriteOptions;
import app.io.sink.Writer;

import app.util.convert.BitmapOptions;
import app.util.convert.ConfigInfo;
import app.util.convert.Converter;
import app.util.convert.Decoder;

import app.util.EmptyMap;
import app.util.StringFormat;

import app.util.collect.AlbumViewHolder;

import app.runtime.Callback;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import app.runtime.Emitter;

import app.media.extract.ArtistViewHolder;
import app.media.extract.TrackOutput;
import app.media.extract.TrackSource;

import app.range.Bound;

import app.events.BytesTask;
import app.events.ElapsedTask;
import app.events.EnabledTask;
import app.events.ProgressTask;

import app.dispatch.CompletionTask;
import app.dispatch.FailureTask;


/**
 * Multi-purpose holder: {@link #type} selects the behaviour, {@link #primary} and
 * {@link #secondary} hold the state used by that behaviour.
 */
public final class DispatchHolder implements SourceFactory, StableIdLookup, ViewTypeLookup, OnApplyWindowInsetsListener, Converter, Writer, RewardItem, BatchAdRequestCallbacks, Provider, HeaderDecoration
{
    /**
     * Type code read by the switches in the post methods, toString and clearFields; any value
     * without its own case takes the default branch.
     */
    public int type;
    /**
     * Meaning depends on the type: a Handler, a File, a database, a key pool, a Rect, a BitReader
     * and so on, as set by the matching constructor.
     */
    public Object primary;
    /**
     * Second collaborator for the same role, for example the Emitter that receives posted events
     * or the backup File.
     */
    public Object secondary;

    /**
     * Sets only the type and leaves both slots null, so every post method finds no Handler and
     * posts nothing.
     */
    public DispatchHolder(int kind, int ignored) {
        type = kind;
    }

    /**
     * Takes the same three values as the next constructor, with the arguments in the opposite
     * order; keep the order straight, because primary and secondary are not interchangeable.
     */
    public DispatchHolder(int kind, Object first, Object second) {
        super();
        this.type = kind;
        this.primary = first;
        this.secondary = second;
    }

    public DispatchHolder(Object second, Object first, int kind) {
        super();
        this.type = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Database role: primary is the database, and secondary combines an insertion adapter for
     * FlagRecord with a record binder; saveItem goes through its upsert.
     */
    public DispatchHolder(AppDataBase database) {
        super();
        this.type = 0;
        this.primary = database;
        this.secondary = new MediationExtras(new InsertionAdapter(this, database, FlagRecord.class), new RecordBinder(this, database, 1));
    }

    /**
     * The latch is stored before the task is handed to the Facebook SDK executor, so the task
     * already finds it in secondary when it runs on another thread; primary is left null here.
     */
    public DispatchHolder(LibraryQuery valueMap) {
        super();
        this.type = 20;
        this.secondary = new CountDownLatch(1);
        com.facebook.FacebookSdk.getExecutor().execute(new FutureTask<>(new Task(2, ((DispatchHolder)this), valueMap)));
    }

    /**
     * Makes one TrackOutput slot per caption format, which createTracks fills by index; an empty
     * list gives a zero-length array, and createTracks then returns at once.
     */
    public DispatchHolder(List captions) {
        super();
        this.type = 9;
        this.primary = captions;
        this.secondary = new TrackOutput[captions.size()];
    }

    /**
     * Pairs the main file in primary with a backup File built from its path; hasFile, openRead and
     * openWriter all work on this pair.
     */
    public DispatchHolder(File file) {
        super();
        this.type = 3;
        this.primary = file;
        this.secondary = new File(file.getPath() + "");
    }

    /**
     * Primary is a new map from local to global ids, and secondary supplies the nextId counter
     * that localToGlobal(long) draws from and advances.
     */
    public DispatchHolder(ArtistViewHolder holder) {
        super();
        this.type = 10;
        this.secondary = holder;
        this.primary = new AlbumViewHolder();
    }

    /**
     * Delegates to the three-value constructor with type 13, the text as primary and the map as
     * secondary.
     */
    public DispatchHolder(String text, EmptyMap map) {
        this(13, text, map);
    }

    public DispatchHolder(Handler handler, Matcher matcher) {
        super();
        this.type = 27;
        this.primary = handler;
        this.secondary = matcher;
    }

    /**
     * The unused int only selects type 7 instead of type 5; with type 7, postProgress and
     * postMessage pick their own event codes, while the other post methods take their default
     * branches.
     */
    public DispatchHolder(Handler handler, Emitter emitter, int ignored) {
        super();
        this.type = 7;
        this.primary = handler;
        this.secondary = emitter;
    }

    public DispatchHolder(Handler handler, Emitter emitter) {
        super();
        this.type = 5;
        this.primary = handler;
        this.secondary = emitter;
    }

    /**
     * The Rect is a scratch buffer that onApplyWindowInsets overwrites on each call, so this
     * holder should serve one ViewPager at a time.
     */
    public DispatchHolder(ViewPager pager) {
        super();
        this.type = 12;
        this.secondary = pager;
        this.primary = new Rect();
    }

    public DispatchHolder(CardView cardView) {
        super();
        this.type = 1;
        this.secondary = cardView;
    }

    /**
     * The 4-byte buffer holds one entry at a time: readPacket copies each 4-byte entry into it and
     * rereads it from bit zero.
     */
    public DispatchHolder(TsDemuxer demuxer) {
        super();
        this.type = 29;
        this.secondary = demuxer;
        this.primary = new BitReader(new byte[4], 7);
    }

    /**
     * Shared by describeBitmap and describeBitmapSize, so a live bitmap and a requested size are
     * described in the same format.
     */
    public static String formatBitmapInfo(int width, int height, Bitmap.Config config) {
        return StringFormat.format("[", width, "", height, "], ").append(config).toString();
    }

    @Override
    public final Object get() {
        // Asks both providers again on every call, so each ClickContext gets whatever Context and
        // ClickConfig they return at that moment.
        return new ClickContext((Context)((Provider)(((DispatchHolder)this).primary)).get(), ((ClickConfig)((Provider)(((DispatchHolder)this).secondary)).get()));
    }

    @Override  // com.google.android.gms.ads.rewarded.RewardItem
    public final int getAmount() {
        int amount;
        // The reward amount arrives as text. "5" parses to 5, while non-numeric text, a null
        // amount or a null primary all land in the catch, which logs a warning and returns 0.
        try {
            amount = Integer.parseInt(((RewardInfo)(((DispatchHolder)this).primary)).getRewardAmount());
        }
        catch(Exception e) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e);
            amount = 0;
        }

        return amount;
    }

    @Override  // com.google.android.gms.ads.rewarded.RewardItem
    public final String getType() {
        // Passes the reward name through unchanged; this cast is not guarded, so unlike getAmount
        // a null primary throws here.
        return ((RewardInfo)(((DispatchHolder)this).primary)).getRewardName();
    }

    @Override
    public final Bitmap removeLast() {
        // Takes the next bitmap from the store in secondary and casts it, so that store must hold
        // Bitmaps.
        return (Bitmap)((MediationExtras)(((DispatchHolder)this).secondary)).take();
    }

    @Override
    public final String toString() {
        // Only types 2 (a lower and upper bound) and 16 (a strategy) have their own text; any
        // other type uses Object.toString.
        switch(this.type) {
            case 2: {
                return "Bounds{lower=" + ((Bound)(((DispatchHolder)this).primary)) + " upper=" + ((Bound)(((DispatchHolder)this).secondary)) + "}";
            }
            case 16: {
                return "AttributeStrategy:\n  " + ((MediationExtras)(((DispatchHolder)this).secondary));
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final String describeBitmap(Bitmap bitmap) {
        // A 100 by 50 ARGB_8888 bitmap is described exactly as describeBitmapSize(100, 50,
        // ARGB_8888) would describe it.
        return DispatchHolder.formatBitmapInfo(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Picks the ProgressTask variant by type: 5 gives variant 0, 7 gives 1, and any other type
     * gives 4. The task runs later on the Handler's thread, and with a null Handler the call is
     * dropped silently.
     */
    public final void postProgress(String text, long first, long second) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ProgressTask(((DispatchHolder)this), text, first, second, 0));
                }

                break;
            }
            case 7: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ProgressTask(((DispatchHolder)this), text, first, second, 1));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ProgressTask(((DispatchHolder)this), text, first, second, 4));
                }
            }
        }
    }

    @Override
    public final int getBitmapByteCount(Bitmap bitmap) {
        // Hands the count to BitmapUtils.byteCount, so the size used for pool accounting comes
        // from there and not from this class.
        return BitmapUtils.byteCount(bitmap);
    }

    @Override  // app.data.source.SourceFactory
    public final Source newSnapshot() {
        // Wraps the snapshot from the factory in primary together with the list in secondary;
        // wrapSource wraps its result the same way, so both paths return the same kind of Source.
        return new MediationExtras(((SourceFactory)(((DispatchHolder)this).primary)).newSnapshot(), ((List)(((DispatchHolder)this).secondary)), 5);
    }

    public final void setCardPadding(int left, int top, int right, int bottom) {
        // The card keeps its shadow bounds itself: setting its content padding again lays its padding out anew.
        CardView cardView = ((CardView)(((DispatchHolder)this).secondary));
        cardView.setContentPadding(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(), cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
    }

    @Override
    public final void ߝ(NetworkConfig config) {
        // Starts a batch request task for the tested config against the activity held in
        // secondary.
        Log.i("", "Tested config ");
        ListMode.start(new TaskDao(21, config, RequestKind.BATCH_REQUEST), ((ConfigurationItemDetailActivity)(((DispatchHolder)this).secondary)));
    }

    /**
     * refresh runs at once on the caller's thread, before the Handler check, so it happens even
     * when nothing is posted. Type 5 then posts CompletionTask variant 0, and any other type posts
     * variant 1.
     */
    public final void postResult(Callback callback) {
        switch(this.type) {
            case 5: {
                callback.refresh();
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new CompletionTask(((DispatchHolder)this), callback, 0));
                }

                break;
            }
            default: {
                callback.refresh();
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new CompletionTask(((DispatchHolder)this), callback, 1));
                }

                break;
            }
        }
    }

    /**
     * Type 4 breaks out of the switch and every other type returns early, but both paths null the
     * two slots, so after this call the post methods post nothing and the casting methods find
     * null.
     */
    public final void clearFields() {
        switch(this.type) {
            case 4: {
                break;
            }
            default: {
                this.secondary = null;
                this.primary = null;
                return;
            }
        }

        this.secondary = null;
        this.primary = null;
    }

    @Override
    public final String describeBitmapSize(int width, int height, Bitmap.Config config) {
        return DispatchHolder.formatBitmapInfo(width, height, config);
    }

    /**
     * Has no type switch. The lambda reads secondary only when it runs, not when it is posted, so
     * a change to secondary in between changes which Emitter receives event 14.
     */
    public final void postUpdate(Update update) {
        if(((Handler)(((DispatchHolder)this).primary)) != null) {
            ((Handler)(((DispatchHolder)this).primary)).post((Runnable) () -> ((Emitter) secondary).onEvent(14, update));
        }
    }

    @Override
    public final void onBufferReady(VideoResultHolder holder, LoadOptions options, Progress progress) {
    }

    /**
     * Type 5 posts ElapsedTask variant 0; every other type posts variant 2.
     */
    public final void postElapsed(long elapsed) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ElapsedTask(((DispatchHolder)this), elapsed, 0));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ElapsedTask(((DispatchHolder)this), elapsed, 2));
                }
            }
        }
    }

    @Override
    public final long localToGlobal(long localId) {
        // Looks up the local id in the map in primary. An id not yet seen gets the current counter
        // value, the counter is advanced, and the pair is stored. For example, with nextId 7,
        // local id 42 returns 7 and nextId becomes 8, and later calls for 42 return 7 again.
        // Holders built from the same ArtistViewHolder share one counter, so their global ids do
        // not collide.
        Long id = (Long)((AlbumViewHolder)(((DispatchHolder)this).primary)).get(localId, ((Long)null));
        if(id == null) {
            id = ((ArtistViewHolder)(((DispatchHolder)this).secondary)).nextId;
            ((ArtistViewHolder)(((DispatchHolder)this).secondary)).nextId = ((long)(((long)id) + 1L));
            ((AlbumViewHolder)(((DispatchHolder)this).primary)).put(localId, id);
        }

        return ((long)id);
    }

    @Override  // app.data.source.SourceFactory
    public final Source wrapSource(Request request, Options options) {
        return new MediationExtras(((SourceFactory)(((DispatchHolder)this).primary)).wrapSource(request, options), ((List)(((DispatchHolder)this).secondary)), 5);
    }

    /**
     * Type 5 posts FailureTask variant 1 and any other type posts variant 0, the reverse of
     * postFailure; keep the two mappings apart when changing either.
     */
    public final void postError(Exception error) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new FailureTask(((DispatchHolder)this), error, 1));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new FailureTask(((DispatchHolder)this), error, 0));
                }
            }
        }
    }

    @Override  // app.io.sink.Writer
    public final int queryFlags(WriteOptions options) {
        // Defers to the writer in secondary; writeDrawable delegates there too, after converting
        // its input.
        return ((Writer)(((DispatchHolder)this).secondary)).queryFlags(options);
    }

    /**
     * Returns false only when neither the main file nor the backup exists; a backup on its own
     * counts as having the file, matching openRead, which restores from it.
     */
    public final boolean hasFile() {
        if(!((File)(((DispatchHolder)this).primary)).exists() && !((File)(((DispatchHolder)this).secondary)).exists()) {
            return false;
        }

        return true;
    }

    @Override
    public final void storeBitmapInfo(Bitmap bitmap) {
        // Takes a key object from the pool in primary instead of allocating one, and fills it with
        // the same three fields obtainBitmap sets. A bitmap stored here as 100 by 50 ARGB_8888 is
        // therefore found by obtainBitmap(100, 50, ARGB_8888).
        BaseKeyPool pool = (BitmapKeyPool)(((DispatchHolder)this).primary);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        BitmapOptions options = (BitmapOptions)pool.obtain();
        options.width = width;
        options.height = height;
        options.config = config;
        ((MediationExtras)(((DispatchHolder)this).secondary)).store(options, bitmap);
    }

    /**
     * A backup takes priority: when one exists, the main file is deleted and the backup renamed
     * onto it before the main file is opened, so a write that left a backup behind is rolled back
     * to it.
     */
    public final FileInputStream openRead() throws FileNotFoundException {
        if(((File)(((DispatchHolder)this).secondary)).exists()) {
            ((File)(((DispatchHolder)this).primary)).delete();
            ((File)(((DispatchHolder)this).secondary)).renameTo(((File)(((DispatchHolder)this).primary)));
        }

        return new FileInputStream(((File)(((DispatchHolder)this).primary)));
    }

    /**
     * Returns the first row that matches the name, or null when no row matches. A null name is
     * bound as SQL NULL instead of being passed to bindString.
     */
    public final FlagRecord findItemByName(String name) {
        RoomSQLiteQuery query;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean flag = true;
        if(name == null) {
            query = RoomSQLiteQuery.acquire(sql, 1);
            query.bindNull(1);
        }
        else {
            query = RoomSQLiteQuery.acquire(sql, 1);
            query.bindString(1, name);
        }

        ((Database)(((DispatchHolder)this).primary)).begin();
        // The false argument and the null signal ask DBUtil for a plain cursor, with no copy made
        // and no cancellation hook.
        Cursor cursor = DBUtil.query(((Database)(((DispatchHolder)this).primary)), query, false, null);
        // The finally block closes the cursor and releases the pooled query on every exit, whether
        // the method returns a record, returns null or throws.
        try {
            int keyIndex = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int valueIndex = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int flagIndex = MediaUtilsKt.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(cursor.moveToFirst()) {
                FlagRecord record = new FlagRecord();
                String value = null;
                // A NULL column leaves the field null instead of reading it as a string.
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                record.description = key;
                if(!cursor.isNull(valueIndex)) {
                    value = cursor.getString(valueIndex);
                }

                record.name = value;
                // The flag starts true, and only a stored 0 clears it: 0 gives false, while 1 or
                // any other nonzero value gives true.
                if(cursor.getInt(flagIndex) == 0) {
                    flag = false;
                }

                record.enabled = flag;
                return record;
            }

            return null;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override  // app.io.sink.Writer
    public final boolean writeDrawable(Object drawable, File file, WriteOptions options) {
        // Unwraps the reference to a BitmapDrawable, pairs its bitmap with the config in primary,
        // and passes the result to the writer in secondary with the same file and options. A
        // drawable that is not a BitmapDrawable fails the cast.
        return ((Writer)(((DispatchHolder)this).secondary)).writeDrawable(new TextSource(((BitmapDrawable)((DrawableRef)drawable).get()).getBitmap(), ((ConfigInfo)(((DispatchHolder)this).primary))), file, options);
    }

    // The flag record of a song (description = its id, name = its new title, enabled = hidden).
    public final FlagRecord findById(String songId) {
        // Filters on the description column, so the id must be passed in exactly as it was stored
        // there.
        return InsertionAdapter.first((Database)(((DispatchHolder)this).primary), FlagRecord.class, " WHERE `description` = ?", songId);
    }

    public final void insert(FlagRecord record) {
        // Goes through saveItem, so inserting a record that already exists takes the upsert path
        // as well.
        saveItem(record);
    }

    // Every flag record: the renamed and the hidden local songs.
    public final List<FlagRecord> getAll() {
        // The empty clause adds no WHERE condition, so the query returns every row of the table.
        return InsertionAdapter.query((Database)(((DispatchHolder)this).primary), FlagRecord.class, "");
    }

    public final void saveItem(FlagRecord record) {
        ((Database)(((DispatchHolder)this).primary)).begin();
        ((Database)(((DispatchHolder)this).primary)).beginTransaction();
        // Success is marked only after upsert returns; if upsert throws, the finally block still
        // ends the transaction, without the mark.
        try {
            ((MediationExtras)(((DispatchHolder)this).secondary)).upsert(record);
            ((Database)(((DispatchHolder)this).primary)).setTransactionSuccessful();
        }
        finally {
            ((Database)(((DispatchHolder)this).primary)).endTransaction();
        }
    }

    /**
     * Type 5 posts BytesTask variant 0; every other type posts variant 2.
     */
    public final void postBytes(int count, long first, long second) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new BytesTask(((DispatchHolder)this), count, first, second, 0));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new BytesTask(((DispatchHolder)this), count, first, second, 2));
                }
            }
        }
    }

    @Override
    public final int localToGlobal(int key) {
        // Registers the adapter in primary under the view type in the shared storage, creating the
        // list the first time that type is seen. The contains check stops duplicates, so reporting
        // type 3 twice from the same adapter leaves it in the list once. The key is returned
        // unchanged, matching globalToLocal.
        List entries = (List)((SparseArray)((SharedViewTypeStorage)(((DispatchHolder)this).secondary)).globalTypeToWrapper).get(key);
        if(entries == null) {
            entries = new ArrayList();
            ((SparseArray)((SharedViewTypeStorage)(((DispatchHolder)this).secondary)).globalTypeToWrapper).put(key, entries);
        }

        if(!entries.contains(((WrappedAdapter)(((DispatchHolder)this).primary)))) {
            entries.add(((WrappedAdapter)(((DispatchHolder)this).primary)));
        }

        return key;
    }

    public final byte[] allocateBuffer(int size) {
        // Without a decoder in secondary the buffer is a plain new array of exactly the given
        // size; otherwise the decoder supplies the array.
        if(((Decoder)(((DispatchHolder)this).secondary)) == null) {
            return new byte[size];
        }

        return (byte[])((Decoder)(((DispatchHolder)this).secondary)).decode(size, byte[].class);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The ViewPager applies the insets to itself first; if that consumes them, the method
        // returns right away and the children never see them.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if(applied.isConsumed()) {
            return applied;
        }

        ((Rect)(((DispatchHolder)this).primary)).left = applied.getSystemWindowInsetLeft();
        ((Rect)(((DispatchHolder)this).primary)).top = applied.getSystemWindowInsetTop();
        ((Rect)(((DispatchHolder)this).primary)).right = applied.getSystemWindowInsetRight();
        ((Rect)(((DispatchHolder)this).primary)).bottom = applied.getSystemWindowInsetBottom();
        // Each child receives the same applied insets, not what the previous child returned, and
        // the Rect keeps the smallest value on each side. For example, if the top is 24 and two
        // children return 24 and 0, the top becomes 0. With no children, the returned insets equal
        // the applied ones.
        int childCount = ((ViewPager)(((DispatchHolder)this).secondary)).getChildCount();
        int index;
        for(index = 0; index < childCount; ++index) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager)(((DispatchHolder)this).secondary)).getChildAt(index), applied);
            Rect bounds = ((Rect)(((DispatchHolder)this).primary));
            bounds.left = Math.min(childInsets.getSystemWindowInsetLeft(), bounds.left);
            ((Rect)(((DispatchHolder)this).primary)).top = Math.min(childInsets.getSystemWindowInsetTop(), ((Rect)(((DispatchHolder)this).primary)).top);
            ((Rect)(((DispatchHolder)this).primary)).right = Math.min(childInsets.getSystemWindowInsetRight(), ((Rect)(((DispatchHolder)this).primary)).right);
            ((Rect)(((DispatchHolder)this).primary)).bottom = Math.min(childInsets.getSystemWindowInsetBottom(), ((Rect)(((DispatchHolder)this).primary)).bottom);
        }

        return applied.replaceSystemWindowInsets(((Rect)(((DispatchHolder)this).primary)).left, ((Rect)(((DispatchHolder)this).primary)).top, ((Rect)(((DispatchHolder)this).primary)).right, ((Rect)(((DispatchHolder)this).primary)).bottom);
    }

    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // Builds the key with the same fields storeBitmapInfo fills, so a lookup matches only a
        // bitmap stored with equal width, height and config.
        BitmapOptions options = ((BitmapOptions)((BitmapKeyPool)(((DispatchHolder)this).primary)).obtain());
        options.width = width;
        options.height = height;
        options.config = config;
        return (Bitmap)((MediationExtras)(((DispatchHolder)this).secondary)).lookup(options);
    }

    public final AtomicWriter openWriter() throws IOException {
        // If only the main file exists, it is renamed to the backup; a failed rename is logged and
        // the write goes ahead. If both exist, the main file is deleted and the backup kept,
        // because openRead treats the backup as the copy to restore.
        if(((File)(((DispatchHolder)this).primary)).exists()) {
            if(!((File)(((DispatchHolder)this).secondary)).exists()) {
                if(!((File)(((DispatchHolder)this).primary)).renameTo(((File)(((DispatchHolder)this).secondary)))) {
                    Logger.warn("AtomicFile", "Couldn't rename file " + ((File)(((DispatchHolder)this).primary)) + " to backup file " + ((File)(((DispatchHolder)this).secondary)));
                }
            }
            else {
                ((File)(((DispatchHolder)this).primary)).delete();
            }
        }

        AtomicWriter writer;
        try {
            // When the first open fails, the missing parent directories are created and the open
            // is tried once more. File.mkdirs returns false when the directory already exists, so
            // in that case, or when there is no parent, the method throws IOException at once,
            // with the first error as its cause.
            writer = new AtomicWriter(((File)(((DispatchHolder)this).primary)), 0);
        }
        catch(FileNotFoundException e) {
            File parent = ((File)(((DispatchHolder)this).primary)).getParentFile();
            if(parent == null || !parent.mkdirs()) {
                throw new IOException("Couldn't create " + ((File)(((DispatchHolder)this).primary)), e);
            }

            try {
                writer = new AtomicWriter(((File)(((DispatchHolder)this).primary)), 0);
            }
            catch(FileNotFoundException retryError) {
                throw new IOException("Couldn't create " + ((File)(((DispatchHolder)this).primary)), retryError);
            }
        }

        return writer;
    }

    @Override
    public final void ჟ() {
        // Logs the end of the test run, then posts the follow-up task to the activity in secondary
        // so it runs on that activity's UI thread.
        Log.i("", "Finished Testing");
        ((ConfigurationItemDetailActivity)(((DispatchHolder)this).secondary)).runOnUiThread(new androidx.activity.UiThreadTask(((DispatchHolder)this), 17));
    }

    /**
     * Type 5 sends event 7 to the Emitter, type 7 sends event 15, and any other type posts a
     * notifier of kind 16 instead. In the lambdas, the Emitter is read only when the runnable
     * runs.
     */
    public final void postMessage(String message) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post((Runnable) () -> ((Emitter) secondary).onEvent(7, message));
                }

                break;
            }
            case 7: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post((Runnable) () -> ((Emitter) secondary).onEvent(15, message));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new ReleasedDecoderNotifier(16, ((DispatchHolder)this), message));
                }
            }
        }
    }

    public final void postCompletion(Callback callback) {
        // Unlike postResult, there is no type switch: refresh always runs first on the caller's
        // thread, and CompletionTask variant 0 is posted whatever the type.
        callback.refresh();
        if(((Handler)(((DispatchHolder)this).primary)) != null) {
            ((Handler)(((DispatchHolder)this).primary)).post(new CompletionTask(((DispatchHolder)this), callback, 0));
        }
    }

    /**
     * Type 5 posts FailureTask variant 0 and any other type posts variant 1, the reverse of
     * postError.
     */
    public final void postFailure(Exception error) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new FailureTask(((DispatchHolder)this), error, 0));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new FailureTask(((DispatchHolder)this), error, 1));
                }
            }
        }
    }

    /**
     * Posts without calling refresh first. Type 5 gives CompletionTask variant 1 and any other
     * type gives variant 0, the reverse of postResult.
     */
    public final void postLoaded(Callback callback) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new CompletionTask(((DispatchHolder)this), callback, 1));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new CompletionTask(((DispatchHolder)this), callback, 0));
                }
            }
        }
    }

    @Override
    public final int globalToLocal(int key) {
        // View types are not remapped in either direction: localToGlobal(int) also returns its key
        // unchanged.
        return key;
    }

    /**
     * Type 5 posts InputFormatTask variant 3; every other type posts variant 8.
     */
    public final void postText(CaptionInfo info, DecoderReuseEvaluation adapter) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new InputFormatTask(((DispatchHolder)this), info, adapter, 3));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new InputFormatTask(((DispatchHolder)this), info, adapter, 8));
                }
            }
        }
    }

    /**
     * EnabledTask takes its variant first: type 5 gives 0, and any other type gives 3.
     */
    public final void postEnabled(boolean enabled) {
        switch(this.type) {
            case 5: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new EnabledTask(0, ((DispatchHolder)this), enabled));
                }

                break;
            }
            default: {
                if(((Handler)(((DispatchHolder)this).primary)) != null) {
                    ((Handler)(((DispatchHolder)this).primary)).post(new EnabledTask(3, ((DispatchHolder)this), enabled));
                }
            }
        }
    }

    public final void createTracks(TrackSource source, Progress progress) {
        int index;
        // Fills the outputs in list order. Advancing progress before each track gives every
        // caption its own track id. If the check throws partway through, the earlier slots stay
        // filled and the later ones remain null.
        for(index = 0; true; ++index) {
            if(index >= ((TrackOutput[])(((DispatchHolder)this).secondary)).length) {
                return;
            }

            progress.advance();
            TrackOutput output = source.track(progress.getTrackId(), 3);
            CaptionInfo info = ((CaptionInfo)((List)(((DispatchHolder)this).primary)).get(index));
            String mimeType = info.mimeType;
            // Only the two closed-caption MIME types pass; any other value, or null, fails the
            // check with the offending type in the message.
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            AppHelpers.checkArgument(valid, "Invalid closed caption MIME type provided: " + mimeType);
            String language = info.language;
            // A caption with no language takes the name from progress instead.
            if(language == null) {
                language = progress.getName();
            }

            // Copies the caption's fields into a new format object rather than passing the caption
            // on as it is, and the language used may be the fallback.
            Builder builder = new Builder();
            builder.language = language;
            builder.setMimeType(mimeType);
            builder.selectionFlags = info.selectionFlags;
            builder.roleFlags = info.roleFlags;
            builder.accessibilityChannel = info.accessibilityChannel;
            builder.label = info.label;
            output.format(new CaptionInfo(builder));
            ((TrackOutput[])(((DispatchHolder)this).secondary))[index] = output;
        }
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        int sectionId;
        TsDemuxer demuxer;
        // A packet whose first byte is not 0 is ignored, as is one whose second byte lacks its top
        // bit (128); the six bytes after these two are skipped without being read.
        if(buffer.readUnsignedByte() != 0) {
            return;
        }

        if((buffer.readUnsignedByte() & 128) == 0) {
            return;
        }

        buffer.skipBytes(6);
        // Whole 4-byte entries only: 12 remaining bytes give 3 entries, and 13 also give 3, with
        // the extra byte left unread.
        int entryCount = (buffer.limit - buffer.position) / 4;
        int index;
        for(index = 0; index < entryCount; ++index) {
            BitReader reader = (BitReader)(((DispatchHolder)this).primary);
            // The reader is shared, so each entry is copied into its buffer and the position reset
            // to zero before the 16-bit number, 3 skipped bits and 13-bit id are read.
            buffer.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            int number = ((BitReader)(((DispatchHolder)this).primary)).readBits(16);
            ((BitReader)(((DispatchHolder)this).primary)).skipBits(3);
            // A number of 0 skips the 13-bit id without using it; any other number registers the
            // id.
            if(number == 0) {
                ((BitReader)(((DispatchHolder)this).primary)).skipBits(13);
            }
            else {
                sectionId = ((BitReader)(((DispatchHolder)this).primary)).readBits(13);
                // Only an id with no section yet gets one and raises the count, so an id listed
                // twice is counted once.
                if(((TsDemuxer)(((DispatchHolder)this).secondary)).sections.get(sectionId) == null) {
                    ((TsDemuxer)(((DispatchHolder)this).secondary)).sections.put(sectionId, new Section(new SectionReader(((TsDemuxer)(((DispatchHolder)this).secondary)), sectionId)));
                    TsDemuxer owner = (TsDemuxer)(((DispatchHolder)this).secondary);
                    ++owner.count;
                }
            }
        }

        demuxer = (TsDemuxer)(((DispatchHolder)this).secondary);
        demuxer.getClass();
        // After all entries are read, the entry under key 0 is dropped from the sections, whatever
        // this packet registered.
        demuxer.sections.remove(0);
    }
}
