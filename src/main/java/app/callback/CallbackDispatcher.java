/*
 * Routes a single input value to one of several fixed behaviours chosen by the integer kind given
 * at construction, so one class can act as many different consumers and mappers. As a mapper,
 * apply checks that target is non-null and passes its input back unchanged. As a consumer, accept
 * treats even kinds from 0 to 24 as success results and odd kinds from 1 to 23 as failures,
 * casting target to AdCallback and forwarding the input. Any other kind treats target as a
 * DataRepository and stores a non-empty user id string. Both fields are final, so a dispatcher's
 * behaviour is fixed once it is built.
 */
package app.callback;

import java.util.List;

import app.text.StringDecoder;

import app.model.Shelf;
import app.model.Catalog;
import app.model.Tags;
import app.model.Download;
import app.model.Summary;


import app.callback.AdCallback;
import app.core.AppPrefs;
import app.core.HashUtils;
import app.core.Logger2;
import app.consumer.Acceptor;
import app.db.binding.DataRepository;
import app.mapping.Mapper;

/**
 * Shared callback body; {@code kind} selects which callback behaviour runs against {@code target}.
 */
public final class CallbackDispatcher implements Acceptor, Mapper {
    /**
     * Chooses the branch in both apply and accept; kinds 0 to 24 have their own cases in accept,
     * while any other value, negative ones included, falls to its default branch.
     */
    public final int kind;
    /**
     * Cast to AdCallback for kinds 0 to 24 and to DataRepository for the rest, so a target whose
     * type does not match its kind fails with ClassCastException on the first accept call.
     */
    public final Object target;

    /**
     * The source object comes first and the kind second, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public CallbackDispatcher(final Object src, final int i) {
        kind = i;
        target = src;
    }

    /**
     * Both branches do the same thing, so the result never depends on kind: for example,
     * apply("x") returns "x" for kind 0 and for kind 7 alike.
     */
    @Override
    public Object apply(Object i2) {
        switch (kind) {
            case 0:
                final Object loaderEntry = this.target;
                // Calling getClass on a null target throws NullPointerException, so this line acts
                // as a null check before the input is returned.
                loaderEntry.getClass();
                return i2;
            default:
                break;
        }
        final Object originalListener = this.target;
        originalListener.getClass();
        return i2;
    }

