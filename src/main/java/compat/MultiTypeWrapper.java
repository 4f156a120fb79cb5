/*
 * Wraps one value object, chosen by the constructor and labelled by the int kind, behind many
 * unrelated callback and helper interfaces. Most methods cast value to the type they need, so
 * calling one on a wrapper built for another kind throws ClassCastException. Font methods pick the
 * closest style, load it through a temporary file and, for kind 7, remember its family by native
 * handle. Other methods forward to an engagement callback, an InputContentInfo, a WebView provider
 * factory or a u92c_2 protobuf output. The rest read a big-endian buffer, copy streams to files
 * and peek ID3 tags with the kind 19 ByteBucket.
 */
package compat;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebView;

import androidx.appcompat.widget.u637_2;
import androidx.appcompat.widget.u867_2;
import androidx.browser.customtabs.u13c3_2;
import androidx.datastore.preferences.protobuf.u1232_2;
import androidx.datastore.preferences.protobuf.u13c6_2;
import androidx.datastore.preferences.protobuf.u92c_2;
import androidx.datastore.preferences.protobuf.u99c_2;
import androidx.datastore.preferences.protobuf.uf5f_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.OrderedCollectionFactory;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import metadata.Metadata;

import font.ChannelAdapter;
import font.FontFamily;

import adapters.ResolverAdapter;

import typeface.TextResolver;
import typeface.TypefaceHelper;

import content.ContentSource;

import encode.PlaylistFragment;
import encode.ReportSink;

import messages.PendingMessageHolder;

import extractor.PeekableInput;

import loader.ChannelSource;
import loader.ConverterLoader;
import loader.DataLoader;
import loader.DelegateLoader;
import loader.LoaderRegistry;
import loader.SessionFactory;
import loader.SessionHandler;

import insets.FrameFilter;
import insets.InsetsApi30;
import insets.MusicRadioHolder;

import player.DefaultValueMap;
import player.PlayerManager;
import player.ServiceConfig;

import pager.Sized;

import search.SearchSuggestionViewHolder;

import handles.FutureHandle;

import artist.ArtistViewHolder;

import webview.FeatureSupport;

import paging.PageMover;

import service.ServiceBridge;

import app.lottie.TypedDelegate;

import app.drawable.FontCallback;

import engagement.EngagementCallback;

import fontfile.FontFileInfo;

import app.media.util.MediaUtilsKt;

import digest.HashDigest;

import app.files.CrashReportService;

import inject.ValueSupplier;

import keys.HashKeyProvider;

import id3.TagDecoder;

import pool.BufferPool;

import bytes.ByteBucket;

import boundary.BoundaryCasts;

