// Stand-in for a Kwai ads SDK internal (obfuscated ro): the switch config's holder; its statics and a(model) take a
// new switch config.
package com.kwai.network.a;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

public class ro {
    public static void ಪ(ro target) {
    }

    public static void b(AllianceSwitchModel switchModel) {
    }

    public void a(AllianceSwitchModel switchModel) {
    }
}