    @Override
    public void accept(Object i) {
        switch (kind) {
            case 0: {
                AdCallback adCallback = (AdCallback) target;
                // The cast fixes the static argument type, which decides which onSuccess signature
                // is called on the callback.
                Summary summary = (Summary) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback.onSuccess(summary);
            }
            break;
            case 1: {
                AdCallback adCallback2 = (AdCallback) target;
                Throwable errorMsg = (Throwable) i;
                // The Throwable is joined to the message through string concatenation, so a null
                // error gives the text "null" instead of an exception, and onError then receives
                // null.
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The callback is told about the error before the throwable is logged, so an
                // exception thrown by onError skips that second log call.
                adCallback2.onError(errorMsg);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg);
            }
            break;
            case 2: {
                AdCallback adCallback3 = (AdCallback) target;
                Catalog catalogData = (Catalog) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback3.onSuccess(catalogData);
            }
            break;
            case 3: {
                AdCallback adCallback4 = (AdCallback) target;
                Throwable errorMsg2 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg2);
                adCallback4.onError(errorMsg2);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg2);
            }
            break;
            case 4: {
                AdCallback adCallback5 = (AdCallback) target;
                Shelf librarySpace = (Shelf) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback5.onSuccess(librarySpace);
            }
            break;
            case 5: {
                AdCallback adCallback6 = (AdCallback) target;
                Throwable errorMsg3 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg3);
                adCallback6.onError(errorMsg3);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg3);
            }
            break;
            case 6: {
                AdCallback adCallback7 = (AdCallback) target;
                // A raw List is passed on as is; its element type is not checked here.
                List list = (List) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback7.onSuccess(list);
            }
            break;
            case 7: {
                AdCallback adCallback8 = (AdCallback) target;
                Throwable errorMsg4 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg4);
                adCallback8.onError(errorMsg4);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg4);
            }
            break;
            case 8: {
                AdCallback adCallback9 = (AdCallback) target;
                List list2 = (List) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback9.onSuccess(list2);
            }
            break;
            case 9: {
                AdCallback adCallback10 = (AdCallback) target;
                Throwable errorMsg5 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg5);
                adCallback10.onError(errorMsg5);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg5);
            }
            break;
            case 10: {
                AdCallback adCallback11 = (AdCallback) target;
                List list3 = (List) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback11.onSuccess(list3);
            }
            break;
            case 11: {
                AdCallback adCallback12 = (AdCallback) target;
                Throwable errorMsg6 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg6);
                adCallback12.onError(errorMsg6);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg6);
            }
            break;
            case 12: {
                AdCallback adCallback13 = (AdCallback) target;
                Summary data = (Summary) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback13.onSuccess(data);
            }
            break;
            case 13: {
                AdCallback adCallback14 = (AdCallback) target;
                Throwable errorMsg7 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg7);
                adCallback14.onError(errorMsg7);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg7);
            }
            break;
            case 14: {
                AdCallback adCallback15 = (AdCallback) target;
                Summary data2 = (Summary) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback15.onSuccess(data2);
            }
            break;
            case 15: {
                AdCallback adCallback16 = (AdCallback) target;
                Throwable errorMsg8 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg8);
                adCallback16.onError(errorMsg8);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg8);
            }
            break;
            // Unlike the other success kinds, this branch writes no log entry before it forwards
            // the Download.
            case 16:
                ((AdCallback) this.target).onSuccess((Download) i);
                break;
            case 17: {
                AdCallback adCallback17 = (AdCallback) target;
                Throwable errorMsg9 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg9);
                adCallback17.onError(errorMsg9);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg9);
            }
            break;
            case 18: {
                AdCallback adCallback18 = (AdCallback) target;
                Tags tag = (Tags) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback18.onSuccess(tag);
            }
            break;
            case 19: {
                AdCallback adCallback19 = (AdCallback) target;
                Throwable errorMsg10 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg10);
                adCallback19.onError(errorMsg10);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg10);
            }
            break;
            case 20: {
                AdCallback adCallback20 = (AdCallback) target;
                List data3 = (List) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback20.onSuccess(data3);
            }
            break;
            case 21: {
                AdCallback adCallback21 = (AdCallback) target;
                Throwable errorMsg11 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg11);
                adCallback21.onError(errorMsg11);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg11);
            }
            break;
            case 22: {
                AdCallback adCallback22 = (AdCallback) target;
                List list4 = (List) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback22.onSuccess(list4);
            }
            break;
            case 23: {
                AdCallback adCallback23 = (AdCallback) target;
                Throwable errorMsg12 = (Throwable) i;
                Logger2.error(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg12);
                adCallback23.onError(errorMsg12);
                Logger2.errorWithThrowable(Logger2.TAG, errorMsg12);
            }
            break;
            case 24: {
                AdCallback adCallback24 = (AdCallback) target;
                Summary data4 = (Summary) i;
                Logger2.info(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback24.onSuccess(data4);
            }
            break;
            // Reached for every kind outside 0 to 24, which is the only path here that changes
            // stored state instead of calling a callback.
            default: {
                DataRepository dataRepo = (DataRepository) target;
                String userId = (String) i;
                // Throws NullPointerException when the repository is null, before anything is
                // logged or stored.
                dataRepo.getClass();
                // The user id is logged before the emptiness check, so empty and null ids are
                // logged as well.
                Logger2.debug(Logger2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);
                // An id that HashUtils.isEmpty rejects leaves both the repository field and the
                // preference exactly as they were.
                if (!HashUtils.isEmpty(userId)) {
                    // The in-memory field is set before the preference is written, so it holds the
                    // new id even if the write below fails.
                    dataRepo.secondary = userId;
                    // commit is called on the preference editor, and its result is ignored, so a
                    // failed write is not reported back to the caller.
                    AppPrefs.prefs().edit().putString(AppPrefs.userNameKey, userId).commit();
                }
            }
            break;
        }
    }
}
