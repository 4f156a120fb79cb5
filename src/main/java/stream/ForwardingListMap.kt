/*
 * Wraps a map of lists so that an entry under the null key is invisible. Lookups reject null
 * before reaching the delegate, and size and isEmpty discount that entry. The key and entry views
 * are live filtered sets. containsValue, hashCode and equals use Guava's standard helpers, which
 * go through the overridden entry set.
 */
package stream

import com.google.common.collect.ForwardingMap
import com.google.common.collect.Sets

// Hides null keys from the wrapped map.
class ForwardingListMap(
    val delegate: Map<Any?, Any?>,
    val operationFlags: Int
) : ForwardingMap<Any?, Any?>() {

    override fun containsKey(key: Any?): Boolean {
        // Short-circuiting on null means the delegate is never asked about a null key.
        return key != null && super.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return standardContainsValue(value)
    }

    override fun get(key: Any?): Any? {
        return getValues(key)
    }

    fun getValues(key: Any?): MutableList<Any?>? {
        // Values are cast to lists, so a non-list value throws ClassCastException.
        return if (key != null) super.get(key) as MutableList<Any?>? else null
    }

    public override fun delegate(): Map<Any?, Any?> = delegate

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = when (operationFlags) {
            // operationFlags picks the filter: 0 and 1 for flag 0, otherwise 5 and 4. Sets.filter
            // returns a view that tracks the delegate.
            0 -> Sets.filter(super.entries, MapFilter(0)) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
            else -> Sets.filter(super.entries, MapFilter(5)) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        }

    override val keys: MutableSet<Any?>
        get() = when (operationFlags) {
            0 -> Sets.filter(super.keys, MapFilter(1)) as MutableSet<Any?>
            else -> Sets.filter(super.keys, MapFilter(4)) as MutableSet<Any?>
        }

    override fun hashCode(): Int = standardHashCode()

    override fun isEmpty(): Boolean =
        super.isEmpty() || (super.size == 1 && super.containsKey(null))

    override val size: Int
        get() = super.size - (if (super.containsKey(null)) 1 else 0)

    override fun equals(other: Any?): Boolean {
        // A null other is rejected before the entry-set comparison runs.
        return other != null && standardEquals(other)
    }
}
