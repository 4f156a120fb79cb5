// Stand-in for com.smaato.sdk.core.di.DiRegistry (Smaato SDK).
package com.smaato.sdk.core.di;

public class DiRegistry {
}
