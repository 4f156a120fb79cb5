/*
 * Subclasses Glide's AppGlideModule without overriding any of its options.
 */
package huam.hero.offline.roplix.config

import com.bumptech.glide.module.AppGlideModule

open class GlideAppConfig : AppGlideModule() {
}
