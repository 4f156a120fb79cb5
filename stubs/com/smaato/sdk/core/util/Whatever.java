// Stand-in for com.smaato.sdk.core.util.Whatever (Smaato SDK).
package com.smaato.sdk.core.util;

public class Whatever {
}
