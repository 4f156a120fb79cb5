// Stand-in for com.smaato.sdk.core.mvvm.model.AdResponse (Smaato SDK).
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
