// Stand-in for com.kwai.network.sdk.impl.KwaiAdSDKImpl (Kwai ads SDK).
package com.kwai.network.sdk.impl;

public class KwaiAdSDKImpl {
}
