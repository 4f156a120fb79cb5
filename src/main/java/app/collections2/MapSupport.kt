package app.collections2

/** The shared empty read-only map of the map builders. */
internal object EmptyMap : Map<Any?, Nothing>, java.io.Serializable {
    override val size: Int get() = 0
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()
    override val keys: Set<Any?> get() = emptySet()
    override val values: Collection<Nothing> get() = emptyList()
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"
}

/** A map that supplies a value of its own for keys it doesn't hold. */
internal interface MapWithDefault<K, out V> : Map<K, V> {
    fun defaultValue(): V
}

/** A hash map capacity that holds [expectedSize] entries without growing. */
internal fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/** A read-only map of the single entry of this map. */
internal fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    with(entries.iterator().next()) { java.util.Collections.singletonMap(key, value) }
