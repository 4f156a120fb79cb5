// Stand-in for com.smaato.sdk.video.vast.parser.CompanionAdsParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class CompanionAdsParser {
    public static void জ(java.util.List p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) {
    }
    public static Object ဪ(String value) {
        return value;
    }
}
