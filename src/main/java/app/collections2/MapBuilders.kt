@file:Suppress("UNCHECKED_CAST")

package app.collections2

import kotlin.Pair

/**
 * Updates this map with value pairs from the specified array of pairs, where key component of each pair
 * is treated as a key and value component is treated as a value for that key.
 */
public fun <K, V> HashMap<K, V>.putAllPairs(pairs: Array<out Pair<K, V>>) {
    // Pairs are put in array order, so a later duplicate key overwrites the earlier value.
    for (pair in pairs) {
        put(pair.first, pair.second)
    }
}

/**
 * Creates a new HashMap with the specified contents, given as a list of pairs
 * where the first component is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 */
public fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V>
        = HashMap<K, V>(mapCapacity(pairs.size)).apply { putAllPairs(pairs) }

/**
 * Returns a new map with the entries of this map and the given [pair]. If this map already contains
 * the key of the [pair], its value is replaced by the value of the [pair].
 *
 * The returned map preserves the entry iteration order of the original map.
 */
public operator fun <K, V> Map<out K, V>.plus(pair: Pair<K, V>): Map<K, V> {
    // An empty receiver skips the copy; either way the receiver itself is never modified.
    if (isEmpty()) return mapOf(pair)
    val newMap = LinkedHashMap<K, V>(this)
    newMap.put(pair.first, pair.second)
    return newMap
}

/**
 * Optimizes read-only map construction for zero or one item maps
 */
internal fun <K, V> LinkedHashMap<K, V>.optimizeReadOnlyMap(): Map<K, V> {
    return when (size) {
        // The shared empty instance holds no entries, so the unchecked cast cannot yield
        // wrong-typed values.
        0 -> EmptyMap as Map<K, V>
        1 -> toSingletonMap()
        else -> this
    }
}

/**
 * Returns the value for the given [key] in [map]. A [MapWithDefault] supplies its value itself;
 * for any other map a missing key throws [NoSuchElementException].
 */
public fun <K, V> getValue(key: K, map: Map<K, V>): V {
    // The default is returned without looking up the key at all.
    if (map is MapWithDefault<*, *>) {
        return map.defaultValue() as V
    }
    val value = map[key]
    // A null result alone is ambiguous: containsKey separates a key stored with null from an
    // absent key.
    if (value == null && !map.containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value as V
}

/**
 * Creates a new LinkedHashMap with the specified contents, given as a list of pairs
 * where the first component is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 */
public fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): LinkedHashMap<K, V>
        = LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putAllPairs(pairs) }

/**
 * Returns an empty read-only map if this map is empty, a single-entry read-only map
 * if it has one entry, and a new [LinkedHashMap] copy of it otherwise.
 */
internal fun <K, V> Map<K, V>.toSingletonOrEmptyMap(): Map<K, V> {
    return when (size) {
        0 -> EmptyMap as Map<K, V>
        1 -> toSingletonMap()
        else -> toLinkedMap()
    }
}

/**
 * Puts all pairs of the given [list] into [map], where first element of the pair is the key and the second is the value.
 */
internal fun <K, V> putAllFromList(list: ArrayList<Pair<K, V>>, map: LinkedHashMap<K, V>) {
    for (pair in list) {
        map.put(pair.first, pair.second)
    }
}

/**
 * Returns a new read-only map built from the given [list] of key-value pairs.
 *
 * The returned map preserves the entry iteration order of the original list.
 *
 * If any of two pairs would have the same key the last one gets added to the map.
 */
internal fun <K, V> mapFromPairs(list: ArrayList<Pair<K, V>>): Map<K, V> {
    return when (list.size) {
        0 -> EmptyMap as Map<K, V>
        1 -> mapOf(list[0])
        else -> {
            // Capacity comes from the pair count; duplicate keys only leave it larger than needed.
            val newMap = LinkedHashMap<K, V>(mapCapacity(list.size))
            putAllFromList(list, newMap)
            newMap
        }
    }
}

/**
 * Returns a map containing all the entries of [map] except [key].
 */
fun <V> minus(key: String, map: Map<String, V>): Map<String, V> {
    // Copy first so the caller's map is left unchanged; removing an absent key does nothing.
    val newMap = map.toLinkedMap()
    newMap.remove(key)
    // Shrinks small results, e.g. {a=1, b=2} minus a gives a single-entry map.
    return newMap.optimizeReadOnlyMap()
}

/**
 * Copies this map into a new [LinkedHashMap]. The returned map preserves entry iteration order.
 */
internal fun <K, V> Map<K, V>.toLinkedMap(): LinkedHashMap<K, V> {
    return LinkedHashMap<K, V>(this)
}

/**
 * Returns a new read-only map of given pairs.
 *
 * The returned map preserves the entry iteration order of the original array.
 *
 * Note that if any of entries have the same key, the last one of them is added into the map.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = if (pairs.isNotEmpty()) LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putAllPairs(pairs) } else EmptyMap as Map<K, V>
