/*
 * Holds state shared by adapter subclasses: the error handler given at construction, two nullable
 * slots assigned later, and a concurrent map.
 */
package com.unity3d.scar.adapter.common

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.u6bb_2
import adapter.AdapterFactory

abstract class ScarAdapterBase(val errorHandler: ScarErrorHandler) : ScarAdapter {
    var adapterFactory: AdapterFactory? = null
    @JvmField var signalsCollector: u6bb_2? = null
    /**
     * Being a ConcurrentHashMap, it accepts no null keys or values.
     */
    val জ = ConcurrentHashMap<Any, Any>()
}
