// Stand-in for com.smaato.sdk.video.vast.parser.UniversalAdIdParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class UniversalAdIdParser {
    public static void ಪ(java.util.List p0, java.lang.Exception p1) {
    }
}