public class MultiTypeWrapper implements
        u867_2,
        u637_2,
        u13c3_2,
        FeatureSupport,
        PageMover, ArtistViewHolder, ContentSource, ServiceBridge, SessionFactory, SessionHandler, ReportSink, ChannelSource {

    public int kind;
    public final Object value;

    public static volatile MultiTypeWrapper instance;

    /**
     * Kinds 7, 16, 27, 18 and 19 each get their own container, and every other kind gets a
     * HashSet. createFromResources needs the kind 7 map, build needs the kind 27 delegate, and
     * peekId3Data needs the kind 19 ByteBucket. That ByteBucket has exactly the 10 bytes that
     * peekId3Data peeks for each tag header.
     */
    public MultiTypeWrapper(int kind) {
        super();
        this.kind = kind;
        //noinspection IfCanBeSwitch
        if (kind == 7) {
            this.value = new ConcurrentHashMap<Long, FontFamily>();
        } else if (kind == 16) {
            this.value = new SparseArray<>();
        } else if (kind == 27) {
            this.value = new TypedDelegate(this, 28);
        } else if (kind == 18) {
            this.value = new OrderedCollectionFactory(0);
        } else if (kind != 19) {
            this.value = new HashSet<>();
        } else {
            this.value = new ByteBucket(10);
        }
    }

    /**
     * Both branches keep kind 9. On API 30 and later the view goes to InsetsApi30; below that it
     * goes to MusicRadioHolder.
     */
    public MultiTypeWrapper(View view) {
        super();
        kind = 9;
        if (Build.VERSION.SDK_INT >= 30) {
            this.value = new InsetsApi30(view);
        } else {
            this.value = new MusicRadioHolder(view);
        }
    }

    public MultiTypeWrapper(Object content) {
        super();
        this.kind = 10;
        // The cast runs here, so a content object that is not an InputContentInfo fails at
        // construction instead of in a later getter.
        this.value = (InputContentInfo) content;
    }

    public MultiTypeWrapper(ByteBuffer content) {
        this.kind = 13;
        this.value = content;
        // ByteBuffer.order changes the caller's buffer itself. Every later getInt in
        // readUnsignedInt then reads big-endian.
        content.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeWrapper(PendingMessageHolder parent) {
        this(parent, 14);
    }


    public MultiTypeWrapper(u92c_2 out) {
        super();
        this.kind = 11;
        // Reading this field loads the protobuf helper class first
        Charset charset = uf5f_2.ಪ;
        // The null check runs after the static read above, so that class is loaded even when the
        // constructor throws.
        if (out == null) {
            throw new NullPointerException("output");
        }
        this.value = out;
        // The back-reference matters because writeGroup passes output.ဪ to the schema. Nested
        // group fields are then written through this same wrapper.
        out.ဪ = this;
    }

    public MultiTypeWrapper(FutureHandle fonts) {
        this(fonts, 15);
    }

    /**
     * Unlike the View constructor, this one has no API-level check and always builds InsetsApi30.
     */
    public MultiTypeWrapper(WindowInsetsController view) {
        super();
        this.kind = 9;
        this.value = new InsetsApi30(view);
    }

    public MultiTypeWrapper(FontCallback controller) {
        super();
        this.kind = 6;
        this.value = controller;
    }

    /**
     * Nothing checks that obj matches kind; a mismatch only shows up when a method casts value.
     */
    public MultiTypeWrapper(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Returns null if no temp file can be made, if the copy fails or if a RuntimeException is
     * thrown. The finally block deletes the temp file on success too, after
     * Typeface.createFromFile has returned.
     */
    public Typeface createFromCache(Context context, Resources resources, int id, String path, int weight) {
        File tmpFile = MediaUtilsKt.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (MediaUtilsKt.copyResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException ignored) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromFontFamily(Context context, FontFileInfo[] files, int targetStyle) {
        InputStream inputStream = null;
        // An empty array returns null before findBestFont runs, so findBestFont never sees an
        // empty list here.
        if (files.length < 1) {
            return null;
        }
        FontFileInfo bestFont = findBestFont(targetStyle, files);
        try {
            // Only an IOException is turned into null. The stream is handed to closeQuietly
            // whether or not createFromStream succeeds.
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            MediaUtilsKt.closeQuietly(inputStream);
        }
    }

    /**
     * Follows the same temp-file pattern as createFromCache. The stream is copied, never closed
     * here, so the caller still owns it.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = MediaUtilsKt.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (MediaUtilsKt.copyStreamToFile(tmpFile, is)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException ignored) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromResources(Context context, FontFamily fontFamily, Resources resources, int style) {
        ChannelAdapter takeTypeface = null;
        // The value cast at the end requires the kind 7 ConcurrentHashMap. With any other kind, a
        // successful load ends in ClassCastException.
        TypedDelegate typedAdapter = new TypedDelegate(MultiTypeWrapper.this, 7);
        // Retrieve best
        takeTypeface = (ChannelAdapter) selectBestMatch(fontFamily.entries, style, typedAdapter);
        if (takeTypeface == null) {
            return null;
        }
        int resourceId = takeTypeface.resourceId;
        String path = takeTypeface.path;
        Typeface typeface = TypefaceHelper.impl.createFromCache(context, resources, resourceId, path, style);
        long nativeInst;
        if (typeface != null) {
            // The cache key uses 0 in its fourth argument and the requested style in its fifth, so
            // one resource loaded for different styles gets different entries.
            String cacheKey = TypefaceHelper.createResourceUid(resources, resourceId, path, 0, style);
            TypefaceHelper.typefaceCache.put(cacheKey, typeface);
        }
        // The family is remembered under the typeface's native handle
        if (typeface != null) {
            try {
                // The native handle is read through reflection on the private field
                // native_instance. If the field is missing or blocked, the error is logged and the
                // handle stays 0.
                Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                Number number = (Number) nativeInstanceField.get(typeface);
                nativeInst = number.longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInst = 0;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInst = 0;
            }
        } else {
            nativeInst = 0;
        }

        // A zero handle means no usable key, so the family is not recorded, but the typeface is
        // still returned.
        if (nativeInst != 0) {
            ((ConcurrentHashMap<Long, FontFamily>) value).put(nativeInst, fontFamily);
        }
        return typeface;
    }

    public FontFileInfo findBestFont(int requestedStyle, FontFileInfo[] fonts) {
        // ResolverAdapter(this, 6) gives selectBestMatch the weight and italic flag of each
        // FontFileInfo.
        return (FontFileInfo) selectBestMatch(fonts, requestedStyle, new ResolverAdapter(this, 6));
    }

    /**
     * Picks the font closest to the requested style: weight difference counts double, a wrong slant adds one.
     */
    public static Object selectBestMatch(Object[] fonts, int targetStyle, final TextResolver typefaceHelper) {
        // Example: for BOLD|ITALIC (3) the target is weight 700, italic. A 400 italic font scores
        // 300*2+0 = 600 and a 700 upright font scores 0*2+1 = 1, so the upright bold wins. An
        // empty array returns null.
        int targetWeight = (targetStyle & Typeface.BOLD) == 0 ? 400 : 700;
        boolean isTargetItalic = (targetStyle & Typeface.ITALIC) != 0;

        Object bestFont = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object font : fonts) {
            int weightDiff = Math.abs(typefaceHelper.getWeight(font) - targetWeight);
            int newScore = weightDiff * 2 + (typefaceHelper.isItalic(font) == isTargetItalic ? 0 : 1);

            // Because the comparison is strict, a later font with an equal score never replaces an
            // earlier one, so ties go to the first in the array.
            if (bestFont == null || bestScore > newScore) {
                bestFont = font;
                bestScore = newScore;
            }
        }
        return bestFont;
    }

    @Override
    public void onStateChanged(int newState) {

    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
        // A RemoteException is logged and swallowed, so the caller gets no sign that the event was
        // lost. The same holds for onSessionEnded and onVerticalScrollEvent.
        try {
            ((EngagementCallback) value)
                    .onGreatestScrollPercentageIncreased(scrollPercentage, extras);
        } catch (RemoteException e) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during " + "IEngagementSignalsCallback transaction");
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Forwards the click with 0 as its first argument and returns the menu callback's answer.
        return ((SearchSuggestionViewHolder) value).menuCallback.onMenuItemSelected(0, item);
    }

    @Override
    public final void onSessionEnded(boolean didScrollMax, Bundle extras) {
        try {
            ((EngagementCallback) value).onSessionEnded(didScrollMax, extras);
        } catch (RemoteException e) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during " + "IEngagementSignalsCallback transaction");
        }
    }

    @Override
    public final void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
        try {
            ((EngagementCallback) value).onVerticalScrollEvent(isDirectionUp, extras);
        } catch (RemoteException e) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during " + "IEngagementSignalsCallback transaction");
        }
    }

    @Override
    public final Uri getLinkUri2() {
        return ((InputContentInfo) value).getLinkUri();
    }

    public final long readUnsignedInt() {
        // The mask widens the signed int to an unsigned value. For example, bytes FF FF FF FF read
        // as -1 and become 4294967295.
        return ((ByteBuffer) value).getInt() & 0xFFFFFFFFL;
    }

    public final void skipBytes(int bytes) {
        ((Buffer) value).position(((ByteBuffer) value).position() + bytes);
    }

    @Override
    public final boolean moveToPreviousPage(View view) {
        ViewPager2 viewPager3 = (ViewPager2) view;
        Sized provider = (Sized) value;
        // The target is one before the item of the view passed in, but the move is made on the
        // provider's pager. The move only happens when its ඒ flag is set, and the method returns
        // true either way.
        int item = viewPager3.getCurrentItem() - 1;
        ViewPager2 viewPager = provider.viewPager;
        if (viewPager.ඒ) {
            viewPager.জ(item, true);
        }
        return true;
    }

    @Override
    public final Object createHashing() {
        // Only kind 24 builds a ServiceConfig from the CrashReportService fields; every other kind
        // returns a new SHA-256 HashDigest on each call.
        switch (kind) {
            case 24:
                CrashReportService service = (CrashReportService) value;
                ServiceConfig serviceConfig = new ServiceConfig(
                        (ValueSupplier) service.ioExecutor,
                        (ValueSupplier) service.computeExecutor,
                        (ValueSupplier) service.blockingExecutor,
                        (ValueSupplier) service.uiExecutor,
                        (PlayerManager) service.playerManager,
                        (DefaultValueMap) service.valueMap,
                        (HashKeyProvider) service.keyProvider);
                return serviceConfig;
            default:
                try {
                    return new HashDigest(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // NoSuchAlgorithmException is checked, so it is wrapped to fit the interface
                    // method's signature.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        // Each result from the WebView provider factory goes through BoundaryCasts.cast to the
        // named boundary interface. getSupportedFeatures returns its array unchanged.
        return (WebViewProviderBoundaryInterface) BoundaryCasts.cast(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) value).createWebView(view));
    }

    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo) value).getDescription();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCasts.cast(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) value).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryCasts.cast(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) value).getWebkitToCompatConverter());
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) value).getSupportedFeatures();
    }

    /**
     * writeInt64 and writeUInt64 make the same call, so a negative int64 is written as its full
     * 64-bit two's-complement value.
     */
    public final void writeInt64(int fieldNumber, long number) throws IOException {
        ((u92c_2) value).ඒ(fieldNumber, number);
    }

    public final void writeUInt64(int fieldNumber, long number) throws IOException {
        ((u92c_2) value).ඒ(fieldNumber, number);
    }

    public final void writeSInt64(int fieldNumber, long number) throws IOException {
        // ZigZag encoding
        ((u92c_2) value).ඒ(fieldNumber, number >> 63 ^ number << 1);
    }

    public final void writeSInt32(int fieldNumber, int number) throws IOException {
        // ZigZag encoding
        ((u92c_2) value).Վ(fieldNumber, number >> 31 ^ number << 1);
    }

    public final void writeUInt32(int fieldNumber, int number) throws IOException {
        ((u92c_2) value).Վ(fieldNumber, number);
    }

    /**
     * writeInt32 and writeEnum share ཧ, which is a different call from the Վ used for unsigned and
     * zigzag ints.
     */
    public final void writeInt32(int fieldNumber, int number) throws IOException {
        ((u92c_2) value).ཧ(fieldNumber, number);
    }

    public final void writeEnum(int fieldNumber, int number) throws IOException {
        ((u92c_2) value).ཧ(fieldNumber, number);
    }

    /**
     * The signed and unsigned fixed32 forms pass the same bits to ო; the sign only matters to the
     * reader.
     */
    public final void writeFixed32(int fieldNumber, int number) throws IOException {
        ((u92c_2) value).ო(fieldNumber, number);
    }

    public final void writeSFixed32(int fieldNumber, int number) throws IOException {
        ((u92c_2) value).ო(fieldNumber, number);
    }

    public final void writeFixed64(int fieldNumber, long number) throws IOException {
        ((u92c_2) value).म(fieldNumber, number);
    }

    public final void writeSFixed64(int fieldNumber, long number) throws IOException {
        ((u92c_2) value).म(fieldNumber, number);
    }

    public final void writeFloat(int fieldNumber, float number) throws IOException {
        u92c_2 output = (u92c_2) value;
        // Raw bits are kept, NaN payloads included. For example, 1.0f is written as 0x3F800000
        // through the same call as fixed32.
        output.ო(fieldNumber, Float.floatToRawIntBits(number));
    }

    public final void writeDouble(int fieldNumber, double number) throws IOException {
        u92c_2 output = (u92c_2) value;
        // The double goes through the fixed64 call as its raw 64-bit pattern.
        output.म(fieldNumber, Double.doubleToRawLongBits(number));
    }

    public final void writeBool(int fieldNumber, boolean flag) throws IOException {
        ((u92c_2) value).ਜ਼(fieldNumber, flag);
    }

    public final void writeBytes(int fieldNumber, u1232_2 bytes) throws IOException {
        ((u92c_2) value).ۦ(fieldNumber, bytes);
    }

    /**
     * The message must be a u99c_2, and the schema is passed after it.
     */
    public final void writeMessage(int fieldNumber, u13c6_2 schema, Object message) throws IOException {
        ((u92c_2) value).အ(fieldNumber, (u99c_2) message, schema);
    }

    public final void writeGroup(int fieldNumber, u13c6_2 schema, Object message) throws IOException {
        u92c_2 output = (u92c_2) value;
        u99c_2 messageLite = (u99c_2) message;
        // Wire types 3 and 4 open and close the group
        output.ࢥ(fieldNumber, 3);
        // The body is written between the two tags with the same field number. It goes through
        // output.ဪ, which the u92c_2 constructor sets to this wrapper.
        schema.জ(messageLite, output.ဪ);
        output.ࢥ(fieldNumber, 4);
    }

    @Override
    public final DataLoader build(LoaderRegistry registry) {
        // Kind 27 wraps the TypedDelegate made in the constructor. Every other kind returns a
        // ConverterLoader over this wrapper, which relies on getDataClass and convert below.
        switch (kind) {
            case 27:
                return new DelegateLoader((TypedDelegate) value, 1);
            default:
                return new ConverterLoader(this);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrolled(int position, float offset) {}

    @Override
    public final com.bumptech.glide.load.data.uc2d_2 buildFetcher(Uri uri) {
        // The value must be the ContentResolver that the fetcher opens the uri with.
        return new com.bumptech.glide.load.data.u92c_2((ContentResolver) value, uri);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array without copying, so later changes to bytes show through
        // the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final boolean encode(Object data, File file, PlaylistFragment options) {
        InputStream stream = (InputStream) data;
        BufferPool bufferPool = (BufferPool) value;
        // The 64 KiB buffer comes from the pool and always goes back in the finally block, even
        // after a failure.
        byte[] buffer = (byte[]) bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush on close count as a failure. The second
            // close in finally then only matters when the copy itself threw.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // A write error never leaves the method; it returns false and is logged only when
            // DEBUG logging is on. The input stream is left open for the caller.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.put(buffer);
        }
        return success;
    }

    @Override
    public final Uri getContentUri() {
        return ((InputContentInfo) value).getContentUri();
    }

    @Override
    public final Object getInputContentInfo() {
        return (InputContentInfo) value;
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) value).requestPermission();
    }

    /**
     * Peeks all leading ID3 tags, decodes the first one and leaves the peek position after them.
     */
    public final Metadata peekId3Data(PeekableInput input, FrameFilter framePredicate) throws IOException {
        // The value must be the 10-byte ByteBucket of kind 19, reused as scratch space for each
        // 10-byte tag header.
        Object scratchHolder = value;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Fewer than 10 bytes left means no further header, which ends the scan like a
                // missing marker does.
                input.peekFully(((ByteBucket) scratchHolder).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ByteBucket scratch = (ByteBucket) scratchHolder;
            scratch.setPosition(0);
            // "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // The size is read after skipping three more header bytes. It counts only the frames,
            // so the 10-byte header is added: 1000 frame bytes give a 1010-byte tag.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            // Only the first tag is copied and decoded; later tags are stepped over by advancing
            // the peek position.
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, framesLength);
                metadata = new TagDecoder(framePredicate).decode(tagLength, tagData);
            } else {
                input.advancePeekPosition(framesLength);
            }
            peekedBytes += tagLength;
        }
        // The peek position is reset and then advanced past every tag found. For example, tags of
        // 1010 and 30 bytes leave it at 1040. It lands at 0 when no tag is present.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }
}
