// Stand-in for com.smaato.sdk.core.di.DiConstructor (Smaato SDK).
package com.smaato.sdk.core.di;

public class DiConstructor {
}
