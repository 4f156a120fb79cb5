// Stand-in for the TopOn (AnyThink) SDK's ATNativePrepareExInfo: what the app hands a native ad to
// prepare it; the stand-in's express ad needs none of it.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
