/*
 * TaskHandler is one class that takes on one of several roles, chosen by the constructor that
 * builds it, and keeps all state in the int tag type and two untyped slots, primary and secondary.
 * The roles are: a nested JSON builder with a scope stack, a Reed-Solomon encoder with cached
 * generator polynomials, a reader and writer for a persisted installation record, a lazily frozen
 * map snapshot, a reflective no-argument factory, ad paid-event and reward listeners, and list
 * item-click dispatch. Each method casts the slots to the types its role expects without checking,
 * so it must be called only on an instance built for that role; otherwise it throws
 * ClassCastException.
 */
package app.install;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads3.AdManager;
import app.ads3.NativeAdLoadListener;
import app.adapter.SearchMusicAdapter;
import app.adapter.TaskCallback;
import app.artist.ArtistFragment;
import app.artist.ChannelFragment;
import app.barcode.GaloisField;
import app.barcode.GaloisPoly;
import app.base.BaseListAdapter;
import app.callback.AdCloseCallback;
import app.core.ForegroundTracker;
import app.core.Logger2;
import app.dialog.Dialog2;
import app.drawable.FontCallback;
import app.files.CrashReportService;
import app.installations.InstallationResponse;
import app.installations.ResponseStatus;
import com.grack.nanojson.JsonObject;
import app.json.ScopeException;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.model.ContentDetail;
import app.model.Group;
import app.model.Movie;
import app.music.ui.SongAdapter;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.navigation.NavKeys;
import app.navigation.NavTags;
import app.offline.MusicLibraryManager;
import app.platform.InstallationContext;
import app.playlist.PlaylistFragment;
import app.json.Constructable;
import app.search.AdDisplayTask;
import app.search.SearchFragment;
import app.text.StringDecoder;
import data.records.ParcelData;

/**
 * The four interfaces are all implemented here, but each method only works for the roles whose
 * constructor filled primary and secondary with the types that method casts to.
 */
public final class TaskHandler implements Constructable, OnUserEarnedRewardListener, OnPaidEventListener, AdCloseCallback {
    /**
     * Role tag set once by the constructor; onItemClick switches on it (17 artist group, 18 search
     * results, any other value the playback dialog). The constructors use 1, 3, 7, 9, 11, 15, 16
     * and 19 for the other roles.
     */
    public final int type;
    /**
     * Second role slot; depending on the role it holds the JSON root, the generator cache, the
     * installation context, the cached snapshot or a click callback.
     */
    public Object secondary;
    /**
     * First role slot; depending on the role it holds the scope stack, the Galois field, the
     * lazily computed installation file, the source map, a Constructor, an ad or an adapter.
     */
    public Object primary;
    // Permission-row binding (fromView): the row's LinearLayout, under the names that the screens read.
    public Object root;
    /**
     * Always the same view as root when set by fromView; the two names point at one object.
     */
    public Object layout;

