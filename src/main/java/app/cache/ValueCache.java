/*
 * Caches one serializer per raw class, computed by the provider on first request. kind 0 uses
 * EmptyMap, whose computeIfAbsent runs the provider at most once per class unless it throws. kind
 * 1 uses a ConcurrentHashMap with get then putIfAbsent; there, racing threads may each call the
 * provider, but all of them get the first stored holder.
 */
package app.cache;

import app.callbacks2.Invoker1;
import app.codec.Serializer;
import java.util.concurrent.ConcurrentHashMap;
import jvm.TypeUtil;
import reflect.TypeToken;
import provider.Provider;

public final class ValueCache {
    public final int kind;
    public final Invoker1 provider;
    public final Object store;

    public ValueCache(int kind, Provider provider) {
        this.kind = kind;
        this.provider = provider;
        if (kind != 1) {
            this.store = new EmptyMap(this);
        } else {
            this.store = new ConcurrentHashMap();
        }
    }

    public final Serializer get(TypeToken type) {
        switch (kind) {
            case 0:
                EmptyMap map = (EmptyMap) store;
                final Class<?> clazz = TypeUtil.getRawType(type);
                // The provider here receives a TypeToken built from the raw class only, so any
                // type arguments of the requested type are not passed on.
                ValueHolder holder = (ValueHolder) map.get(clazz);
                return holder.value;
            default:
                ConcurrentHashMap<Class, ValueHolder> cache = (ConcurrentHashMap<Class, ValueHolder>) store;
                Class<?> key = TypeUtil.getRawType(type);
                ValueHolder holder2 = (ValueHolder) cache.get(key);
                if (holder2 == null) {
                    // Unlike kind 0, this path gives the provider the caller's full TypeToken; an
                    // exception from it propagates and nothing is cached.
                    holder2 = new ValueHolder((Serializer) provider.invoke(type));
                    ValueHolder existing = (ValueHolder) cache.putIfAbsent(key, holder2);
                    if (existing != null) {
                        holder2 = existing;
                    }
                }
                return holder2.value;
        }
    }

    /** One ValueHolder per class, computed on first use by the owning cache's provider. */
    static final class EmptyMap {
        final ValueCache owner;
        final ConcurrentHashMap<Class, ValueHolder> holders = new ConcurrentHashMap<>();

        EmptyMap(ValueCache owner) {
            this.owner = owner;
        }

        Object get(Class type) {
            return holders.computeIfAbsent(type,
                    key -> new ValueHolder((Serializer) owner.provider.invoke(new TypeToken(key))));
        }
    }
}
