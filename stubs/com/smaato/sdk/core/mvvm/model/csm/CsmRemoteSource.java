// Stand-in for com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource (Smaato SDK).
package com.smaato.sdk.core.mvvm.model.csm;

public class CsmRemoteSource {
    public void loadAd(java.lang.String p0, com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest p1, com.smaato.sdk.core.util.fi.Consumer p2, com.smaato.sdk.core.util.fi.Consumer p3, com.smaato.sdk.core.mvvm.model.csm.CsmParameters p4) {
    }
}