    /**
     * Parameter order is (secondary, primary, type), the reverse of the next constructor's, so the
     * two are easy to mix up at a call site even though both fill the same fields.
     */
    public TaskHandler(Object secondary, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TaskHandler(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Slot defaults depend on the tag. Type 1 gets two Rects, 19 gets a ForegroundTracker that is
     * handed this instance, 2, 5 and 10 leave both slots null, and 11 or any other tag gets an
     * empty HashMap in primary with secondary null, which is the state getSnapshot needs.
     */
    public TaskHandler(int type) {

        this.type = type;
        switch (type){
            case 1:
                primary = new Rect();
                secondary = new Rect();
                break;
            case 19:
                secondary = new ForegroundTracker(this);
                break;
            // Cases 2 and 5 fall through into 10 and break, so no slot is filled.
            case 2:

            case 5:

            case 10:
                break;
            case 11:
                primary = new HashMap<>();
                secondary = null;
                break;
            default:
                primary = new HashMap<>();
        }
    }

    /**
     * JSON builder role: the stack starts with the root object at the bottom, and secondary keeps
     * a direct reference to that root so it can be read after close(). popScope never removes the
     * root.
     */
    public TaskHandler(JsonObject jsonObject) {
        this.type = 16;
        Stack<Object> stack = new Stack<>();
        primary = stack;
        secondary = jsonObject;
        stack.push(jsonObject);
    }

    /**
     * Encoder role: the generator cache starts with the constant polynomial 1 at index 0, so index
     * k of the list always holds the generator of degree k.
     */
    public TaskHandler(GaloisField galoisField) {
        this.type = 9;
        this.primary = galoisField;
        List<GaloisPoly> list = new ArrayList<>();
        this.secondary = list;
        list.add(new GaloisPoly(galoisField, new int[]{1}));
    }

    /**
     * Binds a permission row. The view must contain a request_premission button somewhere in its
     * subtree and must itself be a LinearLayout, or the cast throws. The binding is built with tag
     * 15, the layout in primary and the button in secondary.
     */
    public static TaskHandler fromView(View view) {
        AppCompatButton button = (AppCompatButton) MediaUtilsKt.findViewByIdDeep(R.id.request_premission, view);
        if (button != null) {
            TaskHandler binding = new TaskHandler(15, (LinearLayout) view, button);
            binding.root = binding.layout = view;
            return binding;
        }
        // When no button is found, the resource name of the missing id is appended to the
        // exception message so the failing layout can be identified.
        String resourceName = view.getResources().getResourceName(R.id.request_premission);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Context role with tag 3; secondary stays null.
     */
    public TaskHandler(Context context) {
        this.type = 3;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Installation role with tag 7. primary is left null on purpose, so getInstallationFile
     * computes the path on first use.
     */
    public TaskHandler(InstallationContext installationContext) {
        this.type = 7;
        this.secondary = installationContext;
    }

    @Override
    public Object construct() {
        // primary must hold a Constructor. A null argument array counts as zero arguments, so only
        // constructors without parameters succeed.
        Constructor<?> constructor = (Constructor) primary;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is unwrapped so that the
            // RuntimeException's cause is the real failure and not the reflection wrapper.
            Throwable targetException = e.getTargetException();
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", targetException);
        } catch (IllegalAccessException e) {
            // Access failures are treated as impossible and raised as an AssertionError rather
            // than a recoverable exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // A null value is ignored. Otherwise the micro-unit amount is logged, and the event is
        // forwarded only when the ad reports which adapter loaded it.
        if (adValue != null) {
            Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adValue.getValueMicros());
            AdapterResponseInfo loadedAdapterResponseInfo = ((NativeAd) primary).getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                String adSourceName = loadedAdapterResponseInfo.getAdSourceName();
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName);
                ((NativeAdLoadListener) secondary).callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceName, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item's type and amount are never read; earning any reward just logs and then
        // stops the FontCallback held in primary.
        Logger2.debug(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((FontCallback) primary).onStop();
    }

    public void storeEntry(String name, String value) {
        // Swaps the argument order, so storeEntry(name, value) stores value under name in the
        // current scope.
        putAttribute(value, name);
    }

    public final InstallationResponse readInstallation() {
        JSONObject json;
        // Reads the whole file in 16 KiB chunks into memory and parses it only after read returns
        // -1 at end of file.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing file, a read error or malformed JSON all fall back to an empty object, so
            // every field below takes its default: null for strings and 0 for numbers.
            json = new JSONObject();
        }
        String fid = json.optString("", null);
        // The key names match those used by writeInstallation, so a record round-trips. The stored
        // status must be a valid ResponseStatus ordinal, since it indexes values() directly.
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        // The builder gets defaults first, and then the values read from the file are copied over
        // them.
        CrashReportService builder = new CrashReportService(10);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(ResponseStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        builder.setStatus(ResponseStatus.values()[status]);
        builder.value = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    public final void createMarkerFile() {
        try {
            // secondary's value must be the directory File and primary the marker name. An
            // existing marker is left alone, and an I/O error is only logged, never thrown.
            new File((File) ((CrashReportService) secondary).value, (String) primary).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) primary), e);
        }
    }

    public final File getInstallationFile() {
        File file;
        // Double-checked lazy init: the path is built at most once under this instance's lock.
        // Example: app id abc gives filesDir/PersistedInstallation.abc.json.
        if (((File) primary) == null) {
            synchronized (this) {
                if (((File) primary) == null) {
                    InstallationContext installationContext = (InstallationContext) secondary;
                    // The context is validated before its files directory or app id is read.
                    installationContext.validateContext();
                    File filesDir = installationContext.context.getFilesDir();
                    primary = new File(filesDir, "PersistedInstallation." + ((InstallationContext) secondary).getAppId() + ".json");
                }
            }
        }
        file = (File) primary;
        return file;
    }

    public void popScope() {
        Stack<Object> stack = (Stack)primary;

        // The root scope is the last stack entry and is never popped; trying to close it throws
        // ScopeException.
        if (stack.size() == 1) {
            throw new ScopeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        stack.pop();
    }

    // Reed-Solomon: replaces the last ecBytes entries of toEncode with error correction codewords
    public void correctErrors(int ecBytes, int[] toEncode) {
        // The last ecBytes entries of toEncode are output slots. Example: a length of 10 with
        // ecBytes 4 means entries 0 to 5 are data and 6 to 9 receive the check codewords.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        int size = ((List)secondary).size();
        int index = 0;
        boolean factorIsZero = true;
        // The generator cache holds degrees 0 to size-1, so it only needs to grow when ecBytes is
        // not yet present.
        if (ecBytes >= size) {
            // extend the cached generator polynomials up to the requested degree
            GaloisPoly lastGenerator = (GaloisPoly) ((List)secondary).get(((List)secondary).size() - 1);
            int degree = ((List)secondary).size();
            while (degree <= ecBytes) {
                int[] factor = new int[2];
                factor[0] = 1;
                GaloisField field = (GaloisField) primary;
                // Each new degree d multiplies the previous generator by (x +
                // α^(d-1+generatorBase)), with α^k read from expTable. Coefficients are stored
                // highest degree first.
                int exponent = degree - 1 + field.generatorBase;
                factor[1] = field.expTable[exponent];
                if (factor[0] == 0) {
                    int first;
                    for (first = 1; first < 2 && factor[first] == 0; first++) {}
                    if (first == 2) {
                        factor = new int[]{0};
                    } else {
                        int remaining = 2 - first;
                        int[] trimmed = new int[remaining];
                        System.arraycopy(factor, first, trimmed, 0, remaining);
                        factor = trimmed;
                    }
                }
                GaloisField lastField = lastGenerator.field;
                if (!lastField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = lastGenerator.coefficients;
                // A leading coefficient of 0 marks the zero polynomial, and any product with it is
                // zero.
                if (lastCoefficients[0] != 0) {
                    if (factor[0] != 0) {
                        factorIsZero = false;
                    }
                    if (!factorIsZero) {
                        int length = lastCoefficients.length;
                        int factorLength = factor.length;
                        int[] product = new int[length + factorLength - 1];
                        int j = 0;
                        // Schoolbook multiplication: each product term a_i·b_j is added into
                        // position i+j with XOR, the field's addition.
                        while (index < length) {
                            int coefficient = lastCoefficients[index];
                            for (; j < factorLength; j++) {
                                int position = index + j;
                                int previous = product[position];
                                product[position] = lastField.multiply(coefficient, factor[j]) ^ previous;
                            }
                            index++;
                            j = 0;
                        }
                        lastGenerator = new GaloisPoly(lastField, product);
                    } else {
                        lastGenerator = lastField.zero;
                    }
                } else {
                    lastGenerator = lastField.zero;
                }
                ((List)secondary).add(lastGenerator);
                degree++;
                // index and factorIsZero are shared across iterations, so they are reset before
                // the next degree is built.
                index = 0;
                factorIsZero = true;
            }
        }
        // Generator of exactly degree ecBytes, whose degree sets how many remainder coefficients
        // there are.
        GaloisPoly generator = (GaloisPoly) ((List)secondary).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisField galoisField = (GaloisField) primary;
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Strips leading zero data coefficients so the dividend's leading term is nonzero;
        // all-zero data collapses to the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int first = 1;
            while (first < dataBytes && infoCoefficients[first] == 0) {
                first++;
            }
            if (first == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int[] trimmed = new int[dataBytes - first];
                System.arraycopy(infoCoefficients, first, trimmed, 0, trimmed.length);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        // Multiplying by x^ecBytes appends ecBytes zero coefficients. The multiply by 1 keeps each
        // data value as it is.
        int[] shifted = new int[infoCoefficients.length + ecBytes];
        for (int j = 0; j < infoCoefficients.length; j++) {
            shifted[j] = galoisField.multiply(infoCoefficients[j], 1);
        }
        GaloisPoly remainder = new GaloisPoly(galoisField, shifted);
        // polynomial long division of the shifted data by the generator
        if (!galoisField.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] divisor = generator.coefficients;
        if (divisor[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int divisorDegree = divisor.length - 1;
        // The index works out to 0, so this is the generator's leading coefficient.
        int leadingTerm = divisor[divisor.length - 1 - divisorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        int logLeadingTerm = galoisField.logTable[leadingTerm];
        // Inverse via logs: α^log · α^(size-1-log) = α^(size-1) = 1. Example: in a field of size
        // 256, a leading term with log 5 has inverse expTable[250].
        int inverseExponent = galoisField.size - logLeadingTerm - 1;
        int inverseLeadingTerm = galoisField.expTable[inverseExponent];
        GaloisPoly quotient;
        GaloisPoly zero = quotient = galoisField.zero;
        // Long division: each pass cancels the remainder's leading term by subtracting
        // scale·x^diff·generator. It stops once the remainder is zero or its degree is below the
        // generator's.
        while (true) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainderCoefficients.length - 1 < divisor.length - 1 || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (divisor.length - 1);
            int remainderDegree = remainderCoefficients.length - 1;
            // The index again works out to 0, the remainder's leading coefficient; scaling it by
            // the inverse gives the quotient term that cancels it.
            int scale = galoisField.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisField generatorField = generator.field;
            GaloisPoly term;
            if (scale == 0) {
                term = generatorField.zero;
            } else {
                int divisorLength = divisor.length;
                // The array is longer than the divisor by degreeDifference trailing zeros, which
                // is the shift by x^degreeDifference.
                int[] product = new int[degreeDifference + divisorLength];
                for (int j = 0; j < divisorLength; j++) {
                    product[j] = generatorField.multiply(divisor[j], scale);
                }
                term = new GaloisPoly(generatorField, product);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly iterationQuotient;
            if (scale == 0) {
                iterationQuotient = zero;
            } else {
                int[] monomial = new int[degreeDifference + 1];
                monomial[0] = scale;
                iterationQuotient = new GaloisPoly(galoisField, monomial);
            }
            // The quotient is built up but not used; only the remainder is written back.
            quotient = quotient.addOrSubtract(iterationQuotient);
            remainder = remainder.addOrSubtract(term);
        }
        GaloisPoly[] result = {quotient, remainder};
        int[] coefficients = result[1].coefficients;
        // A remainder shorter than ecBytes is padded on the left with zeros. Example: ecBytes 4
        // and a remainder of 3 coefficients gives one 0 at dataBytes and the three coefficients
        // after it.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int j = 0; j < numZeroCoefficients; j++) {
            toEncode[dataBytes + j] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }

    public final void putAttribute(Object value, String name) {
        AbstractMap map;
        try {
            // The stack top must be a JsonObject, which is a map. Any other kind of top is
            // reported as ScopeException instead of a ClassCastException.
            map = (JsonObject) ((Stack)primary).peek();
        } catch (ClassCastException e) {
            throw new ScopeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Putting an existing name again replaces its value in the current scope.
        map.put(name, value);
    }

    public final void writeInstallation(InstallationResponse installationResponse) {
        try {
            JSONObject json = new JSONObject();
            // Writes the same keys that readInstallation reads, with the status stored as its enum
            // ordinal.
            json.put("", installationResponse.fid);
            json.put("Status", installationResponse.status.ordinal());
            json.put("AuthToken", installationResponse.authToken);
            json.put("RefreshToken", installationResponse.refreshToken);
            json.put("TokenCreationEpochInSecs", installationResponse.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installationResponse.expiresInSecs);
            json.put("FisError", installationResponse.fisError);
            InstallationContext installationContext = (InstallationContext) secondary;
            installationContext.validateContext();
            // Writes to a temp file in the same directory and then renames it over the real file,
            // so a reader sees either the old file or the whole new one.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", installationContext.context.getFilesDir());
            FileOutputStream output = new FileOutputStream(tempFile);
            output.write(json.toString().getBytes("UTF-8"));
            output.close();
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    @Override
    public final void onItemClick(int i) {
        switch (type) {
            case 17: {
                // Artist role: primary is the Group shown, and secondary's target is the
                // ArtistFragment. A null group makes the click do nothing.
                Group group = (Group) primary;
                if (group != null) {
                    ArtistFragment fragment = (ArtistFragment) ((TaskCallback) secondary).target;
                    Movie movie = (Movie) group.items.get(i);
                    int ordinal = movie.kind.ordinal();
                    // Kind ordinals 1 and 3 open a channel screen and 9 opens a playlist screen;
                    // other kinds open nothing, but the analytics event below is still logged.
                    if (ordinal != 1 && ordinal != 3) {
                        if (ordinal == 9) {
                            PlaylistFragment playlistFragment = new PlaylistFragment();
                            Bundle args = new Bundle();
                            args.putString(NavKeys.SOURCE, fragment.sourceId);
                            args.putParcelable(NavKeys.ITEM, movie);
                            playlistFragment.setArguments(args);
                            ((UserActivity) fragment.getActivity()).replaceFragment(playlistFragment, NavTags.DETAIL);
                        }
                    } else {
                        ChannelFragment channelFragment = new ChannelFragment();
                        Bundle args = new Bundle();
                        args.putString(NavKeys.SOURCE, fragment.sourceId);
                        args.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), movie);
                        channelFragment.setArguments(args);
                        ((UserActivity) fragment.getActivity()).replaceFragment(channelFragment, NavTags.DETAIL);
                    }
                    Bundle data = new Bundle();
                    data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AnalyticsUtils.logEventEverywhere(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            case 18: {
                // Search role: a click is ignored when the adapter has no items or the position is
                // -1, the value that signals no position.
                BaseListAdapter adapter = (SearchMusicAdapter) primary;
                if (adapter.items != null && i != -1) {
                    SearchFragment screen = (SearchFragment) ((TaskCallback) secondary).target;
                    Content content = (Content) adapter.getItem(i);
                    String queryKey = SearchFragment.ARG_QUERY;

                    // Content without a kind is not routed and logs nothing.
                    if (content.kind == null) {
                        return;
                    }
                    switch (content.kind.ordinal()) {
                        case 1:
                        case 3: {
                            // Ordinals 1 and 3 mark the item hidden, queue it to play next, record
                            // it with the library manager, return to home, then request an ad that
                            // an AdDisplayTask shows on the search screen.
                            content.hidden = true;
                            PlaybackManager.getInstance().insertNext(content);
                            MusicLibraryManager.getInstance().recordFailure(content, 1);
                            String id = content.id;
                            String action = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AnalyticsUtils.logEventWithTwoParams(id, action);
                            ((UserActivity) screen.getActivity()).showHomeFragment();
                            AdManager adManager = AdManager.getInstance();
                            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            adManager.requestAd(label, new AdDisplayTask(screen, 2));
                            Bundle data = new Bundle();
                            data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content.id);
                            AnalyticsUtils.logEventEverywhere(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }

                        case 5: {
                            String albumId = content.id;

                            // Ordinal 5 packs the content's id, title and artist into a ParcelData
                            // with width 3 for the category screen.
                            ParcelData source = new ParcelData();
                            source.mimeType = albumId;
                            source.sourceName = content.title;
                            source.mediaUrl = content.artist;
                            source.width = 3;
                            String section = StringDecoder.decode(new byte[]{}, new byte[]{});
                            ((UserActivity) screen.getActivity()).showCategoryFragment(source, section);

                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), albumId);
                            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                        case 9: {
                            // Ordinal 9 requires the content to be a ContentDetail, or the cast
                            // throws.
                            ContentDetail contentDetail = (ContentDetail) content;
                            ((UserActivity) screen.getActivity()).showDetailFragment(contentDetail, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content.id);
                            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }

                        case 6: {
                            ((UserActivity) screen.getActivity()).showSongDetail(content,StringDecoder.decode(new byte[]{}, new byte[]{}));

                            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content.id);
                            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                    }
                    return;
                }
                // Leaves the switch without handling the click when the adapter has no items or
                // the position is -1.
                break;
            }
            default: {
                // Playback dialog role: primary is the SongAdapter and secondary the dialog.
                PlaybackManager manager = PlaybackManager.getInstance();

                // Locks the playback manager so the index check and the switch of current item
                // happen as one step relative to other code that locks it.
                synchronized (manager) {
                    // Switches only to a different index that lies inside the playlist.
                    // Refreshing, logging and dismissing below still run when the index is
                    // unchanged.
                    if (manager.currentIndex != i && manager.playlist.size() > i) {
                        manager.cancelPending();
                        manager.currentIndex = i;
                        manager.setCurrent((Content) manager.playlist.get(i));
                    }
                }
                ((SongAdapter) primary).notifyDataSetChanged();
                AnalyticsUtils.logEventWithTwoParams(((Content) ((SongAdapter) primary).getItem(i)).id, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((Dialog2) secondary).dismiss();
            }
        }

    }

    /** Ends the scopes still open, so that the root object (secondary) holds the whole payload. */
    public void close() {
        // The root at the bottom is kept, so after this call the stack holds only the root again.
        Stack<Object> stack = (Stack) primary;
        while (stack.size() > 1) {
            stack.pop();
        }
    }

    /**
     * Attaches the new object to the current top under name before pushing it, so it is linked
     * into its parent. Example: pushScope("a"), storeEntry("b","1"), close() leaves the root as
     * {"a":{"b":"1"}}.
     */
    public void pushScope(String name) {
        JsonObject jsonObject = new JsonObject();
        putAttribute(jsonObject, name);
        ((Stack)primary).push(jsonObject);
    }

    public synchronized Map getSnapshot() {
        // The first call freezes a read-only copy of primary and caches it in secondary. Later
        // changes to primary never show, because the cached copy is returned from then on; the
        // method's lock makes sure only one copy is made.
        if (((Map)secondary) == null) {
            secondary = Collections.unmodifiableMap(new HashMap((Map) primary));
        }
        return (Map) secondary;
    }

    /**
     * In the JSON builder role this is the root object, which holds the finished payload after
     * close().
     */
    public Object getSecondary() {
        return secondary;
    }
}
