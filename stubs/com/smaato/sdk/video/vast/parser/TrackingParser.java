// Stand-in for com.smaato.sdk.video.vast.parser.TrackingParser (Smaato SDK).
package com.smaato.sdk.video.vast.parser;

public class TrackingParser {
    public static void ಪ(java.util.List p0, java.lang.Exception p1) {
    }
    public static Object জ(String value) {
        return value;
    }
}
