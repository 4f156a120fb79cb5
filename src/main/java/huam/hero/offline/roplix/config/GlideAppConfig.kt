package huam.hero.offline.roplix.config

import kotlin.jvm.internal.u115e_2

open class GlideAppConfig : u115e_2() {
}
