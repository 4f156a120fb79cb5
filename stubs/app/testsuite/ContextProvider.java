// Stand-in for the Mediation Test Suite's context holder: the application context.
package app.testsuite;

import android.content.Context;

import huam.hero.offline.roplix.Xixi1App;

public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context get() {
        return Xixi1App.getContext();
    }
}
