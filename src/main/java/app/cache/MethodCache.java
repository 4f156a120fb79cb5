/*
 * Memoizes the serializer computed for a type and its argument serializers in two levels: the
 * type's raw class picks an EntryHolder, and that holder's map is keyed by the argument list. kind
 * 0 keeps holders in a PerClassCache, and kind 1 keeps them in a ConcurrentHashMap filled on
 * demand. A computation that throws is stored as a Failure, so the same Failure comes back on
 * later calls.
 */
package app.cache;

import app.callbacks2.Invoker2;
import app.codec.Serializer;
import core.common.Result;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import jvm.TypeUtil;
import reflect.TypeToken;
import invoker.MethodInvoker;
import classcache.PerClassCache;

public final class MethodCache {
    public final int kind;
    public final Invoker2 computation;
    public final Object store;

    public MethodCache(MethodInvoker computation, int kind) {
        this.kind = kind;
        this.computation = computation;
        if (kind != 1) {
            this.store = new PerClassCache(1);
        } else {
            this.store = new ConcurrentHashMap();
        }
    }

    // Failures of the computation are cached as well.
    public final Object get(TypeToken type, ArrayList argSerializers) {
        switch (kind) {
            case 0:
                PerClassCache cache = (PerClassCache) store;
                final Class<?> clazz = TypeUtil.getRawType(type);
                // The holder is used without a null check, so the PerClassCache must return a
                // holder for every class.
                EntryHolder holder = (EntryHolder) cache.get(clazz);
                ConcurrentHashMap entries = holder.entries;
                // Example: List<String> and List<Integer> share the raw class List and so one
                // holder; here they are told apart by their argument-serializer lists, which are
                // compared by ArrayList equality.
                Result result = (Result) entries.get(argSerializers);
                if (result == null) {
                    Object computed;
                    try {
                        computed = (Serializer) computation.invoke(type, argSerializers);
                    } catch (Throwable th) {
                        computed = com.bumptech.glide.AppHelpers.createFailure(th);
                    }
                    result = new Result(computed);
                    // If another thread stored a result first, that result is returned and this
                    // one is dropped, so every caller sees the same Result even when the
                    // computation ran twice.
                    Result existing = (Result) entries.putIfAbsent(argSerializers, result);
                    if (existing != null) {
                        result = existing;
                    }
                }
                return result.value;
            default:
                ConcurrentHashMap<Class, EntryHolder> cache2 = (ConcurrentHashMap<Class, EntryHolder>) store;
                final Class<?> key = TypeUtil.getRawType(type);
                EntryHolder holder2 = (EntryHolder) cache2.get(key);
                // Creates the class's holder on first use; putIfAbsent keeps whichever holder won
                // a concurrent race.
                if (holder2 == null) {
                    holder2 = new EntryHolder();
                    EntryHolder existing2 = (EntryHolder) cache2.putIfAbsent(key, holder2);
                    if (existing2 != null) {
                        holder2 = existing2;
                    }
                }
                ConcurrentHashMap cache3 = holder2.entries;
                Result result2 = (Result) cache3.get(argSerializers);
                if (result2 == null) {
                    Object computed;
                    try {
                        computed = (Serializer) computation.invoke(type, argSerializers);
                    } catch (Throwable th) {
                        computed = com.bumptech.glide.AppHelpers.createFailure(th);
                    }
                    result2 = new Result(computed);
                    Result existing3 = (Result) cache3.putIfAbsent(argSerializers, result2);
                    if (existing3 != null) {
                        result2 = existing3;
                    }
                }
                return result2.value;
        }
    }
}
