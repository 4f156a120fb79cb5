/*
 * Keeps a static array whose single element is a property reference to that same array.
 */
package prefs

import kotlin.reflect.KProperty

object ClassRefHolder {
    @JvmField
    val classRefs: Array<KProperty<*>> = arrayOf<KProperty<*>>(ClassRefHolder::classRefs)
}
