package app.collections2

/**
 * Returns the size of this iterable if it has one, or the [defaultValue] otherwise.
 */
internal fun Iterable<*>.sizeOrDefault(defaultValue: Int) = if (this is Collection) this.size else defaultValue
