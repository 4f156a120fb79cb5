package com.unity3d.scar.adapter.common

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.u6bb_2
import adapter.AdapterFactory

abstract class u1232_2(val Ꮻ: u102a_2) : uc2d_2 {
    var ဪ: AdapterFactory? = null
    @JvmField var ಪ: u6bb_2? = null
    val জ = ConcurrentHashMap<Any, Any>()
}
