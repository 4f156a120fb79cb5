// Stand-in for com.smaato.sdk.core.mvvm.model.csm.CsmParameters (Smaato SDK).
package com.smaato.sdk.core.mvvm.model.csm;

public class CsmParameters {
}
