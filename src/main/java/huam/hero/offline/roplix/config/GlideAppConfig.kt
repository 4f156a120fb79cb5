package huam.hero.offline.roplix.config

import app.download.u115e_2

open class GlideAppConfig : u115e_2() {
}
