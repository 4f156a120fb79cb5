// Stand-in for the TopOn (AnyThink) SDK's ATNetworkConfirmInfo: the download confirmation of an ad.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
